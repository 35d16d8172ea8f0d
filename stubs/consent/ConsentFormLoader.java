// Stand-in for Google UMP internals: a consent form load, and the listener still waiting for its end.
package consent;

import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormLoader {
    public final AtomicReference<UserMessagingPlatform.OnConsentFormLoadFailureListener> pendingListener = new AtomicReference<>();
}
