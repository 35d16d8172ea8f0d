package app.gallery;

import android.view.View;

/**
 * A tap on a category grid cell, reported with the position captured at bind time.
 */
public final class WallClickListener implements View.OnClickListener {
    public final WallAdapter adapter;
    public final int position;

    public WallClickListener(WallAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the cell is bound, so a cell that is rebound to another item
        // needs a new listener.
        adapter.listener.onItemClick(position);
    }
}
