package app.measurement;

import android.content.Context;

import util.Checks;

/**
 * Holds the application context rather than the given one, so it outlives activities.
 */
public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        Checks.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        // getApplicationContext can return null, which is rejected here.
        Checks.checkNotNull(applicationContext);
        this.appContext = applicationContext;
    }
}
