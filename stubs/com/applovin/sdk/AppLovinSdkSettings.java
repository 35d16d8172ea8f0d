// Stand-in for the AppLovin SDK's settings.
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    public void setCreativeDebuggerEnabled(boolean enabled) {
    }
}
