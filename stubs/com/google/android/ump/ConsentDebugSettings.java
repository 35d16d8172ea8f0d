// Stand-in for Google UMP's ConsentDebugSettings: a built one is for a normal device, with no geography set.
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {
    public final boolean testDevice;
    public final int debugGeography;

    public ConsentDebugSettings(boolean testDevice, int debugGeography) {
        this.testDevice = testDevice;
        this.debugGeography = debugGeography;
    }

    public boolean isTestDevice() {
        return testDevice;
    }

    public int getDebugGeography() {
        return debugGeography;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(false, 0);
        }
    }
}
