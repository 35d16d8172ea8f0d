/*
 * Handles an AdColony interstitial requested for AdHelper2. When the request is filled, it closes
 * the owner's progress dialog and shows the ad. When the ad closes or the request goes unfilled,
 * it closes the dialog and calls onAdFinished with the request code and placement. Either way the
 * caller is told to continue, whether or not an ad played.
 */
package com.app.utils;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

public final class ColonyInterstitialListener extends AdColonyInterstitialListener {
    public final AdHelper2 owner;
    public final int requestCode;
    public final String placement;

    public ColonyInterstitialListener(AdHelper2 owner, int requestCode, String placement) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.placement = placement;
    }

    @Override
    public final void onClosed(AdColonyInterstitial adColonyInterstitial) {
        super.onClosed(adColonyInterstitial);
        // isShowing is checked first, so a dialog that is already closed is not dismissed again.
        if (owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }
        owner.listener.onAdFinished(requestCode, placement);
    }

    @Override
    public final void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
        if (owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }
        adColonyInterstitial.show();
    }

    @Override
    public final void onRequestNotFilled(AdColonyZone adColonyZone) {
        super.onRequestNotFilled(adColonyZone);
        if (owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }
        owner.listener.onAdFinished(requestCode, placement);
    }
}
