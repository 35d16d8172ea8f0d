package app.gallery.view;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Cycles the bottom sheet from expanded to hidden, hidden to collapsed, and collapsed to expanded;
 * other states are ignored.
 */
public final class BottomSheetToggleListener implements View.OnClickListener {
    public final GifPagerAdapter adapter;

    public BottomSheetToggleListener(GifPagerAdapter gifPagerAdapter) {
        this.adapter = gifPagerAdapter;
    }

    public void onClick(View view) {
        BottomSheetBehavior bottomSheetBehavior = this.adapter.activity.mBottomSheet;
        int i = bottomSheetBehavior.getState();
        if (i == 3) {
            bottomSheetBehavior.setState(5);
        } else if (i == 4) {
            bottomSheetBehavior.setState(3);
        } else if (i == 5) {
            bottomSheetBehavior.setState(4);
        }
    }
}
