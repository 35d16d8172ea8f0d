// Stand-in for Google UMP internals: one display cutout of a consent request, in pixels.
package app.consent;

public final class DisplayCutoutRect {
    public int left;
    public int right;
    public int top;
    public int bottom;
}
