/*
 * Grid span lookup that gives one span to ordinary positions and three to each position where
 * position % 10 == 9, for example 9 or 19.
 */
package app.gallery.view;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        int appMode = com.app.utils.AppConfig.appMode;
        byte spanSize = 1;
        // Every tenth item spans the full row
        if (position % 10 == 9) {
            spanSize = 3;
        }

        return spanSize;
    }
}
