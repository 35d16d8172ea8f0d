/*
 * Runs when the given dialog's button is clicked. It closes that dialog, opens a fresh
 * non-cancelable loading dialog on the owner, clears AppConfig.userRewarded and calls onStart
 * before choosing an ad source. A preloaded AdMob rewarded ad is shown at once. Otherwise MAX is
 * tried if it is enabled, and if neither is available the loading dialog closes and onAdFinished
 * is called right away.
 */
package com.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.app.gallery.wallpaper.Activity.MyApplication;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import listeners.ActionListener;
import r2.RewardEarnedListener;

public final class ShowAdClickListener implements View.OnClickListener {
    public final AdHelper2 owner;
    public final AlertDialog dialog;
    public final int requestId;
    public final String placement;

    public ShowAdClickListener(AdHelper2 owner, AlertDialog alertDialog, int requestId, String placement) {
        this.owner = owner;
        this.dialog = alertDialog;
        this.requestId = requestId;
        this.placement = placement;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Context context = this.owner.context;
        // The new ProgressDialog replaces the owner's loadingDialog, which MaxRewardedListener
        // later dismisses.
        this.owner.loadingDialog = new ProgressDialog(context, R.style.ProgressDialogStyle);
        AppConfig.userRewarded = false;
        ActionListener adCallback = this.owner.listener;
        adCallback.onStart();
        this.owner.loadingDialog.setIndeterminate(true);
        this.owner.loadingDialog.setCancelable(false);
        this.owner.loadingDialog.show();
        // When the app isn't in the foreground, no ad is tried: the loading dialog closes and
        // onAdFinished runs.
        if (MyApplication.isInForeground) {
            // When skipAdMobRewarded is true, the AdMob ad is skipped and control goes straight to
            // the MAX-or-finish choice.
            if (!AppConfig.skipAdMobRewarded) {
                if (AppConfig.rewardedAd != null && MyApplication.isInForeground) {
                    if (this.owner.loadingDialog.isShowing()) {
                        this.owner.loadingDialog.dismiss();
                    }
                    AppConfig.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(this.owner, this.requestId, this.placement, 0));
                    // The owner's context must be an Activity for this cast to succeed.
                    AppConfig.rewardedAd.show((Activity) context, new RewardEarnedListener());
                    return;
                }
                // With no AdMob ad ready, a preload starts for the next click, and this click goes
                // to MAX or finishes.
                this.owner.preloadRewardedAd();
                if (AppConfig.maxRewardedEnabled) {
                    this.owner.loadMaxRewardedAd(this.requestId, this.placement);
                    return;
                }
                if (this.owner.loadingDialog.isShowing()) {
                    this.owner.loadingDialog.dismiss();
                }
                adCallback.onAdFinished(this.requestId, this.placement);
                return;
            }
            if (AppConfig.maxRewardedEnabled) {
                this.owner.loadMaxRewardedAd(this.requestId, this.placement);
                return;
            }
            if (this.owner.loadingDialog.isShowing()) {
                this.owner.loadingDialog.dismiss();
            }
            adCallback.onAdFinished(this.requestId, this.placement);
            return;
        }
        if (this.owner.loadingDialog.isShowing()) {
            this.owner.loadingDialog.dismiss();
        }
        adCallback.onAdFinished(this.requestId, this.placement);
    }
}
