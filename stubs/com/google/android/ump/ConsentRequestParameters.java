// Stand-in for Google UMP's ConsentRequestParameters.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public boolean tagForUnderAgeOfConsent;

    public boolean isTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    /** No debug settings can be set here. */
    public ConsentDebugSettings getConsentDebugSettings() {
        return null;
    }

    /** The app id given with the request; none can be set here, so the manifest's is used. */
    public String zza() {
        return null;
    }

    public static final class Builder {
        public boolean underAge;

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            this.underAge = underAge;
            return this;
        }

        public ConsentRequestParameters build() {
            ConsentRequestParameters parameters = new ConsentRequestParameters();
            parameters.tagForUnderAgeOfConsent = underAge;
            return parameters;
        }
    }
}
