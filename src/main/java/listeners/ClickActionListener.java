package listeners;

/**
 * A tap on the item at a list position.
 */
public interface ClickActionListener {
    /**
     * position is the index of the tapped item in its list.
     */
    void onItemClick(int position);
}
