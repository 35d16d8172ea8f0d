/*
 * Handles pinch gestures for a TouchImageView. It sets ZOOM when a pinch starts and scales around
 * the pinch's focus point on each event. When the pinch ends, it sets NONE and, if the zoom went
 * past maxZoom or below minZoom, posts a ZoomAnimation about the view's centre back to that limit.
 */
package com.app.utils;

import android.view.ScaleGestureDetector;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final TouchImageView view;

    public ScaleListener(final TouchImageView view) {
        super();
        this.view = view;
    }

    @Override
    public final boolean onScaleBegin(final ScaleGestureDetector detector) {
        TouchImageView.setState(view, TouchState.ZOOM);
        return true;
    }

    @Override
    public final boolean onScale(final ScaleGestureDetector detector) {
        view.scaleImage(detector.getScaleFactor(),
                detector.getFocusX(), detector.getFocusY(), true);

        return true;
    }

    @Override
    public final void onScaleEnd(final ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        TouchImageView.setState(view, TouchState.NONE);
        float targetZoom = view.currentZoom;
        final TouchImageView view = this.view;
        boolean animateToZoomBoundary = false;
        // Example: with maxZoom 3 and a pinch that ended at 3.4, the target becomes 3 and the
        // animation runs. Zoom values within the limits post nothing.
        if (view.currentZoom > view.maxZoom) {
            targetZoom = view.maxZoom;
            animateToZoomBoundary = true;
        } else if (view.currentZoom < view.minZoom) {
            targetZoom = view.minZoom;
            animateToZoomBoundary = true;
        }

        if (animateToZoomBoundary)
            view.postOnAnimation(new ZoomAnimation(view, targetZoom,
                    view.viewWidth / 2, view.viewHeight / 2, true));
    }
}
