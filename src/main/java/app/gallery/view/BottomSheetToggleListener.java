/*
 * Cycles the details screen's bottom sheet on each tap: expanded goes to hidden, collapsed to
 * expanded and hidden to collapsed, reading the sheet through the adapter's activity each time.
 */
package app.gallery.view;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetToggleListener implements View.OnClickListener {
    public final GifPagerAdapter adapter;

    public BottomSheetToggleListener(GifPagerAdapter gifPagerAdapter) {
        this.adapter = gifPagerAdapter;
    }

    public void onClick(View view) {
        BottomSheetBehavior bottomSheetBehavior = this.adapter.activity.mBottomSheet;
        int state = bottomSheetBehavior.getState();
        // Any other state, such as dragging or settling, matches no branch, so the tap does
        // nothing.
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (state == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
