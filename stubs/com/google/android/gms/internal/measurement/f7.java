// Stand-in for a Play services measurement internal class: the holder whose supplier gives the measurement flags.
package com.google.android.gms.internal.measurement;

public final class f7 {
    public static final f7 b = new f7();
    public final Supplier a = new Supplier();

    public static final class Supplier {
        public Object zza() {
            return new g7();
        }
    }
}
