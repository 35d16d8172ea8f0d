/*
 * Checks ZoomOutPageTransformer, used through its BaseZoomOutTransformer type, on a bare View at
 * three pager positions. At 0 (centred) the page keeps full scale and alpha. At 0.5 (half
 * off-screen) it shrinks to scale 0.85 with alpha 0.5. At -2 (two pages away) it is hidden with
 * alpha 0.
 */
package com.app.utils;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** WallpaperActivity's zoom-out page transformer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZoomOutPageTransformerTest {

    @Test
    public void centrePageIsWholeSidePageShrinksFarPageIsHidden() {
        View page = new View(RuntimeEnvironment.getApplication());
        BaseZoomOutTransformer transformer = new ZoomOutPageTransformer();

        transformer.transformPage(page, 0f);
        assertEquals(1f, page.getScaleX(), 0.001f);
        assertEquals(1f, page.getAlpha(), 0.001f);

        transformer.transformPage(page, 0.5f);
        // Halfway off-screen gives scale 0.85 and alpha 0.5. The tolerance of 0.001 absorbs float
        // rounding.
        assertEquals(0.85f, page.getScaleX(), 0.001f);
        assertEquals(0.5f, page.getAlpha(), 0.001f);

        transformer.transformPage(page, -2f);
        assertEquals(0f, page.getAlpha(), 0.001f);
    }
}
