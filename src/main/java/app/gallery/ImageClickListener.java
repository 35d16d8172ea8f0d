package app.gallery;

import android.view.View;

/**
 * A tap on a 4K cell: hands the item's position to the adapter's listener.
 */
public final class ImageClickListener implements View.OnClickListener {

    public final ImageListAdapter adapter;
    public final int position;

    public ImageClickListener(ImageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the cell is bound; the listener is read at tap time.
        adapter.listener.onItemClick(position);
    }
}
