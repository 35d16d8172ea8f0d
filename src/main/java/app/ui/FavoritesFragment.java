/*
 * Shows the GIFs saved in the local database in a three-column grid. onCreateView loads
 * database.getGifs() into favorites, may set up an ad view, and builds the adapter. onResume
 * reloads the list from the database and rebuilds the adapter, so changes made on other screens
 * appear on return. Taps go through FavoriteListener, which may ask for a reward ad before
 * openDetails runs. The adapter's ad view is destroyed whenever the adapter is replaced or the
 * view is torn down.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.AnimatedAdapter;
import app.animation.AnimationAdapter;
import app.gallery.GifsAdapter;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.app.utils.DatabaseHelper;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public class FavoritesFragment extends Fragment {
    public AdHelper2 adManager;
    public ArrayList favorites;
    public DatabaseHelper database;
    public View emptyView;
    public TextView emptyText;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public GifsAdapter adapter;
    /**
     * rewardType, gifId and gifUrl hold the last tapped item; FavoriteListener writes them in
     * onItemClick and reads them in onAdFinished.
     */
    public int rewardType = 0;
    public String gifId;
    public String gifUrl;
    public View rootView;

    /**
     * pos indexes favorites, which is copied into gifItems for the detail screen.
     */
    public static void openDetails(FavoritesFragment fragment, int pos) {
        // Clearing first drops any list another screen left in gifItems, so pos lines up with the
        // order of favorites.
        Intent intent = new Intent(fragment.getActivity(), GIFsDetailsActivity.class);
        intent.putExtra("pos", pos);
        AppConfig.gifItems.clear();
        AppConfig.gifItems.addAll(fragment.favorites);
        startActivityLogged(fragment, intent);
    }

    /**
     * Needs recyclerView, emptyView and emptyText, all set in onCreateView before the first call.
     */
    public final void populateAdapter() {
        // The banner of the adapter being replaced goes with it.
        if (adapter != null && adapter.adView != null) {
            adapter.adView.destroy();
        }
        adapter = new GifsAdapter(getActivity(), favorites, new FavoriteListener(this));
        AnimationAdapter animatedAdapter = new AnimatedAdapter(adapter);
        animatedAdapter.firstOnly = true;
        animatedAdapter.duration = 500;
        animatedAdapter.interpolator = new OvershootInterpolator(0.9f);
        recyclerView.setAdapter(animatedAdapter);
        // An empty list shows the waiting text and hides the grid; otherwise only the grid is
        // visible.
        if (favorites.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyText.setText("Waiting for Favorite Image.");
            recyclerView.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The view is destroyed before the banner, and the field is nulled so a later populateAdapter
     * call does not destroy it again.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (adapter != null && adapter.adView != null) {
            adapter.adView.destroy();
            adapter.adView = null;
        }
    }

    /**
     * favorites is non-null once onCreateView has run. A new list is built so that the adapter
     * being replaced keeps its own list.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (favorites != null) {
            favorites = new ArrayList();
            favorites.addAll(database.getGifs());
            populateAdapter();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        MainActivity.exitPending = false;
        getArguments().getInt("pos");
        adManager = new AdHelper2(getActivity(), new FavoriteListener(this));
        database = new DatabaseHelper(getActivity());
        favorites = new ArrayList();
        favorites.addAll(database.getGifs());
        emptyView = rootView.findViewById(R.id.lyt_no_item);
        emptyText = emptyView.findViewById(R.id.tv_no_data);
        // The progress bar is hidden at once because the data comes from the local database.
        rootView.findViewById(R.id.pb_wall).setVisibility(View.GONE);
        // The ad view is set up only with more than 5 favorites and ads not removed; for example,
        // exactly 5 favorites gets no ad view.
        if (favorites.size() > 5 && !AppConfig.adsRemoved) {
            adManager.setupAdView(rootView);
        }
        int pageSize = AppConfig.defaultPageSize;
        // With ads removed, FavoriteSpanSizeLookup makes every tenth item span all 3 columns.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        if (AppConfig.adsRemoved) {
            layoutManager.setSpanSizeLookup(new FavoriteSpanSizeLookup());
        }
        recyclerView = rootView.findViewById(R.id.rv_wall);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        populateAdapter();
        return rootView;
    }

    /**
     * Logs a fixed line through Logger, then starts the intent unless it is null.
     */
    public static void startActivityLogged(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
