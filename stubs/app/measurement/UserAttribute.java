// Stand-in for Play services measurement: a user property as a service returns it (no members are read).
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelBase;

public final class UserAttribute extends ParcelBase {
    public static final Parcelable.Creator<UserAttribute> CREATOR = new Parcelable.Creator<UserAttribute>() {
        @Override
        public UserAttribute createFromParcel(Parcel parcel) {
            return new UserAttribute();
        }

        @Override
        public UserAttribute[] newArray(int size) {
            return new UserAttribute[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
