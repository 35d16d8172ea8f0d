/*
 * On submit, stores the query as the category name and asks GIFActivity's shared helper to show
 * the "search_gif" ad gated by showSearchGifAd; typing without submitting changes nothing.
 */
package app.gallery.view;

import androidx.appcompat.widget.SearchView;

import com.app.gallery.wallpaper.Activity.GIFActivity;
import com.app.utils.AppConfig;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    @Override
    public boolean onQueryTextSubmit(String query) {
        AppConfig.categoryName = query;
        // A typed search looks in every GIF category.
        AppConfig.categoryId = "";
        GIFActivity.appHelper.showAdWithProgress(0, "search_gif", true, false, AppConfig.showSearchGifAd);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
