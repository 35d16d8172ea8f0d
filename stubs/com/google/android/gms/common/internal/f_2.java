// Stand-in for Play services' BaseGmsClient: a client of a Play services remote service.
package com.google.android.gms.common.internal;

import java.util.Set;

public abstract class f_2 {
    /** Told when the connection fails; may be null. */
    public c_2 connectionFailedListener;

    public abstract void getRemoteService(Object accountAccessor, Set<Object> scopes);

    public abstract Set<Object> getScopes();

    public static c_2 zzc(f_2 client) {
        return client.connectionFailedListener;
    }
}
