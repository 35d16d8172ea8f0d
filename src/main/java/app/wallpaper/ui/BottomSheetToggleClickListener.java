package app.wallpaper.ui;

import android.view.View;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetToggleClickListener implements View.OnClickListener {

    public final Wallpaper4KDetailsActivity activity;

    @Override
    public void onClick(View view) {
        BottomSheetBehavior bottomSheetBehavior = activity.bottomSheetBehavior;
        // Any state other than 4, including a sheet that is still settling, is sent to state 4.
        if (bottomSheetBehavior.getState() == 4) {
            bottomSheetBehavior.setState(3);
        } else {
            bottomSheetBehavior.setState(4);
        }
    }

    public BottomSheetToggleClickListener(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity) {
        this.activity=wallpaper4KDetailsActivity;
    }
}
