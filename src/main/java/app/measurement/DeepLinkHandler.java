/*
 * Builds a deep-link string from query parameters, stores it with the time it arrived in the
 * shared preferences, and later checks that stored time. handleDeepLink writes both values;
 * hasLastTimestamp and isUploadDue read the time back, and isUploadDue compares its age with the
 * DEEP_LINK_TTL flag.
 */
package app.measurement;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public final class DeepLinkHandler {
    public final AppMeasurement appMeasurement;

    public DeepLinkHandler(AppMeasurement appMeasurement) {
        this.appMeasurement = appMeasurement;
    }

    public final void handleDeepLink(Bundle queryParams, String queryString) {
        String deepLink;
        AppMeasurement measurement = this.appMeasurement;
        Scheduler scheduler = measurement.scheduler;
        AppMeasurement.checkComponent(scheduler);
        scheduler.checkOnWorkerThread();
        if (measurement.isDeepLinkSuppressed()) return;
        String maybeEncodeUri;
        // With no parameters the link stays null, so the empty check below returns before anything
        // is stored.
        if (queryParams.isEmpty()) {
            maybeEncodeUri = null;
        } else {
            // An empty query string gives the path auto, so parameters {source=ad} with "" yield
            // "auto?source=ad".
            deepLink = true == queryString.isEmpty() ? "auto" : queryString;
            Uri.Builder builder = new Uri.Builder();
            builder.path(deepLink);
            for (String param : queryParams.keySet()) {
                // getString yields null for any value that is not a String.
                builder.appendQueryParameter(param, queryParams.getString(param));
            }
            maybeEncodeUri = builder.build().toString();
        }
        if (TextUtils.isEmpty(maybeEncodeUri)) return;
        deepLink = maybeEncodeUri;
        // store the link together with the time it was received
        PreferencesStore preferencesStore = measurement.preferences;
        AppMeasurement.checkStore(preferencesStore);
        preferencesStore.deepLink.set(deepLink);
        AppMeasurement.checkStore(preferencesStore);
        long currentTimeMillis = System.currentTimeMillis();
        preferencesStore.deepLinkTimestamp.set(currentTimeMillis);
    }

    public final boolean isDebugLoggable() {
        AppMeasurement measurement = this.appMeasurement;
        if (TextUtils.isEmpty(measurement.customAppId)) {
            MeasurementLogger logger2 = measurement.logger;
            AppMeasurement.checkComponent(logger2);
            // Level 3 is Log.DEBUG; a non-empty customAppId returns false without consulting the
            // log tag.
            if (Log.isLoggable(logger2.getLogTag(), 3)) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasLastTimestamp() {
        PreferencesStore preferencesStore = this.appMeasurement.preferences;
        AppMeasurement.checkStore(preferencesStore);
        // A stored time of zero or below counts as no link received.
        return preferencesStore.deepLinkTimestamp.get() > 0;
    }

    public final boolean isUploadDue() {
        if (!hasLastTimestamp()) return false;
        AppMeasurement measurement = this.appMeasurement;
        long currentTimeMillis = System.currentTimeMillis();
        PreferencesStore preferencesStore = measurement.preferences;
        AppMeasurement.checkStore(preferencesStore);
        FlagKey flagKey = Flags.DEEP_LINK_TTL;
        long lastTimestamp = preferencesStore.deepLinkTimestamp.get();
        // The comparison is strictly greater: stored 1000, now 5000 and a flag value of 3000 give
        // 4000 > 3000, so true; an age equal to the flag gives false.
        return currentTimeMillis - lastTimestamp > measurement.config.getLong(null, flagKey);
    }

    /**
     * The int argument is ignored; this builds the same handler as the one-argument constructor.
     */
    public DeepLinkHandler(AppMeasurement appMeasurement, int i) {
        this.appMeasurement = appMeasurement;
    }
}
