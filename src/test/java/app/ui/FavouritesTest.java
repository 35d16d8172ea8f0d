/*
 * Stores one GIF favourite and one wallpaper favourite through DatabaseHelper, then opens
 * FavouriteActivity. It checks that each of the two pager tabs lists exactly the stored item. It
 * also checks that isFav and isGifFav leave the helper's db field on the same SQLiteDatabase.
 * GifTabsTest.page moves the pager and fetches each tab's fragment.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;

import app.Screens;
import com.app.gallery.wallpaper.Activity.FavouriteActivity;
import com.app.utils.DatabaseHelper;
import com.google.android.material.tabs.TabLayout;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.GifItem;
import model.WallpaperItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** FavouriteActivity's two tabs show what the favourite buttons stored. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void bothTabsShowTheStoredFavourites() throws InterruptedException {
        // PicassoProvider is created before the activity starts, ahead of any image loading in the
        // tabs.
        Robolectric.setupContentProvider(PicassoProvider.class);
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The ids "901" and "902" differ, so each tab's first entry can be matched to its own
        // insert.
        db.insertGif(new GifItem("901", "https://api1.example/g.gif", "", "5", "1", "4", "0", "night", 0));
        db.insertFav(new WallpaperItem("902", "1", "Nature", "https://api1.example/w.jpg", "https://api1.example/w.jpg",
                "5", "1", "4", "0", "sky", 1));
        // Queries go through the helper's one connection.
        SQLiteDatabase connection = db.db;
        assertTrue(db.isFav("902") && db.isGifFav("901"));
        // assertSame compares references, so a helper that opened a new connection during the two
        // queries would fail here.
        assertSame(connection, db.db);
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        Screens.settle();

        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
        // Tab 0 holds the GIF favourites and tab 1 the wallpaper ones; each is read only after
        // page has moved the pager there.
        FavoritesFragment gifs = (FavoritesFragment) GifTabsTest.page(activity, 0);
        assertEquals("901", ((GifItem) gifs.favorites.get(0)).id);
        // A count of 1 shows the item reached the RecyclerView, not only the fragment's favorites
        // field.
        assertEquals(1, gifs.recyclerView.getAdapter().getItemCount());
        FavoriteFragment walls = (FavoriteFragment) GifTabsTest.page(activity, 1);
        assertEquals("902", ((WallpaperItem) walls.favorites.get(0)).id);
        assertEquals(1, walls.recyclerView.getAdapter().getItemCount());
    }
}
