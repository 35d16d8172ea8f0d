package com.app.utils;

/**
 * The current gesture or animation of a TouchImageView, set through TouchImageView.setState.
 */
public enum TouchState {
    /**
     * No gesture or animation is in progress.
     */
    NONE,

    /**
     * The image is being dragged.
     */
    DRAG,

    /**
     * The user is pinching to zoom the image.
     */
    ZOOM,

    /**
     * A fling animation is running.
     */
    FLING,

    /**
     * A zoom animation is running.
     */
    ANIMATE_ZOOM,

}
