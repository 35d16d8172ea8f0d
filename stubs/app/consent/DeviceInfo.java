// Stand-in for Google UMP internals: the device part of a consent request.
package app.consent;

public final class DeviceInfo {
    public int apiLevel;
    public String model;
    public int platform;
}
