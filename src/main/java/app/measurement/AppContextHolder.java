/*
 * Keeps the application context of any given context, failing with NullPointerException when the
 * context or its application context is null.
 */
package app.measurement;

import android.content.Context;

import java.util.Objects;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        Objects.requireNonNull(context);
        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext);
        this.appContext = applicationContext;
    }
}
