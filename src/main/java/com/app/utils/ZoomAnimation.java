/*
 * Each run finds the fraction t of 300 ms elapsed, takes the zoom linearly between start and
 * target, and hands scaleImage the ratio to the current zoom. It reposts itself until t reaches 1,
 * then clears the state.
 */
package com.app.utils;

import android.os.SystemClock;

/**
 * Animates a TouchImageView's zoom to targetZoom about (focusX, focusY) over 300 ms: the
 * double-tap zoom and ScaleListener's snap back into the zoom range.
 */
public final class ZoomAnimation implements Runnable {
    public final TouchImageView view;
    public final float startZoom;
    public final float targetZoom;
    public final float focusX;
    public final float focusY;
    public final boolean stretch;
    /**
     * Taken at construction, so any delay before the first run counts toward the 300 ms.
     */
    public final long startTime = SystemClock.uptimeMillis();

    public ZoomAnimation(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretch) {
        this.view = view;
        this.startZoom = view.currentZoom;
        this.targetZoom = targetZoom;
        this.focusX = focusX;
        this.focusY = focusY;
        this.stretch = stretch;
        // ANIMATE_ZOOM makes onDoubleTap ignore further double taps while this runs.
        TouchImageView.setState(view, TouchState.ANIMATE_ZOOM);
    }

    @Override
    public void run() {
        float t = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / 300f);
        // For example, start 1, target 3 and t 0.5 give zoom 2, so from a current zoom of 1.5 the
        // factor is 1.333.
        view.scaleImage((startZoom + (targetZoom - startZoom) * t) / view.currentZoom, focusX, focusY, stretch);
        view.setImageMatrix(view.currentMatrix);
        if (t < 1) view.postOnAnimation(this);
        else TouchImageView.setState(view, TouchState.NONE);
    }
}
