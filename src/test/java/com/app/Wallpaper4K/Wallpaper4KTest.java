/*
 * Robolectric tests of the 4K list and its details screen. setUp starts ApiServer and sets the
 * image base URL and the interstitial flag in AppConfig; tearDown resets Glide and turns the flag
 * off. openDetails builds Activity4KWallpaper, waits until its grid holds four cells, taps one and
 * builds Wallpaper4KDetailsActivity from the intent the tap started. Every test goes through
 * openDetails and then waits with waitFor. The tests cover opening at a position, a VIP item's
 * reward dialog and download, saving a file, a media store that gives no row, and setting the
 * home-screen wallpaper.
 */
package com.app.Wallpaper4K;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.Wallpaper4K.Activity.Activity4KWallpaper;
import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.app.utils.AppConfig;
import com.bumptech.glide.Glide;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.Screens;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 4K list and details screens against the API stand-in: its 4K feed is photo 1, photo 2,
 * live 3 and live 4 (VIP).
 */
@RunWith(RobolectricTestRunner.class)
public class Wallpaper4KTest {

    @Before
    public void setUp() {
        api.ApiServer.start();
        // What the splash configuration's image_base_url and interstitial_enabled give.
        AppConfig.imageBaseUrl = AppConfig.primaryBaseUrl + "images/";
        AppConfig.interstitialEnabled = true;
    }

    @After
    public void tearDown() {
        // Glide keeps one process-wide instance; tearing it down keeps its threads and caches from
        // carrying over into the next test.
        Glide.tearDown();
        // interstitialEnabled is static, so it is switched off again for tests that follow.
        AppConfig.interstitialEnabled = false;
    }

    /** Runs the main looper until done holds; AsyncTasks and Glide work on real threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 seconds of real time; each round idles the main
        // looper so results posted from other threads get delivered.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails here instead of later.
        assertTrue(done.getAsBoolean());
    }

    /** Opens the 4K list, waits for both feeds, taps the cell at pos and starts what the tap starts. */
    static Wallpaper4KDetailsActivity openDetails(int pos) throws InterruptedException {
        Activity4KWallpaper list = Robolectric.buildActivity(Activity4KWallpaper.class).setup().get();
        RecyclerView cells = list.findViewById(R.id.rv_wall);
        // The adapter may be null until the first load attaches it; 4 is the full feed count.
        waitFor(() -> cells.getAdapter() != null && cells.getAdapter().getItemCount() == 4);
        cells.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        View cell = cells.findViewHolderForAdapterPosition(pos).itemView;
        // Positions 0 and 1 are photos and 2 and 3 are live, numbered from 1, so pos 2 expects "4K
        // live 3".
        assertEquals("4K " + (pos < 2 ? "photo " : "live ") + (pos + 1), ((TextView) cell.findViewById(R.id.tv_wall_cat)).getText());
        cell.findViewById(R.id.iv_wall).performClick();
        // The intent comes from the list activity's shadow and is passed to buildActivity, so the
        // details screen gets the tap's extras.
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(Wallpaper4KDetailsActivity.class, next).setup().get();
    }

    @Test
    public void listLoadsAndTapOpensDetailsAtThatPosition() throws Exception {
        Wallpaper4KDetailsActivity details = openDetails(2);
        // The pager opens at the tapped position 2, whose item id is "3".
        assertEquals(2, ((ViewPager) details.findViewById(R.id.vp_4k)).getCurrentItem());
        assertEquals("3", details.imageId);
        assertEquals("4K live 3", ((TextView) details.findViewById(R.id.tv_4k_name)).getText());
    }

    @Test
    public void lockedItemShowsTheRewardDialogWhoseNoFillPathUnlocksAndDownloads() throws Exception {
        Wallpaper4KDetailsActivity details = openDetails(3);
        // The VIP item at position 3 starts with its set button hidden.
        assertEquals(View.GONE, details.findViewById(R.id.btn_4k_set).getVisibility());
        details.findViewById(R.id.btn_4k_download).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // "Watch ad": no ad fills, and the app's own no-fill path reports the reward.
        dialog.findViewById(R.id.dialog_button).performClick();
        // After the reward, the set button shows.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_4k_set).getVisibility());
        // The expected name is "4k", then the item id, then "-night.gif", as the id-3 download
        // below also shows.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GalleryImages/4k4-night.gif");
        // Waiting for a non-zero length also covers a file that exists but is still empty.
        waitFor(() -> file.length() > 0);
    }

    @Test
    public void downloadSavesTheFile() throws Exception {
        Wallpaper4KDetailsActivity details = openDetails(2);
        details.findViewById(R.id.btn_4k_download).performClick();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GalleryImages/4k3-night.gif");
        waitFor(() -> file.length() > 0);
        // The reference bytes are the served file under stubs/api/files, found relative to the
        // test's working directory.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/api/files/night.gif")), Files.readAllBytes(file.toPath()));
    }

    /** A media store with no storage behind it: it gives no row for a new image. */
    public static final class NoStorage extends ContentProvider {
        /**
         * Static so the test can tell from outside that insert was called.
         */
        static boolean asked;
        @Override public boolean onCreate() { return true; }
        /**
         * Records the call and returns null, meaning no row was made.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { asked = true; return null; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }

    @Test
    public void photoDownloadSaysSavedOnlyOnceTheMediaStoreHasIt() throws Exception {
        // "media" is the MediaStore authority, so media inserts reach this provider.
        Robolectric.setupContentProvider(NoStorage.class, "media");
        Wallpaper4KDetailsActivity details = openDetails(0);
        details.findViewById(R.id.btn_4k_download).performClick();
        waitFor(() -> NoStorage.asked);
        // No toast at all after the failed insert: the success message must not appear before the
        // media store holds the image.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Screens.Media is then registered under the same authority, and the second download is
        // expected to report success.
        Robolectric.setupContentProvider(Screens.Media.class, "media");
        details.findViewById(R.id.btn_4k_download).performClick();
        waitFor(() -> "Download Wallpaper Successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void setAsHomeScreenGoesToWallpaperManager() throws Exception {
        Wallpaper4KDetailsActivity details = openDetails(0);
        details.findViewById(R.id.btn_4k_set).performClick();
        // clickOnItem(0) picks the first entry of the list dialog, which is expected to set only
        // the home screen.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        WallpaperManager manager = WallpaperManager.getInstance(details);
        waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // The lock-screen bitmap stays null, so the lock flag was not set along with the system
        // one.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }
}
