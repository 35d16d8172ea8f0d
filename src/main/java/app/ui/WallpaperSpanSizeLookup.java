package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.utils.AppConfig;

/**
 * For a three-span grid, positions with a remainder of 9 modulo 10 fill all 3 spans, and all
 * others fill one.
 */
public final class WallpaperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        int pageSize = AppConfig.defaultPageSize;
        if (position % 10 != 9) {
            return 1;
        }
        return 3;
    }
}
