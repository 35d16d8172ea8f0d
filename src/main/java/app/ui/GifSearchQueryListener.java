/*
 * Submitted search text becomes AppConfig.categoryName, and the "search_gif" screen opens through
 * owner.adLoader. Returning true marks the submit as handled, while text changes return false and
 * are left to default handling.
 */
package app.ui;

import androidx.appcompat.widget.SearchView;

import com.app.utils.AppConfig;

public final class GifSearchQueryListener implements SearchView.OnQueryTextListener {

    public final CategoryFragment owner;

    public GifSearchQueryListener(CategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        AppConfig.categoryName = query;
        owner.adLoader.openScreen("search_gif");
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
