/*
 * A ViewPager page transformer that first resets every rotation, scale, pivot and translation on
 * each call. It then shrinks pages within one page of the centre to between 85% and 100% of their
 * size and fades them to between 50% and 100% opacity. Pages farther out become fully transparent.
 */
package com.app.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BaseZoomOutTransformer implements ViewPager.PageTransformer {

    protected final static float MIN_SCALE = 0.85f;
    protected final static float MIN_ALPHA = 0.5f;

    @Override
    public final void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        view.setRotationX(0);
        view.setRotationY(0);
        view.setRotation(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationY(0);
        // Offsets the pager's own horizontal scroll, so the page stays in place instead of
        // sliding. Pages inside [-1, 1] replace this offset below.
        view.setTranslationX(-pageWidth * position);
        view.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);

        if (position >= -1 && position <= 1) {

            view.setPivotY(0.5f * view.getHeight());

            // Example: at position 0.1 the scale is max(0.85, 0.9) = 0.9 and the alpha is 0.5 +
            // (0.05 / 0.15) × 0.5 ≈ 0.67. At position ±1 the scale is 0.85 and the alpha is 0.5,
            // which overrides the 0 set above.
            final float scaleFactor = Math.max(
                    MIN_SCALE, 1 - Math.abs(position)
            );

            final float vertMargin = view.getHeight() * (1 - scaleFactor) / 2;
            final float horzMargin = view.getWidth() * (1 - scaleFactor) / 2;
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) /
                    (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        }

    }

}
