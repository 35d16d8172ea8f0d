/*
 * An immutable value holding a focus point, a zoom factor and the ImageView scale type to apply
 * together.
 */
package com.app.utils;

import android.widget.ImageView;

public final class ImageTransform {
    public final float focusX;
    public final float focusY;
    public final float zoom;
    public final ImageView.ScaleType scaleType;

    public ImageTransform(
        float focusX,
        float focusY,
        float zoom,
        ImageView.ScaleType scaleType
    ) {
        this.focusX = focusX;
        this.focusY = focusY;
        this.zoom = zoom;
        this.scaleType = scaleType;
    }
}
