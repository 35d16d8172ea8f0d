// Stand-in for AdColony's banner AdColonyAdView: an empty view.
package com.adcolony.sdk;

import android.content.Context;
import android.view.View;

public final class AdColonyAdView extends View {
    public AdColonyAdView(Context context) {
        super(context);
    }
}
