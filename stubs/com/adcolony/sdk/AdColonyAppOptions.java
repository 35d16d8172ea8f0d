// Stand-in for AdColony's AdColonyAppOptions (a chained builder).
package com.adcolony.sdk;

/**
 * Each setter drops its argument, unlike AdColony, which keeps the option.
 */
public final class AdColonyAppOptions {
    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }

    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
        return this;
    }

    public AdColonyAppOptions setPrivacyConsentString(String framework, String consent) {
        return this;
    }
}
