package app.ui;

import androidx.appcompat.widget.SearchView;

/**
 * Submitting consumes the query without acting on it.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final CategoriesFragment fragment;
    @Override
    public final boolean onQueryTextChange(String s) {
        int modeChange = CategoriesFragment.DEFAULT_MODE;
        fragment.getClass();
        throw null;
    }
    @Override
    public final boolean onQueryTextSubmit(String s) {
        return true;
    }

    public SearchQueryListener(final CategoriesFragment owner) { this.fragment = owner
        ; ;
    }}
