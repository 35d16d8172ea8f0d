/*
 * Sends a tap to a HomeAdapter's click listener, with the position fixed when the listener was
 * built.
 */
package app.gallery;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final int position;

    public HomeClickListener(HomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onItemClick(position);
    }
}
