package listeners;

/**
 * What runs behind AdHelper2's ad gate: onStart first, then onAdFinished once the ad (if any) is
 * done, with the position and the placement ("open", "item", "reward", "back", ...) it was asked for.
 */
public interface ActionListener {
    void onStart();

    /**
     * Also called when the ad fails to load.
     */
    void onAdFinished(int position, String type);
}
