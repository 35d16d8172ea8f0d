// Stand-in for an R8-merged class that R8 placed in Glide's package (none of it is Glide): Play services' SafeParcelWriter calls and an ads executor source.
package com.bumptech.glide;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.ads.kf0;

public final class e_2 {
    public static final kf0 f = new kf0();

    /** Opens a header for field id, its size left for B to fill; returns where the body starts. */
    public static int s(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes bundle as field id; a null bundle writes nothing. */
    public static void g(Parcel parcel, int id, Bundle bundle) {
        if (bundle != null) {
            int start = s(id, parcel);
            parcel.writeBundle(bundle);
            B(start, parcel);
        }
    }

    /** Closes the header opened at start with the size of what was written since. */
    public static void B(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
