/*
 * Listens to the search box for CategoriesFragment. onQueryTextChange returns false, so the
 * SearchView keeps its default handling while the user types. onQueryTextSubmit returns true to
 * mark the submission as handled.
 */
package app.ui;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.app.gallery.wallpaper.Activity.SearchWallActivity;
import com.app.utils.AppConfig;

/**
 * Submitting stores the text and opens the wallpaper search results (SearchWallActivity).
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    /**
     * The owning fragment; it provides the context for starting the results screen.
     */
    public final CategoriesFragment fragment;
    @Override
    public final boolean onQueryTextChange(String s) {
        int modeChange = CategoriesFragment.DEFAULT_MODE;
        fragment.getClass();
        return false;
    }
    /**
     * The query reaches the results screen only through the static AppConfig.categoryName, not as
     * an intent extra.
     */
    @Override
    public final boolean onQueryTextSubmit(String s) {
        AppConfig.categoryName = s;
        CategoryListener.startActivityLogged(fragment, new Intent(fragment.getActivity(), SearchWallActivity.class));
        return true;
    }

    public SearchQueryListener(final CategoriesFragment owner) { this.fragment = owner
        ; ;
    }}
