/*
 * Sends a tap on a category row to the adapter's ClickActionListener, with the list position fixed
 * when the row was bound.
 */
package app.gallery;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    public final GifCategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(GifCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
