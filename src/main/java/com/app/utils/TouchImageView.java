package com.app.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The zoomable image on each page of the wallpaper details pager. At zoom 1 the whole image fits
 * centred in the view; a pinch (ScaleListener) or a double tap zooms between minZoom and maxZoom;
 * a drag or a fling (FlingRunnable) moves an image larger than the view; a single tap clicks.
 */
public final class TouchImageView extends AppCompatImageView {
    public final Context context;
    public final Matrix currentMatrix = new Matrix();
    /**
     * Scratch buffer for Matrix.getValues, reused so no array is allocated on every touch.
     */
    public final float[] matrixValues = new float[9];
    /**
     * Set by onSizeChanged. While it is 0 the view has no size and fitImageToView does nothing.
     */
    public int viewWidth;
    public int viewHeight;
    /** Zoom relative to the fitted image. */
    public float currentZoom = 1;
    public float minZoom = 1;
    public float maxZoom = 3;
    public TouchState state = TouchState.NONE;
    /** Size of the image at zoom 1. */
    public float fitWidth;
    public float fitHeight;
    public FlingRunnable fling;
    public float lastX;
    public float lastY;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap during a running zoom animation is ignored, so no second animation
                // starts over it.
                if (state == TouchState.ANIMATE_ZOOM) return false;
                // Zooms out to minZoom above the midpoint, otherwise in to maxZoom. With 1 and 3,
                // zoom 2.5 goes to 1 and zoom 2 goes to 3.
                postOnAnimation(new ZoomAnimation(TouchImageView.this,
                        currentZoom > (minZoom + maxZoom) / 2 ? minZoom : maxZoom, e.getX(), e.getY(), false));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only the DRAG state flings; any other state drops it.
                if (state != TouchState.DRAG) return false;
                fling = new FlingRunnable(TouchImageView.this, (int) velocityX, (int) velocityY);
                postOnAnimation(fling);
                return true;
            }
        });
    }

    public static void setState(TouchImageView view, TouchState state) {
        view.state = state;
    }

    /** Width of the image as shown now. */
    public static float getImageWidth(TouchImageView view) {
        return view.fitWidth * view.currentZoom;
    }

    public static float getImageHeight(TouchImageView view) {
        return view.fitHeight * view.currentZoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fitImageToView();
    }

    /** Shows the whole image centred in the view at zoom 1. */
    public void fitImageToView() {
        Drawable d = getDrawable();
        // The super constructor may set the image before this class's fields are initialised.
        if (currentMatrix == null || d == null || viewWidth == 0 || viewHeight == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        // A 2000 × 1000 image in a 1080 × 1920 view gives scale 0.54, fit size 1080 × 540 and
        // offsets 0 and 690.
        float scale = Math.min((float) viewWidth / d.getIntrinsicWidth(), (float) viewHeight / d.getIntrinsicHeight());
        fitWidth = scale * d.getIntrinsicWidth();
        fitHeight = scale * d.getIntrinsicHeight();
        // Past the checks, any earlier zoom and pan are discarded.
        currentZoom = 1;
        currentMatrix.setScale(scale, scale);
        currentMatrix.postTranslate((viewWidth - fitWidth) / 2, (viewHeight - fitHeight) / 2);
        setImageMatrix(currentMatrix);
    }

    /**
     * Multiplies the zoom by factor about (focusX, focusY). With stretch the zoom may pass its range
     * by a quarter; ScaleListener animates it back when the pinch ends.
     */
    public void scaleImage(float factor, float focusX, float focusY, boolean stretch) {
        // With stretch the range 1..3 widens to 0.75..3.75.
        float low = stretch ? minZoom * .75f : minZoom;
        float high = stretch ? maxZoom * 1.25f : maxZoom;
        float zoom = Math.max(low, Math.min(high, currentZoom * factor));
        // The factor is recomputed after clamping, so the matrix scales only as far as currentZoom
        // moved. At zoom 3 a factor of 1.2 becomes 1.
        factor = zoom / currentZoom;
        currentZoom = zoom;
        currentMatrix.postScale(factor, factor, focusX, focusY);
        // Zooming out can leave an edge inside the view; fixTranslation pulls it back.
        fixTranslation();
    }

    /** Keeps an image larger than the view over all of it and centres a smaller one. */
    public void fixTranslation() {
        currentMatrix.getValues(matrixValues);
        currentMatrix.postTranslate(fix(matrixValues[Matrix.MTRANS_X], viewWidth, getImageWidth(this)),
                fix(matrixValues[Matrix.MTRANS_Y], viewHeight, getImageHeight(this)));
    }

    /** The shift that brings translation trans of an image of the given size into range. */
    private static float fix(float trans, int viewSize, float imageSize) {
        // A smaller image is centred: an 800 px image in a 1080 px view ends at 140 whatever trans
        // was.
        if (imageSize <= viewSize) return (viewSize - imageSize) / 2 - trans;
        // A larger image stays between viewSize − imageSize and 0. A 2160 px image in a 1080 px
        // view turns -1200 into -1080.
        return Math.min(0, Math.max(viewSize - imageSize, trans)) - trans;
    }

    /** Lets the pager take a swipe only once the image shows its edge on that side. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        currentMatrix.getValues(matrixValues);
        float x = matrixValues[Matrix.MTRANS_X];
        // The 1 px slack stops rounding from holding back the pager at an edge the image already
        // reaches.
        return direction < 0 ? x < -1 : x + getImageWidth(this) > viewWidth + 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detectors run before the switch, so onFling on ACTION_UP still sees DRAG before it
        // is reset to NONE.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling, and the drag takes over from FLING.
                if (fling != null) fling.stop();
                // A touch during ANIMATE_ZOOM does not start a drag.
                if (state == TouchState.NONE || state == TouchState.FLING) state = TouchState.DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == TouchState.DRAG) {
                    // lastX and lastY hold the previous event, so the difference is the finger's
                    // movement.
                    currentMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    fixTranslation();
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the drag, so one finger left after a pinch does not pan
            // until a new touch.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == TouchState.DRAG) state = TouchState.NONE;
                break;
        }
        // Updated on every event, DOWN included, so the first MOVE measures from the touch point.
        lastX = event.getX();
        lastY = event.getY();
        setImageMatrix(currentMatrix);
        // Returning true for every event keeps the whole gesture coming to this view.
        return true;
    }
}
