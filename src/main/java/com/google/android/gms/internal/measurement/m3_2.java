package com.google.android.gms.internal.measurement;

import android.view.View;

import app.callback.RatingHost;

import com.squareup.picasso.Callback;

/**
 * The app's own holder under a Play services name; a picks the role. Kinds 1 (GIF) and 2
 * (wallpaper) are a rating request: c is the details activity, b its ProgressDialog. Kind 3 is a
 * wallpaper page's image callback: b is the ProgressBar hidden once the image has loaded or
 * failed. The one-argument form only holds b.
 */
public final class m3_2 implements RatingHost, Callback {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The order is (a, c, b): the third argument goes into b.
     */
    public m3_2(int a, Object c, Object b) {
        this.a = a;
        this.c = c;
        this.b = b;
    }

    public m3_2(Object b) {
        this(0, null, b);
    }

    @Override
    public void onSuccess() {
        ((View) this.b).setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        // A failed load hides the progress bar the same way as a successful one.
        onSuccess();
    }
}
