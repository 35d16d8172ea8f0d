// Stand-in for Play services measurement's parcel creators (kind 17 event params, 18 events) and event writer.
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.EventData;
import app.measurement.EventParams;

public final class ParcelHelper implements Parcelable.Creator {
    public final int kind;

    public ParcelHelper(int kind) {
        this.kind = kind;
    }

    /** Writes an event in the order createFromParcel reads it back. */
    public static void writeToParcel(EventData event, Parcel parcel, int flags) {
        parcel.writeString(event.name);
        parcel.writeParcelable(event.params, flags);
        parcel.writeString(event.origin);
        parcel.writeLong(event.timestamp);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        ClassLoader loader = ParcelHelper.class.getClassLoader();
        if (kind == 17) {
            // EventParams writes an object header, then the bundle under a field header: two ints each.
            for (int i = 0; i < 4; i++) {
                parcel.readInt();
            }
            return new EventParams(parcel.readBundle(loader));
        }
        String name = parcel.readString();
        EventParams params = parcel.readParcelable(loader);
        return new EventData(name, params, parcel.readString(), parcel.readLong());
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 17 ? new EventParams[size] : new EventData[size];
    }
}
