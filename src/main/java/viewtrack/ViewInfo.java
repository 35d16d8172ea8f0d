/*
 * Records a tracked view as a vz0 wrapper, its class's canonical name and a callback; this
 * constructor always leaves label null.
 */
package viewtrack;

import android.view.View;

import com.google.android.gms.internal.ads.vz0;

import tracking.ViewCallback;

public final class ViewInfo {

    public final vz0 viewWrapper;
    public final String viewClassName;
    public final ViewCallback callable;
    public final String label;

    public ViewInfo(View view, ViewCallback callback) {
        this.viewWrapper = new vz0(view);
        // Null for anonymous or local view classes.
        this.viewClassName = view.getClass().getCanonicalName();
        this.callable = callback;
        this.label = null;
    }
}
