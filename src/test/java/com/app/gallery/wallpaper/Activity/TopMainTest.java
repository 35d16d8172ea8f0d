/*
 * Tests Activity_TopMain once its data has loaded: tapping the newest GIF opens its details at
 * position 0, with the screen's list handed on through AppConfig.gifItems. The GIF and 4K buttons
 * open their screens, and Exit calls System.exit(0) and finishes. A SecurityManager turns that
 * exit into an exception, and clear removes it after the test.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Intent;

import com.app.Wallpaper4K.Activity.Activity4KWallpaper;
import com.app.utils.AppConfig;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.Screens;
import model.GifItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The top screen: the newest GIF opens its details, the buttons open the GIF tabs and the 4K screen, Exit ends the app. */
@RunWith(RobolectricTestRunner.class)
public class TopMainTest {

    @After
    public void clear() {
        // Removes the exit-catching SecurityManager so it does not reach other tests.
        System.setSecurityManager(null);
    }

    @Test
    public void newestGifButtonsAndExit() throws Exception {
        Screens.start();
        Activity_TopMain top = Robolectric.buildActivity(Activity_TopMain.class).setup().get();
        Screens.settle();
        top.findViewById(R.id.iv_top_today).performClick();
        Intent details = Screens.next();
        // The class name and the pos extra are joined, so the expected value is the details class
        // name followed by 0. A missing extra reads as -1 and fails.
        assertEquals(GIFsDetailsActivity.class.getName() + 0, details.getComponent().getClassName() + details.getIntExtra("pos", -1));
        // The first item the screen shows must also be first in AppConfig.gifItems, which the
        // details screen reads.
        assertEquals(((GifItem) top.items.get(0)).id, ((GifItem) AppConfig.gifItems.get(0)).id);

        top.findViewById(R.id.btn_top_gifs).performClick();
        assertEquals(GIFActivity.class.getName(), Screens.next().getComponent().getClassName());
        top.findViewById(R.id.btn_top_4k).performClick();
        assertEquals(Activity4KWallpaper.class.getName(), Screens.next().getComponent().getClassName());

        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission p) { }
            // The status goes into the message, so the assertion below can check that the app
            // exited with 0.
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        assertEquals("exit 0", assertThrows(SecurityException.class, () -> top.findViewById(R.id.btn_top_exit).performClick()).getMessage());
        // The activity was also finished before the exit call threw.
        assertTrue(top.isFinishing());
    }
}
