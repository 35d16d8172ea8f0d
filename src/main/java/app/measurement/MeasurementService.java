/*
 * Binder interface listing the calls made to a remote measurement service; MeasurementServiceProxy
 * implements each one by marshalling the arguments. Most calls carry a ResultListener;
 * getUserProperties and getConditionalProperties take an appId instead, and recordTimedEvent takes
 * neither.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface MeasurementService extends IInterface {
    
    void clearStoredData(ResultListener resultListener);

    void setConditionalProperty(ConditionalPropertyRecord conditionalPropertyRecord, ResultListener resultListener);

    void fetchAppInstanceId(ResultListener resultListener);

    /**
     * Differs from queryUserProperties by an appId in place of a listener; in the proxy, both
     * yield UserAttribute lists.
     */
    List getUserProperties(String appId, String origin, String name, boolean includeAll);

    void endSession(ResultListener resultListener);

    void logEvent(EventData eventData, ResultListener resultListener);

    void setUserProperty(UserAttribute userAttribute, ResultListener resultListener);

    List getConditionalProperties(String appId, String origin, String name);

    List queryConditionalProperties(String origin, String name, ResultListener resultListener);

    byte[] transformEventToBytes(EventData eventData, String appId);

    List queryUserProperties(String origin, String name, boolean includeAll, ResultListener resultListener);

    String getAppInstanceId(ResultListener resultListener);

    void setConsentDefaults(Bundle bundle, ResultListener resultListener);

    void startSession(ResultListener resultListener);

    void recordTimedEvent(long timestamp, String key, String name, String value);
}
