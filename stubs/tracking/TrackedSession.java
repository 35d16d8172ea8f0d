// Stand-in for the ads SDK's view-tracking internals: a tracked ad session and its view.
package tracking;

import com.google.android.gms.internal.ads.vz0;

public final class TrackedSession {
    public vz0 viewRef;
}
