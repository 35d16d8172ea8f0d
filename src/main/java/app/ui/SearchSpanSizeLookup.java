/*
 * With three spans, each position whose remainder modulo 10 is 9 (9, 19, ...) takes all 3, and the
 * rest take 1.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.utils.AppConfig;

public final class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        int pageSize = AppConfig.defaultPageSize;
        if (position % 10 != 9) {
            return 1;
        }
        return 3;
    }
}
