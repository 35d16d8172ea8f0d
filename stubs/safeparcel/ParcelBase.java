// Stand-in for Play services' AbstractSafeParcelable: the base of its parcelable records.
package safeparcel;

import android.os.Parcelable;

public abstract class ParcelBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
