// Stand-in for Google UMP internals: the values the consent form has written to the app's storage.
package app.consent;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class ConsentParams {
    public final SharedPreferences preferences;
    public final Set<String> writtenValues;

    public ConsentParams(SharedPreferences preferences) {
        this.preferences = preferences;
        this.writtenValues = new HashSet<>(preferences.getStringSet("written_values", new HashSet<>()));
    }

    /** The keys written so far, as a consent request reports them. */
    public Set<String> collectInfo() {
        return new HashSet<>(writtenValues);
    }
}
