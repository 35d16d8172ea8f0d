/*
 * Gives positions 9, 19, 29 and so on a grid span of 3; every other position spans 1.
 */
package app.gallery.view;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.utils.AppConfig;

public final class EveryTenthSpanLookupTop extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int i) {
        int version = AppConfig.appVersion;
        if (i % 10 == 9) {
            return 3;
        }
        return 1;
    }
}
