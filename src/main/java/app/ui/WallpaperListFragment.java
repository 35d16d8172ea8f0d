/*
 * Lists one wallpaper tab chosen by the "pos" argument and opens the tapped item. A single
 * Callbacks object serves as the load listener, the grid's click listener and the ad helper's
 * listener, so all of them share items and the views. onCreateView sets up the grid and either
 * starts a JsonLoadTask or, offline, calls onLoaded(false, null) at once. A plain tap opens the
 * details at once. A gated VIP tap opens them only after onAdFinished reports "reward".
 * openDetails copies items into the shared AppConfig.wallpaperList.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ImageWallAdapter;
import app.task.JsonLoadTask;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;
import listeners.ActionListener;
import listeners.ClickActionListener;
import listeners.ListLoadListener;
import model.HistoryEntry;
import model.WallpaperItem;

import java.util.ArrayList;

/**
 * One of WallpaperActivity's tabs, by argument "pos": 0 latest, 1 most viewed, 2 most rated
 * wallpapers. A tap opens the wallpaper's details; a VIP one not yet unlocked asks for a rewarded
 * ad first. Offline it shows the empty view.
 */
public final class WallpaperListFragment extends Fragment {
    /**
     * Indexed by the "pos" argument, so the order must stay latest, most viewed, most rated; a pos
     * outside 0 to 2 throws.
     */
    public static final String[] QUERIES = {AppConfig.latestQuery, AppConfig.wallpaperMostViewedQuery, AppConfig.wallpaperMostRatedQuery};
    /**
     * The adapter is given this same list, so appending to it and calling notifyDataSetChanged is
     * enough to redraw the grid.
     */
    public final ArrayList items = new ArrayList();
    public AdHelper2 adHelper;
    public ImageWallAdapter adapter;
    public View progressBar, emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        Callbacks callbacks = new Callbacks();
        adHelper = new AdHelper2(getActivity(), callbacks);
        progressBar = root.findViewById(R.id.pb_wall);
        emptyView = root.findViewById(R.id.lyt_no_item);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // The custom span lookup is installed only when ads are removed; otherwise every cell
        // takes one of the three spans.
        if (AppConfig.adsRemoved) {
            layoutManager.setSpanSizeLookup(new WallpaperSpanSizeLookup());
        }
        adapter = new ImageWallAdapter(getActivity(), items, callbacks);
        RecyclerView recyclerView = root.findViewById(R.id.rv_wall);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        if (adHelper.isNetworkAvailable()) {
            // getArguments() must hold "pos", or the index lookup fails.
            new JsonLoadTask(callbacks).execute(AppConfig.primaryBaseUrl + QUERIES[getArguments().getInt("pos")]);
        } else {
            // Going through onLoaded with false hides the progress bar and, since items is still
            // empty, shows the empty view.
            callbacks.onLoaded(false, null);
        }
        return root;
    }

    /** Fills AppConfig.wallpaperList with this tab's items and opens the one at pos. */
    public void openDetails(int pos) {
        AppConfig.wallpaperList.clear();
        AppConfig.wallpaperList.addAll(items);
        startActivity(new Intent(getActivity(), WallPaperDetailsActivity.class).putExtra("pos", pos));
    }

    /** The list load, the grid's taps and the ad gate (onStart does nothing for any of them). */
    public final class Callbacks implements ListLoadListener, ClickActionListener, ActionListener {
        @Override
        public void onStart() {
        }

        @Override
        public void onLoaded(boolean success, ArrayList list) {
            progressBar.setVisibility(View.GONE);
            // On failure list is never read, so the null passed by the offline path is harmless.
            if (success) {
                items.addAll(list);
                adapter.notifyDataSetChanged();
            }
            // Judged on items, not on the new list, so a failed load after an earlier success
            // keeps the grid and hides the empty view.
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onItemClick(int pos) {
            WallpaperItem item = (WallpaperItem) items.get(pos);
            if (item.vip == 1 && !AdHelper2.containsEntry(item.id, item.image)) {
                adHelper.showVipRewardDialog(pos, "reward");
            } else {
                openDetails(pos);
            }
        }

        @Override
        public void onAdFinished(int pos, String type) {
            // Only the "reward" type acts here; any other finished ad leaves the screen as it is.
            if (type.equals("reward")) {
                WallpaperItem item = (WallpaperItem) items.get(pos);
                // The id and image pair is stored only while rewards are enabled, but the details
                // open either way.
                if (AppConfig.rewardEnabled) {
                    AppConfig.recentItems.add(new HistoryEntry(item.id, item.image));
                }
                openDetails(pos);
            }
        }
    }
}
