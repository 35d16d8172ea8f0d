/*
 * A page transformer that adds nothing to BaseZoomOutTransformer and uses its zoom-out behavior
 * unchanged.
 */
package com.app.utils;

public final class ZoomOutPageTransformer extends BaseZoomOutTransformer {}
