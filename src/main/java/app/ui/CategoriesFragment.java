/*
 * Shows the category list in a one-column grid, either downloaded or read from the local database.
 * onCreateView builds the helpers and then takes one of two paths. With a network connection it
 * starts a BackgroundTask on the category URL, with a kind 1 CategoryListener as its callback.
 * Offline it reads every cached row of table cat into CategoryItem objects and displays them at
 * once. populateCategories wraps a CategoryAdapter in an animated adapter and switches between the
 * list and the empty text. Item touches are routed through RecyclerTouchListener to a kind 2
 * CategoryListener, and search submissions go to SearchQueryListener.
 */
package app.ui;

import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.AnimatedAdapter;
import app.animation.AnimationAdapter;
import app.gallery.CategoryAdapter;
import model.CategoryItem;
import app.task.BackgroundTask;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.app.utils.DatabaseHelper;
import com.app.utils.RecyclerTouchListener;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import java.util.ArrayList;

public class CategoriesFragment extends Fragment {

    /**
     * Mode constant, 0, read by SearchQueryListener when the query text changes.
     */
    public static final int DEFAULT_MODE;
    static {
        DEFAULT_MODE = 0;
    }
    /**
     * Raw list of CategoryItem, replaced as a whole on the offline path; CategoryListener looks
     * tapped ids up in it.
     */
    public ArrayList categories;
    /**
     * Download task for the category list; it is only created when the network is available.
     */
    public BackgroundTask categoryTask;
    public RecyclerView recyclerView;
    public CategoryAdapter categoriesAdapter;
    public ProgressBar progressBar;
    public TextView emptyText;
    public DatabaseHelper database;
    public AdHelper2 adManager;

    /**
     * Builds a new adapter over the current categories on every call, so recyclerView and
     * emptyText must already be set by onCreateView. The adapter is installed before the empty
     * check, so an empty list still clears any earlier rows.
     */
    public final void populateCategories() {
        categoriesAdapter = new CategoryAdapter(categories);
        AnimationAdapter animatedAdapter = new AnimatedAdapter(categoriesAdapter);
        // The animation runs for 500 ms with an overshoot tension of 0.9, and firstOnly is turned
        // on.
        animatedAdapter.firstOnly = true;
        animatedAdapter.duration = 500;
        animatedAdapter.interpolator = new OvershootInterpolator(0.9f);
        recyclerView.setAdapter(animatedAdapter);
        // An empty list shows only emptyText; otherwise only the grid is shown.
        if (categories.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
    }

    /**
     * The setup order matters: adManager, database and the views must exist before the network
     * check. Either branch may use them at once.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_categories, container, false);
        // exitPending is the inverse of AppConfig.compactMode: false in compact mode, true
        // otherwise.
        if (AppConfig.compactMode) {
            MainActivity.exitPending = false;
        } else {
            MainActivity.exitPending = true;
        }
        // A kind 0 listener goes to the ad helper; its onStart does not touch the progress bar.
        CategoryListener streamListener = new CategoryListener(this, 0);
        adManager = new AdHelper2(getActivity(), streamListener);
        database = new DatabaseHelper(getActivity());
        categories = new ArrayList();
        progressBar = rootView.findViewById(R.id.pb_cat);
        emptyText = rootView.findViewById(R.id.tv_empty_cat);
        // Starts at one column whatever the orientation; the count is only revised in
        // onConfigurationChanged.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView = rootView.findViewById(R.id.rv_cat);
        recyclerView.setLayoutManager(layoutManager);
        if (adManager.isNetworkAvailable()) {
            // The kind 1 listener's onStart makes progressBar visible, and categories stays empty
            // here.
            categoryTask = new BackgroundTask(getActivity(), new CategoryListener(this, 1));
            // The request URL is the base URL with the category list query appended.
            String categoryUrl = AppConfig.primaryBaseUrl + AppConfig.categoryListQuery;
            categoryTask.execute(new String[]{categoryUrl});
        } else {
            // Offline: read the cached categories from the local database
            ArrayList cv = new ArrayList();
            // Each row gives one CategoryItem from the cid, cname, img and tot_wall columns. A
            // null cursor or zero rows leaves cv empty, so populateCategories shows the empty
            // text.
            Cursor cursor = database.rawQuery("select * from cat");
            if (cursor != null && cursor.getCount() > 0) {
                // The cursor is positioned on the first row, and the loop then advances exactly
                // getCount() times.
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    String categoryId = cursor.getString(cursor.getColumnIndex("cid"));
                    String categoryName = cursor.getString(cursor.getColumnIndex("cname"));
                    String image = cursor.getString(cursor.getColumnIndex("img"));
                    String totalWallpapers = cursor.getString(cursor.getColumnIndex("tot_wall"));
                    cv.add(new CategoryItem(categoryId, categoryName, image, totalWallpapers));
                    cursor.moveToNext();
                }
            }
            // The cursor is closed even when it held no rows.
            if (cursor != null) {
                cursor.close();
            }
            // The list is swapped in before populateCategories runs. The progress bar is hidden
            // because no load is pending on this path.
            categories = cv;
            populateCategories();
            progressBar.setVisibility(View.GONE);
        }
        // A kind 2 listener receives the touches on grid items.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), new CategoryListener(this, 2)));
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
        return rootView;
    }

    public CategoriesFragment() {
        new SearchQueryListener(this);
    }

    /**
     * Inflates the search menu and attaches a SearchQueryListener to the SearchView action view of
     * menu_search.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        int i = AppConfig.defaultPageSize;
        menuInflater.inflate(R.menu.menu_search, menu);
        ((SearchView) menu.findItem(R.id.menu_search).getActionView()).setOnQueryTextListener(new SearchQueryListener(this));
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Maps the favourite, rate and share menu ids to the AdHelper2 screen keys "favorite",
     * "rateapp" and "shareapp". Any other id is passed to the superclass and its result is
     * returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.nav_fav) {
            adManager.openScreen("favorite");
            return true;
        } else if (id == R.id.nav_rate) {
            adManager.openScreen("rateapp");
            return true;
        } else if (id != R.id.nav_shareapp) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            adManager.openScreen("shareapp");
            return true;
        }
    }

    /**
     * Relies on adManager, so it must run after onCreateView. Landscape, as reported by
     * adManager.isLandscape, gets a new two-column layout manager and anything else gets one
     * column.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (adManager.isLandscape()) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            return;
        }
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager2);
    }
}
