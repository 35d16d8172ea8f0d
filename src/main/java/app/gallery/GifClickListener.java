/*
 * Sends a tap on a GIF image to GifsAdapter's click listener, with the items index fixed at bind
 * time, which already leaves out ad rows.
 */
package app.gallery;

import android.view.View;

public final class GifClickListener implements View.OnClickListener {
    public final GifsAdapter adapter;
    public final int position;

    public GifClickListener(GifsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onItemClick(position);
    }
}
