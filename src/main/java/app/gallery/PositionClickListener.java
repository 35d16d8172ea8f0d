/*
 * Forwards a click on a wallpaper item to the adapter's click listener, using the position
 * captured when this listener was built.
 */
package app.gallery;

import android.view.View;

/**
 * Listener to handle wallpaper item clicks
 */
public final class PositionClickListener implements View.OnClickListener {

    public final ImageWallAdapter wallAdapter;
    public final int position;

    public PositionClickListener(ImageWallAdapter wallAdapter, int position) {
        this.wallAdapter = wallAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        wallAdapter.clickListener.onItemClick(position);
    }
}
