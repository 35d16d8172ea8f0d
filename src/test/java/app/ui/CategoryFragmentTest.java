/*
 * Runs an end-to-end path under Robolectric: from SplashActivity to MainActivity, into the second
 * GIF category, then to one GIF's details, where a rating is submitted. Each step passes
 * Screens.next() to Screens.open and casts the result to the expected activity, with
 * Screens.settle between steps. The server's average for the tapped GIF is fetched through
 * average() before and after the submit. average() reads rate_avg from the first entry of the
 * response's HD_WALLPAPER array.
 */
package app.ui;

import android.provider.Settings;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.SearchGIFActivity;
import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.Screens;
import app.gallery.GifCategoryViewHolder;
import model.GifItem;
import model.GifCategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The GIF categories on the main screen, one category's GIFs, and a rating, all through the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    /**
     * Throws a JSONException if the response lacks the array or the array is empty, which fails
     * the test instead of giving a default.
     */
    static String average(String url) throws Exception {
        return new JSONObject(AdHelper2.fetchText(url)).getJSONArray("HD_WALLPAPER").getJSONObject(0).getString("rate_avg");
    }

    @Test
    public void categoryGifsLoadAndARatingChangesTheServersAverage() throws Exception {
        Screens.start();
        // ANDROID_ID gets a fixed value before the splash screen runs, so any code reading it sees
        // a known device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity home = (MainActivity) Screens.open(Screens.next());
        Screens.settle();
        CategoryFragment categories = (CategoryFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // Read before the click so its keyword can be checked against the GIFs that load.
        GifCategory category = (GifCategory) categories.items.get(1);
        ((GifCategoryViewHolder) categories.recyclerView.findViewHolderForAdapterPosition(1)).container.performClick();
        SearchGIFActivity gifs = (SearchGIFActivity) Screens.open(Screens.next());
        Screens.settle();
        assertEquals(4, gifs.items.size());
        // The trailing comma means a keyword that is only a prefix of the first tag fails, e.g.
        // "night" against "nights,...".
        for (Object gif : gifs.items) assertTrue(((GifItem) gif).tags.startsWith(category.keyword + ","));
        gifs.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_wall).performClick();
        GIFsDetailsActivity details = (GIFsDetailsActivity) Screens.open(Screens.next());
        // The URL is the base URL, then gifIdQuery, then the id of the GIF at position 1, the one
        // tapped above.
        String gif = AppConfig.primaryBaseUrl + AppConfig.gifIdQuery + ((GifItem) gifs.items.get(1)).id;
        String before = average(gif);
        // The submit button is pressed without setting the dialog's bar first.
        shadowOf(details).clickMenuItem(R.id.menu_rating);
        Screens.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_submit_rating).performClick();
        Screens.settle();
        // Only a change is asserted, not a value, since no expected average is computed here.
        assertNotEquals(before, average(gif));
    }
}
