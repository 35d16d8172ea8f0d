/*
 * Tapping a wallpaper image cycles the details activity's bottom sheet from expanded to hidden,
 * from hidden to collapsed and from collapsed back to expanded.
 */
package app.gallery.view;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ImageClickListener implements View.OnClickListener {
    public final WallpaperDetailsPagerAdapter adapter;

    public ImageClickListener(WallpaperDetailsPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        BottomSheetBehavior bottomSheet = this.adapter.activity.bottomSheet;
        int state = bottomSheet.getState();
        // Any other state, such as dragging or settling, is left unchanged, so a tap during a
        // sheet animation does nothing.
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (state == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

    }
}
