/*
 * Robolectric tests of GIFsDetailsActivity, reached as a user would reach it. open() sets the
 * category in AppConfig, builds SearchGIFActivity, taps a grid item and opens the intent that tap
 * started. The tests then drive the menu and the pager. They check results against the server
 * through served(), against files under Pictures/GalleryImages through saved(), and against
 * snackbar text through snackbar(). cutOff() serves a truncated GIF, and the FirstFrameMovie
 * shadow lets the live-wallpaper engine draw a GIF's first frame. Several tests change static
 * AppConfig fields such as recentItems and interstitialEnabled.
 */
package com.app.gallery.wallpaper.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.Screens;
import com.app.Wallpaper4K.Utils.SetGIFAsWallpaperService;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.BuildConfig;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;

import livewallpaper.GifEngine;
import model.GifItem;
import model.HistoryEntry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** GIFsDetailsActivity, opened from the grid of the first GIF category ([4 (VIP), 3, 2, 1]) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GifDetailsTest {

    /** Opens the category's grid as its tap does and taps the GIF at pos. */
    static GIFsDetailsActivity open(int pos) throws Exception {
        Screens.start();
        // The name and id set here match the query served() rebuilds.
        AppConfig.categoryName = "Good night";
        AppConfig.categoryId = "1";
        SearchGIFActivity grid = Robolectric.buildActivity(SearchGIFActivity.class).setup().get();
        Screens.settle();
        grid.recyclerView.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.iv_wall).performClick();
        GIFsDetailsActivity details = (GIFsDetailsActivity) Screens.open(Screens.next());
        Screens.settle();
        return details;
    }

    /** The GIF as the server now lists it. */
    static JSONObject served(String id) throws Exception {
        // The search query uses the same category, with its space encoded as %20.
        JSONArray list = new JSONObject(AdHelper2.fetchText(AppConfig.primaryBaseUrl + AppConfig.gifSearchQuery
                + "Good%20night&gcat_id=1")).getJSONArray("HD_WALLPAPER");
        // There is no bound on i: if the id is missing, getJSONObject throws JSONException once i
        // passes the end, and the test fails.
        for (int i = 0; ; i++) if (list.getJSONObject(i).getString("id").equals(id)) return list.getJSONObject(i);
    }

    static String snackbar(Activity activity) {
        // Idling first delivers a pending snackbar; if none is shown, findViewById gives null and
        // the test fails with a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /** The next activity the app starts, waiting for Glide's own threads. */
    static Intent started() throws InterruptedException {
        Intent next = null;
        // Up to 50 calls to Screens.next; the loop stops at the first non-null intent and returns
        // null if none came.
        for (int i = 0; i < 50 && next == null; i++) next = Screens.next();
        return next;
    }

    static File saved(GifItem gif) {
        // The name is the last path segment of the image URL, so a URL ending in /images/a.gif
        // gives GalleryImages/a.gif.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "GalleryImages/" + Uri.parse(gif.image).getLastPathSegment());
    }

    @Test
    public void opensAtTheTappedGifPagesThroughTheListAndTogglesTheSheet() throws Exception {
        GIFsDetailsActivity details = open(1);
        // Positions 1 and 2 of the shared list are the tapped GIF and the one after it.
        GifItem tapped = AppConfig.gifItems.get(1), next = AppConfig.gifItems.get(2);
        assertEquals(1, details.vpWallpaper.getCurrentItem());
        assertEquals(tapped.tags, details.tv_wall_details_tags.getText().toString());
        JSONObject server = served(tapped.id);
        // The item's views already match the server's total_views once the GIF is shown.
        assertEquals(server.getString("total_views"), tapped.views);
        assertEquals(server.getString("total_download"), details.tv_wall_details_downloads.getText().toString());

        // views is copied before paging: the page-2 text must show this earlier value, while
        // next.views itself is then checked against the server.
        String views = next.views;
        details.vpWallpaper.setCurrentItem(2);
        Screens.settle();
        assertEquals(next.id + " " + next.image, details.id + " " + details.url);
        assertEquals(views + " " + next.tags, details.tv_wall_details_views.getText() + " " + details.tv_wall_details_tags.getText());
        assertEquals(served(next.id).getString("total_views"), next.views);
        // A delta of 0 requires an exact float match between the parsed average and the bar.
        assertEquals(Float.parseFloat(next.avgRate), details.ratingBar.getRating(), 0);

        int[] states = new int[3];
        // Each tap gets a second of looper time, so the sheet has finished moving before its state
        // is read.
        for (int i = 0; i < 3; i++) {
            details.vpWallpaper.getChildAt(0).findViewById(R.id.imagegif).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            states[i] = details.mBottomSheet.getState();
        }
        assertArrayEquals(new int[]{BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HIDDEN,
                BottomSheetBehavior.STATE_COLLAPSED}, states);
    }

    @Test
    public void downloadSavesTheGifToGalleryImagesOnce() throws Exception {
        GIFsDetailsActivity details = open(1);
        GifItem gif = AppConfig.gifItems.get(1);
        // The count is read before the click, so the shown count must be one higher afterwards.
        int downloads = Integer.parseInt(gif.totalDownload);
        shadowOf(details).clickMenuItem(R.id.menu_download);
        Screens.settle();
        // Only the first four bytes are checked: "GIF8" starts both the GIF87a and GIF89a headers.
        assertEquals("GIF8", new String(Files.readAllBytes(saved(gif).toPath()), 0, 4));
        assertEquals("GIF saved to GalleryImages", snackbar(details));
        assertEquals(String.valueOf(downloads + 1), details.tv_wall_details_downloads.getText().toString());

        // A second download of the same GIF must not save again.
        shadowOf(details).clickMenuItem(R.id.menu_download);
        Screens.settle();
        assertEquals("This GIF is already saved", snackbar(details));
    }

    /** A host that sends the first bytes of a GIF and then drops the connection, as a failing network does. */
    static String cutOff() throws IOException {
        // Port 0 lets the system pick a free port, which getLocalPort reads back for the URL.
        ServerSocket host = new ServerSocket(0);
        new Thread(() -> {
            // try-with-resources closes both the client and the listening socket after one reply,
            // so only one connection is ever served.
            try (host; Socket client = host.accept()) {
                // Request lines are read up to the blank line that ends the headers before the
                // reply is sent.
                BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                while (!request.readLine().isEmpty()) ;
                // A chunked 200 reply with one 4-byte chunk and no closing zero-length chunk; the
                // socket then closes, so the reader sees the body end early.
                client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n4\r\nGIF8\r\n".getBytes());
            } catch (IOException ignored) {
            }
        }).start();
        // The last segment becomes the saved name, gif2-cut.gif, which the test then expects not
        // to exist.
        return "http://localhost:" + host.getLocalPort() + "/images/gif2-cut.gif";
    }

    @Test
    public void aDownloadCutOffMidwayKeepsNoFileAndAsksToTryAgain() throws Exception {
        GIFsDetailsActivity details = open(1);
        GifItem gif = AppConfig.gifItems.get(1);
        // The item's image now points at the cut-off host, so the download reads from it.
        gif.image = cutOff();
        shadowOf(details).clickMenuItem(R.id.menu_download);
        Screens.settle();
        assertEquals(details.getString(R.string.please_try_again), snackbar(details));
        assertFalse(saved(gif).exists());
    }

    @Test
    public void shareHandsTheSavedGifOutThroughTheFileProvider() throws Exception {
        // As on a device, the public Pictures folder lies under the external-storage root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // The FileProvider authority is the application id plus ".provider", and the shared URI
        // must carry it.
        String authority = BuildConfig.APPLICATION_ID + ".provider";
        GIFsDetailsActivity details = open(1);
        // The manifest's FileProvider, which a device would create.
        Robolectric.buildContentProvider(FileProvider.class).create(details.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA));
        shadowOf(details).clickMenuItem(R.id.menu_share);
        // The started intent is a chooser whose EXTRA_INTENT holds the send intent with the
        // stream.
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(authority, stream.getAuthority());
        // Reading through the content resolver proves the URI gives back the same bytes as the
        // saved file.
        assertArrayEquals(Files.readAllBytes(saved(AppConfig.gifItems.get(1)).toPath()),
                details.getContentResolver().openInputStream(stream).readAllBytes());
    }

    /** Robolectric decodes no Movie: this one is a GIF's first frame, read with BitmapFactory. */
    @Implements(Movie.class)
    public static class FirstFrameMovie {
        /** The GIF's length; a GIF of one frame has 0. */
        static int duration;
        /**
         * Set by decodeFile on the shadow of each Movie it creates; every other method reads it.
         */
        Bitmap frame;

        @Implementation
        protected static Movie decodeFile(String path) {
            // Returns null when BitmapFactory cannot decode the file.
            Bitmap frame = BitmapFactory.decodeFile(path);
            if (frame == null) return null;
            // The Movie is built by reflection with a long argument of 1, and its shadow then
            // carries the frame.
            Movie movie = ReflectionHelpers.callConstructor(Movie.class, ReflectionHelpers.ClassParameter.from(long.class, 1L));
            ((FirstFrameMovie) Shadow.extract(movie)).frame = frame;
            return movie;
        }

        @Implementation protected int width() { return frame.getWidth(); }

        @Implementation protected int height() { return frame.getHeight(); }

        /**
         * duration is static, so the test sets it before each engine run.
         */
        @Implementation protected int duration() { return duration; }

        @Implementation protected void draw(Canvas canvas, float x, float y) { canvas.drawBitmap(frame, x, y, null); }
    }

    /**
     * NATIVE graphics mode makes Bitmap and Canvas hold real pixels, which the pixel checks at the
     * end rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = FirstFrameMovie.class)
    public void setAsWallpaperAsksForTheGifServiceWhoseEngineDrawsTheSavedGif() throws Exception {
        GIFsDetailsActivity details = open(1);
        shadowOf(details).clickMenuItem(R.id.menu_setwall);
        Intent picker = started();
        // The live wallpaper picker is started with SetGIFAsWallpaperService as its chosen
        // component.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(details, SetGIFAsWallpaperService.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // The file the engine should draw, AppConfig.gifPath/gifName, is decoded here for
        // comparison.
        Bitmap gif = BitmapFactory.decodeFile(new File(AppConfig.gifPath, AppConfig.gifName).getPath());
        // A GIF of one frame (duration 0) is drawn as well as a moving one.
        for (int duration : new int[]{0, 1000}) {
            FirstFrameMovie.duration = duration;
            // A fresh surface for each run, so pixels from the first run cannot pass the second.
            Bitmap surface = Bitmap.createBitmap(gif.getWidth(), gif.getHeight(), Bitmap.Config.ARGB_8888);
            // A one-element array lets the lambda below count posts.
            int[] frames = {0};
            // lockCanvas gives a Canvas on the surface bitmap, unlockCanvasAndPost counts a frame,
            // and every other method returns null.
            SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                    new Class[]{SurfaceHolder.class}, (proxy, method, args) -> {
                        if (method.getName().equals("unlockCanvasAndPost")) frames[0]++;
                        return method.getName().equals("lockCanvas") ? new Canvas(surface) : null;
                    });
            GifEngine engine = (GifEngine) Robolectric.setupService(SetGIFAsWallpaperService.class).onCreateEngine();
            // The engine is driven in order: created, surface sized, made visible, then hidden.
            engine.onCreate(holder);
            engine.onSurfaceChanged(holder, 0, surface.getWidth(), surface.getHeight());
            engine.onVisibilityChanged(true);
            // Main-looper tasks run one at a time, at most 100, until two frames are posted;
            // exactly two are expected, so a one-frame GIF must also draw twice.
            for (int i = 0; i < 100 && frames[0] < 2; i++) shadowOf(Looper.getMainLooper()).runOneTask();
            engine.onVisibilityChanged(false);
            assertEquals(2, frames[0]);
            int x = gif.getWidth() / 2, y = gif.getHeight() / 2;
            // 0 is a fully transparent pixel, so the centre must have been drawn, and it must
            // equal the GIF's own pixel there.
            assertNotEquals(0, surface.getPixel(x, y));
            assertEquals(gif.getPixel(x, y), surface.getPixel(x, y));
        }
    }

    /**
     * Opens the rating dialog from the menu and returns it once settle has run.
     */
    static Dialog rate(GIFsDetailsActivity details) throws InterruptedException {
        shadowOf(details).clickMenuItem(R.id.menu_rating);
        Screens.settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratingShowsThisDevicesEarlierRatingAndTheServersNewAverage() throws Exception {
        GIFsDetailsActivity details = open(1);
        Dialog dialog = rate(details);
        ((RatingBar) dialog.findViewById(R.id.rating_add)).setRating(2);
        dialog.findViewById(R.id.button_submit_rating).performClick();
        Screens.settle();
        assertFalse(dialog.isShowing());
        assertEquals("Thanks for rating", snackbar(details));
        // The bar must now show the server's new rate_avg exactly.
        assertEquals(Float.parseFloat(served(AppConfig.gifItems.get(1).id).getString("rate_avg")), details.ratingBar.getRating(), 0);

        dialog = rate(details);
        assertEquals(2, ((RatingBar) dialog.findViewById(R.id.rating_add)).getRating(), 0);
        // The saved rating appears as the float 2.0 in the prompt.
        assertEquals("You rated this 2.0. Rate it again?", ((TextView) dialog.findViewById(R.id.tv_rate_dialog)).getText().toString());
    }

    @Test
    public void favouriteTogglesTheGifInTheGifTable() throws Exception {
        GIFsDetailsActivity details = open(1);
        GifItem gif = AppConfig.gifItems.get(1);
        // Kept so its icon can be checked after each change.
        MenuItem favourite = details.menu.findItem(R.id.menu_favourite);
        shadowOf(details).clickMenuItem(R.id.menu_favourite);
        assertEquals("Added to favourites", snackbar(details));
        assertTrue(details.dbHelper.isGifFav(gif.id));
        // getCreatedFromResId tells which drawable the icon came from: fav_round_hover while the
        // GIF is a favourite, fav_round when not.
        assertEquals(R.drawable.fav_round_hover, shadowOf(favourite.getIcon()).getCreatedFromResId());

        // Paging away and back counts a view: the favourite's row keeps the count the list holds.
        details.vpWallpaper.setCurrentItem(2);
        Screens.settle();
        // Page 2 is not a favourite, so the icon goes back to fav_round.
        assertEquals(R.drawable.fav_round, shadowOf(favourite.getIcon()).getCreatedFromResId());
        details.vpWallpaper.setCurrentItem(1);
        Screens.settle();
        assertEquals(gif.views, ((GifItem) details.dbHelper.getGifs().get(0)).views);

        shadowOf(details).clickMenuItem(R.id.menu_favourite);
        assertEquals("Removed from favourites", snackbar(details));
        assertFalse(details.dbHelper.isGifFav(gif.id));
    }

    @Test
    public void lockedGifUnlocksThroughTheRewardDialogAndStaysUnlocked() throws Exception {
        // recentItems is static, so it is emptied to make get(0) below the entry this unlock adds.
        AppConfig.recentItems.clear();
        AppConfig.interstitialEnabled = true; // as the configuration's "interstitial_enabled" sets it
        GIFsDetailsActivity details = open(1);
        // Position 0 is the VIP GIF; the screen opens at 1 and pages back to it.
        GifItem vip = AppConfig.gifItems.get(0);
        details.vpWallpaper.setCurrentItem(0);
        Screens.settle();
        // On a locked GIF the VIP item shows and download hides; both are joined into one string
        // for a single assertion.
        assertEquals("true false", details.menu.findItem(R.id.menu_vip).isVisible() + " " + details.menu.findItem(R.id.menu_download).isVisible());

        shadowOf(details).clickMenuItem(R.id.menu_vip);
        // The reward dialog's button unlocks the GIF and records it as the first recent entry.
        ShadowDialog.getLatestDialog().findViewById(androidx.core.R.id.dialog_button).performClick();
        Screens.settle();
        HistoryEntry entry = (HistoryEntry) AppConfig.recentItems.get(0);
        assertEquals(vip.id + " " + vip.image, entry.key + " " + entry.value);

        // After paging away and back, page 0 must show download and hide the VIP item, so the
        // unlock outlasts a page change.
        details.vpWallpaper.setCurrentItem(1);
        Screens.settle();
        details.vpWallpaper.setCurrentItem(0);
        Screens.settle();
        assertEquals("false true", details.menu.findItem(R.id.menu_vip).isVisible() + " " + details.menu.findItem(R.id.menu_download).isVisible());
    }
}
