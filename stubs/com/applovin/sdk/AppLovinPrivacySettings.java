// Stand-in for the AppLovin SDK's privacy settings.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    /**
     * Ignored here, unlike the SDK, which stores the flag.
     */
    public static void setIsAgeRestrictedUser(boolean restricted, Context context) {
    }
}
