/*
 * Client-side Binder stub for MeasurementService: each method takes a fresh data parcel, writes
 * its arguments in a fixed order, and sends it under a per-method transaction code. Calls that
 * return nothing use transact and read no reply. The others use transactWithReply, copy the result
 * out with a CREATOR, createByteArray or readString, and then recycle the reply. The remote side
 * reads fields in the same order, so reordering the writes or changing a code breaks the call.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.y_2;

import java.util.ArrayList;
import java.util.List;

import binder.ServiceProxy;

public final class MeasurementServiceProxy extends ServiceProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor string identifies the remote interface this stub talks to.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 2);
    }

    @Override
    public final void clearStoredData(ResultListener resultListener) {
        Parcel data = obtainData();
        y_2.c(data, resultListener);
        // Only the listener is sent, under code 20, and no reply is read here.
        transact(20, data);
    }

    @Override
    public final void setConditionalProperty(ConditionalPropertyRecord conditionalPropertyRecord, ResultListener resultListener) {
        Parcel data = obtainData();
        y_2.c(data, conditionalPropertyRecord);
        // The record goes first and the listener second; the receiver reads them in this order.
        y_2.c(data, resultListener);
        transact(12, data);
    }

    @Override
    public final void fetchAppInstanceId(ResultListener resultListener) {
        Parcel data = obtainData();
        y_2.c(data, resultListener);
        transact(4, data);
    }

    @Override
    public final List getUserProperties(String appId, String origin, String name, boolean includeAll) {
        Parcel data = obtainData();
        // the first argument is not sent; null goes in its place
        data.writeString((String) null);
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = y_2.a;
        // The flag travels as an int, 1 for true and 0 for false.
        data.writeInt(includeAll ? 1 : 0);
        Parcel reply = transactWithReply(15, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserAttribute.CREATOR);
        // The list is fully built before recycle, so it stays usable after the reply parcel is
        // released.
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void endSession(ResultListener resultListener) {
        Parcel data = obtainData();
        y_2.c(data, resultListener);
        transact(6, data);
    }

    @Override
    public final void logEvent(EventData eventData, ResultListener resultListener) {
        Parcel data = obtainData();
        y_2.c(data, eventData);
        y_2.c(data, resultListener);
        // The event goes first, then the listener, under code 1.
        transact(1, data);
    }

    @Override
    public final void setUserProperty(UserAttribute userAttribute, ResultListener resultListener) {
        Parcel data = obtainData();
        y_2.c(data, userAttribute);
        y_2.c(data, resultListener);
        transact(2, data);
    }

    @Override
    public final List getConditionalProperties(String appId, String origin, String name) {
        Parcel data = obtainData();
        // the first argument is not sent; null goes in its place
        data.writeString((String) null);
        data.writeString(origin);
        data.writeString(name);
        // Uses the same placeholder layout as getUserProperties but without the flag, and is
        // answered with ConditionalPropertyRecord entries under code 17.
        Parcel reply = transactWithReply(17, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalPropertyRecord.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List queryConditionalProperties(String origin, String name, ResultListener resultListener) {
        Parcel data = obtainData();
        // Unlike getConditionalProperties there is no appId slot: origin and name come first and
        // the listener follows, under code 16.
        data.writeString(origin);
        data.writeString(name);
        y_2.c(data, resultListener);
        Parcel reply = transactWithReply(16, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalPropertyRecord.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final byte[] transformEventToBytes(EventData eventData, String appId) {
        Parcel data = obtainData();
        y_2.c(data, eventData);
        data.writeString(appId);
        // appId is written after the event; the reply holds a single byte array, which comes back
        // null if the service wrote a null array.
        Parcel reply = transactWithReply(9, data);
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final List queryUserProperties(String origin, String name, boolean includeAll, ResultListener resultListener) {
        Parcel data = obtainData();
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = y_2.a;
        // Here the flag comes before the listener, under code 14.
        data.writeInt(includeAll ? 1 : 0);
        y_2.c(data, resultListener);
        Parcel reply = transactWithReply(14, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final String getAppInstanceId(ResultListener resultListener) {
        Parcel data = obtainData();
        y_2.c(data, resultListener);
        Parcel reply = transactWithReply(11, data);
        // readString gives null if the service wrote a null string.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void setConsentDefaults(Bundle bundle, ResultListener resultListener) {
        Parcel data = obtainData();
        // The bundle goes first, then the listener, under code 19.
        y_2.c(data, bundle);
        y_2.c(data, resultListener);
        transact(19, data);
    }

    @Override
    public final void startSession(ResultListener resultListener) {
        Parcel data = obtainData();
        y_2.c(data, resultListener);
        transact(18, data);
    }

    @Override
    public final void recordTimedEvent(long timestamp, String key, String name, String value) {
        Parcel data = obtainData();
        // The four values go in parameter order with no listener, under code 10, and no reply is
        // read.
        data.writeLong(timestamp);
        data.writeString(key);
        data.writeString(name);
        data.writeString(value);
        transact(10, data);
    }
}
