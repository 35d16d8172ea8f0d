// Stand-in for Play services measurement: a conditional user property record as a service returns it (no members are read).
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelBase;

public final class ConditionalPropertyRecord extends ParcelBase {
    public static final Parcelable.Creator<ConditionalPropertyRecord> CREATOR = new Parcelable.Creator<ConditionalPropertyRecord>() {
        @Override
        public ConditionalPropertyRecord createFromParcel(Parcel parcel) {
            return new ConditionalPropertyRecord();
        }

        @Override
        public ConditionalPropertyRecord[] newArray(int size) {
            return new ConditionalPropertyRecord[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
