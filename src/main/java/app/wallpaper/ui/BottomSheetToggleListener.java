/*
 * Toggles the details activity's bottom sheet on each click. It expands the sheet only when it is
 * collapsed, and collapses it from every other state, including one that is still moving.
 */
package app.wallpaper.ui;

import android.view.View;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetToggleListener implements View.OnClickListener {

    public final Wallpaper4KDetailsActivity activity;

    @Override
    public void onClick(View view) {
        // The behavior is looked up at click time rather than stored, so the activity must have
        // assigned it before the first click.
        BottomSheetBehavior bottomSheetBehavior = activity.bottomSheetBehavior;
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public BottomSheetToggleListener(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity) {
        this.activity=wallpaper4KDetailsActivity;
    }
}
