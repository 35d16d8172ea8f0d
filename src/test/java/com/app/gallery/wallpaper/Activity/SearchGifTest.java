package com.app.gallery.wallpaper.Activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.Screens;
import com.app.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * SearchGIFActivity as a GIF category's tap leaves it (AppConfig.categoryName, categoryId); the tap itself, from
 * the main screen, is in app/ui/CategoryFragmentTest.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchGifTest {

    @Test
    public void categoryGifsFillThreeColumnsAndANonMatchShowsTheEmptyView() throws Exception {
        Screens.start();
        // The grid reads its category from these statics, so they are set before it is built.
        AppConfig.categoryName = "Good night";
        AppConfig.categoryId = "1";
        SearchGIFActivity gifs = Robolectric.buildActivity(SearchGIFActivity.class).setup().get();
        Screens.settle();
        assertEquals(3, ((GridLayoutManager) gifs.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, gifs.emptyView.getVisibility());
        // Category 1 under the name "Good night" holds 4 GIFs.
        assertEquals(4, gifs.recyclerView.getAdapter().getItemCount());

        // "Stars" names GIFs of another category only: text and category together match none.
        AppConfig.categoryName = "Stars";
        // Rebuilt, so the new name is read when the screen is created.
        gifs = Robolectric.buildActivity(SearchGIFActivity.class).setup().get();
        Screens.settle();
        assertEquals(View.VISIBLE, gifs.emptyView.getVisibility());
        // With no match the list is hidden, not shown empty.
        assertEquals(View.GONE, gifs.recyclerView.getVisibility());
    }
}
