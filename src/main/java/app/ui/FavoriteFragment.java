/*
 * Shows the user's favorites in a three-column grid, read from DatabaseHelper with
 * getWallpapers("fav",""). onCreateView loads the list, binds the views and layout manager, then
 * calls setupAdapter. onResume reloads the list and rebuilds the adapter, so changes made on other
 * screens appear when the user returns. openDetails hands the list to WallPaperDetailsActivity
 * through AppConfig.wallpaperList. Each adapter's banner ad view is destroyed when that adapter is
 * replaced or the view is torn down.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.AnimatedAdapter;
import app.animation.AnimationAdapter;
import app.gallery.ImageWallAdapter;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.app.utils.DatabaseHelper;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment {

    public int pageIndex = 0;


    public ArrayList favorites;
    public DatabaseHelper database;
    public ImageWallAdapter adapter;
    public String subtitle;
    public String title;

    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public View rootView;
    public TextView noDataText;
    public View noItemView;
    public AdHelper2 adLoader;

    public FavoriteFragment() {
    }

    /**
     * Only the index travels in the "pos" extra. Clearing and refilling the shared list keeps the
     * indexes aligned, so position 2 means favorites.get(2) on the details screen.
     */
    public static void openDetails(FavoriteFragment fragment, int position) {
        Intent intent = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
        intent.putExtra("pos", position);
        // the details screen reads its items from this shared list
        ArrayList list = AppConfig.wallpaperList;
        list.clear();
        list.addAll(fragment.favorites);
        startActivitySafely(fragment, intent);
    }

    /**
     * Builds a fresh ImageWallAdapter over the current favorites and wraps it in an
     * AnimatedAdapter that animates only first appearances, for 500 ms, with an overshoot tension
     * of 0.9. It needs recyclerView, noItemView and noDataText to be bound first.
     */
    public final void setupAdapter() {

        // The banner of the adapter being replaced goes with it.
        if (adapter != null && adapter.adView != null) {
            adapter.adView.destroy();
        }
        adapter = new ImageWallAdapter(getActivity(), favorites, new SearchResultListener(this));
        AnimationAdapter alphaAdapter = new AnimatedAdapter(adapter);
        alphaAdapter.firstOnly = true;
        alphaAdapter.duration = 500;
        alphaAdapter.interpolator = new OvershootInterpolator(.9f);
        recyclerView.setAdapter(alphaAdapter);

        // An empty list hides the grid and shows the no-item view with a waiting message; any
        // other size shows the grid instead.
        if (favorites.size() == 0) {
            noItemView.setVisibility(View.VISIBLE);
            noDataText.setText("Waiting for Favorite Image.");
            recyclerView.setVisibility(View.GONE);
        } else {
            noItemView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallpaper, container, false);

        MainActivity.exitPending = false;

        // The fragment must be created with arguments; with none, the bundle is null and getInt
        // throws.
        Bundle bundle = this.getArguments();
        int posi = bundle.getInt("pos");

        adLoader = new AdHelper2(getActivity(), new SearchResultListener(this));
        database = new DatabaseHelper(getActivity());
        favorites = new ArrayList<>();
        // The list is filled synchronously before setupAdapter runs, so the spinner is not needed
        // and is hidden below.
        favorites.addAll(database.getWallpapers("fav",""));

        noItemView = rootView.findViewById(R.id.lyt_no_item);
        noDataText = noItemView.findViewById(R.id.tv_no_data);
        ProgressBar progress = rootView.findViewById(R.id.pb_wall);
        progress.setVisibility(View.GONE);

        // The banner is set up only when ads are not removed and there are more than five
        // favorites; six favorites qualify, five do not.
        if(favorites.size()>5&&!AppConfig.adsRemoved){
            adLoader.setupAdView(rootView);
        }

        int columns = AppConfig.adInterval;

        layoutManager = new GridLayoutManager(getActivity(), 3);
        // Three columns. Only when ads are removed is a SearchSpanSizeLookup installed to set the
        // item span sizes.
        if(AppConfig.adsRemoved) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new SearchSpanSizeLookup());
        }
        // RecyclerView
        recyclerView = rootView.findViewById(R.id.rv_wall);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        setupAdapter();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling adView after destroying it stops a later setupAdapter from destroying the same
        // view a second time.
        if (adapter != null && adapter.adView != null) {
            adapter.adView.destroy();
            adapter.adView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // for updating favorite totals
        if(favorites != null){
            // A new list is queried and a new adapter is built over it, so favorites removed
            // elsewhere drop out of the grid.
            favorites = new ArrayList<>();
            favorites.addAll(database.getWallpapers("fav",""));
            setupAdapter();
        }
    }

    // starts the activity through the SafeDK call logger
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        // The call is logged before the null check; a null intent is logged but no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

}
