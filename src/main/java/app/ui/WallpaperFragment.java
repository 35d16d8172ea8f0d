/*
 * Shows one remote GIF feed in a three-column grid, chosen by the "pos" argument: 0 for most
 * viewed, 1 for latest and 2 for most rated. With a network connection, onCreateView starts a
 * JsonLoadTask whose kind 1 WallpaperListener fills items and calls populateAdapter. Without a
 * connection it shows the empty view at once. Taps go through a kind 3 WallpaperListener, which
 * may ask for a reward ad before openDetails copies items into AppConfig.gifItems. The adapter's
 * banner is destroyed whenever the adapter is replaced or the view is torn down.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.AnimatedAdapter;
import app.animation.AnimationAdapter;
import app.gallery.GifsAdapter;
import app.task.JsonLoadTask;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.app.utils.DatabaseHelper;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public class WallpaperFragment extends Fragment {
    /**
     * Used both as the fragment argument key and as the intent extra key for the detail screen.
     */
    private static final String KEY_NAME = "pos";

    public GifsAdapter adapter;
    public AdHelper2 adManager;
    public ArrayList items;
    /**
     * Holds GifCategory entries loaded by a WallpaperListener of a kind other than 1; category
     * taps index it.
     */
    public ArrayList gifs;
    public String gifId;
    public String gifUrl;
    public GridLayoutManager layoutManager;
    /**
     * Feed selector from the arguments; it stays 0 when no arguments are given.
     */
    public int position;
    /**
     * rewardType, gifId and gifUrl hold the last tapped GIF, written by WallpaperListener kind 3
     * and read on the reward callback.
     */
    public int rewardType = 0;
    public ProgressBar progressBar;
    public View emptyView;
    public RecyclerView recyclerView;
    /**
     * Both this field and recyclerView are looked up from R.id.rv_wall, so they refer to the same
     * view, and an adapter set on either replaces the other's.
     */
    public RecyclerView wallRecyclerView;
    public View rootView;

    /**
     * The detail screen reads the list from the shared gifItems, so it is replaced before
     * starting; pos indexes items.
     */
    public static void openDetails(WallpaperFragment fragment, int pos) {
        // The intent carries pos under KEY_NAME.
        Intent intent = new Intent(fragment.getActivity(), GIFsDetailsActivity.class);
        intent.putExtra(KEY_NAME, pos);
        AppConfig.gifItems.clear();
        AppConfig.gifItems.addAll(fragment.items);
        startActivityLogged(fragment, intent);
    }

    /**
     * Does not touch the empty view; callers pair it with showEmptyState.
     */
    public final void populateAdapter() {
        // The banner of the adapter being replaced goes with it.
        if (adapter != null && adapter.adView != null) {
            adapter.adView.destroy();
        }
        adapter = new GifsAdapter(getActivity(), items, new WallpaperListener(this, 3));
        AnimationAdapter animatedAdapter = new AnimatedAdapter(adapter);
        animatedAdapter.firstOnly = true;
        animatedAdapter.duration = 500;
        animatedAdapter.interpolator = new OvershootInterpolator(0.9f);
        recyclerView.setAdapter(animatedAdapter);
    }

    /**
     * true shows the empty view and hides the grid; false does the reverse.
     */
    public final void showEmptyState(final boolean show) {
        if (show) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (adapter != null && adapter.adView != null) {
            adapter.adView.destroy();
            adapter.adView = null;
        }
    }

    /**
     * Rebuilds the adapter over the current items on each resume. Before the feed arrives, items
     * is empty and the grid simply has no rows.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (position == 0) {
            int pageSize = AppConfig.defaultPageSize;
        }
        if (items != null) {
            populateAdapter();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        MainActivity.exitPending = false;
        if (getArguments() != null) {
            position = getArguments().getInt(KEY_NAME);
        }
        // A kind 0 listener goes to the ad helper; its onStart leaves the progress bar alone.
        adManager = new AdHelper2(getActivity(), new WallpaperListener(this, 0));
        new DatabaseHelper(getActivity());
        items = new ArrayList();
        gifs = new ArrayList();
        emptyView = this.rootView.findViewById(R.id.lyt_no_item);
        progressBar = this.rootView.findViewById(R.id.pb_wall);
        layoutManager = new GridLayoutManager(getActivity(), 1);
        int pageSize = AppConfig.defaultPageSize;
        // Three columns; with ads removed, WallpaperSpanSizeLookup makes every tenth item span the
        // full row.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        if (AppConfig.adsRemoved) {
            layoutManager.setSpanSizeLookup(new WallpaperSpanSizeLookup());
        }
        wallRecyclerView = this.rootView.findViewById(R.id.rv_wall);
        wallRecyclerView.setHasFixedSize(true);
        recyclerView = this.rootView.findViewById(R.id.rv_wall);
        recyclerView.setHasFixedSize(true);
        if (adManager.isNetworkAvailable()) {
            JsonLoadTask jsonLoadTask = new JsonLoadTask(new WallpaperListener(this, 1));
            // Each feed has two URLs that differ only in the "&nogifcat" suffix.
            final String populurl1 = AppConfig.primaryBaseUrl + AppConfig.gifMostViewedQuery + "&nogifcat";
            final String populurl2 = AppConfig.primaryBaseUrl + AppConfig.gifMostViewedQuery;
            final String latesturl1 = AppConfig.primaryBaseUrl + AppConfig.latestGifQuery;
            final String latesturl2 = AppConfig.primaryBaseUrl + AppConfig.latestGifQuery + "&nogifcat";
            final String topurl1 = AppConfig.primaryBaseUrl + AppConfig.gifMostRatedQuery;
            final String topurl2 = AppConfig.primaryBaseUrl + AppConfig.gifMostRatedQuery + "&nogifcat";

            int pos2 = position;
            // The layout manager is set only in these three branches; a position outside 0 to 2
            // starts no load and leaves the grid without one.
            if (pos2 == 0) {
                recyclerView.setLayoutManager(layoutManager);
                // Every feed adds "&nogifcat" unless useAltUrl is set.
                if (AppConfig.useAltUrl) {
                    jsonLoadTask.execute(new String[]{populurl2});
                } else {
                    jsonLoadTask.execute(new String[]{populurl1});
                }
            } else if (pos2 == 1) {
                recyclerView.setLayoutManager(layoutManager);
                // For the latest feed, useAltUrl selects the URL without the suffix, matching the
                // other two feeds.
                if (AppConfig.useAltUrl) {
                    jsonLoadTask.execute(new String[]{latesturl1});
                } else {
                    jsonLoadTask.execute(new String[]{latesturl2});
                }
            } else if (pos2 == 2) {
                recyclerView.setLayoutManager(layoutManager);
                if (AppConfig.useAltUrl) {
                    jsonLoadTask.execute(new String[]{topurl1});
                } else {
                    jsonLoadTask.execute(new String[]{topurl2});
                }
            }
        } else {
            // Offline: the empty view is shown and the progress bar is hidden without any request
            // being made.
            showEmptyState(true);
            progressBar.setVisibility(View.INVISIBLE);
        }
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
