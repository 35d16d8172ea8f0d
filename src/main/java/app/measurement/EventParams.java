/*
 * Parcelable wrapper around a Bundle of event parameters; iteration walks its keys, getParams
 * hands out a copy, and writeToParcel writes that copy.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.bumptech.glide.e_2;

import java.util.Iterator;

import parcelable.ParcelHelper;
import safeparcel.ParcelBase;

public final class EventParams extends ParcelBase implements Iterable {
    public static final Parcelable.Creator<EventParams> CREATOR = new ParcelHelper(17);

    public final Bundle params;

    public EventParams(Bundle params) {
        this.params = params;
    }

    @Override
    public final String toString() {
        return params.toString();
    }

    @Override
    public final Iterator iterator() {
        return params.keySet().iterator();
    }

    public final Bundle getParams() {
        // A new Bundle is made on each call, so callers changing it do not alter the held params;
        // the copy is shallow.
        return new Bundle(this.params);
    }

    public final Double getValue() {
        // A missing "value" reads as 0.0 and is boxed, so this never returns null.
        return this.params.getDouble("value");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int s = e_2.s(20293, parcel);
        e_2.g(parcel, 2, getParams());
        e_2.B(s, parcel);
    }
}
