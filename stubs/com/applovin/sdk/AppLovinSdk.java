// Stand-in for the AppLovin SDK: initialisation does nothing, the debuggers show nothing.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    public static AppLovinSdk getInstance(Context context) {
        // A new instance per call, unlike the SDK, which returns a shared one.
        return new AppLovinSdk();
    }

    public static void initializeSdk(Context context) {
    }

    public void setMediationProvider(String provider) {
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void showCreativeDebugger() {
    }

    public void showMediationDebugger() {
    }
}
