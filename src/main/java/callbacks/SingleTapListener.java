package callbacks;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * RecyclerTouchListener's gesture listener: a single tap counts as a row tap.
 */
public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Neither argument is kept.
     */
    public SingleTapListener(Object owner, int kind) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Every single tap is reported as handled.
        return true;
    }
}
