// Stand-in for Google UMP internals: the screen part of a consent request.
package display;

import java.util.List;

public final class ScreenInfo {
    public final int kind;
    public int widthDp;
    public int heightDp;
    public double density;
    public List cutoutRects;

    public ScreenInfo(int kind) {
        this.kind = kind;
    }
}
