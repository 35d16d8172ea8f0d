/*
 * Parcelable event record holding a name, parameters, origin and timestamp; the copy constructor
 * reuses the other's name, params and origin objects and swaps in a new timestamp.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import parcelable.ParcelHelper;
import safeparcel.ParcelBase;

public final class EventData extends ParcelBase {
    public static final Parcelable.Creator<EventData> CREATOR = new ParcelHelper(18);

    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public EventData(EventData eventData, long j) {
        // A null source fails here with NullPointerException rather than at the first field read.
        Objects.requireNonNull(eventData);
        this.name = eventData.name;
        this.params = eventData.params;
        this.origin = eventData.origin;
        this.timestamp = j;
    }

    public EventData(String str, EventParams eventParams, String str2, long j) {
        this.name = str;
        this.params = eventParams;
        this.origin = str2;
        this.timestamp = j;
    }

    @Override
    public final String toString() {
        String obj = String.valueOf(this.params);
        // The size is capacity only: 21 covers the three literal labels and 8 is spare room, and
        // String.valueOf turns null fields into "null".
        StringBuilder sb = new StringBuilder(obj.length() + 21 + String.valueOf(this.origin).length() + String.valueOf(this.name).length() + 8);
        sb.append("origin=");
        sb.append(this.origin);
        sb.append(",name=");
        sb.append(this.name);
        sb.append(",params=");
        sb.append(obj);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelHelper.writeToParcel(this, parcel, flags);
    }
}
