/*
 * Drives the wallpaper search screen by handling result taps, the reward or ad step a tap leads
 * to, and result loading. onItemClick stores the tapped item's vip, id and image on the activity,
 * and onAdFinished reads keyword and label back, so a tap must come before its ad completion. Kind
 * matters only in onStart.
 */
package app.gallery.view;

import android.os.Build;
import android.view.View;

import com.app.gallery.wallpaper.Activity.SearchWallActivity;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;

import listeners.ActionListener;
import listeners.ClickActionListener;
import listeners.ListLoadListener;
import model.HistoryEntry;
import model.WallpaperItem;

import java.util.ArrayList;

public final class SearchWallCallback implements ActionListener, ListLoadListener, ClickActionListener {
    /**
     * Non-zero kinds make onStart clear the list and show the progress bar.
     */
    public final int kind;
    public final SearchWallActivity activity;

    @Override
    public final void onAdFinished(int position, String action) {
        // A null action throws NullPointerException here, before any comparison.
        action.getClass();
        boolean equals = action.equals("reward");
        SearchWallActivity activity = this.activity;
        // Tags other than "reward" and "item" return without opening anything.
        if (!equals) {
            if (action.equals("item")) {
                SearchWallActivity.openDetails(activity, position);
            }
        } else {
            // When rewards are enabled, the keyword and label saved by onItemClick go into the
            // shared recentItems list before details open.
            if (AppConfig.rewardEnabled) {
                AppConfig.recentItems.add(new HistoryEntry(activity.keyword, activity.label));
            }
            SearchWallActivity.openDetails(activity, position);
        }
    }

    @Override
    public final void onItemClick(int i) {
        SearchWallActivity activity = this.activity;
        activity.pageCount = ((WallpaperItem) activity.items.get(i)).vip;
        activity.keyword = ((WallpaperItem) activity.items.get(i)).id;
        String label = ((WallpaperItem) activity.items.get(i)).image;
        activity.label = label;
        AdHelper2 appHelper = activity.appHelper;
        String keyword = activity.keyword;
        appHelper.getClass();
        boolean contains = AdHelper2.containsEntry(keyword, label);
        activity.getClass();
        // Example: an item with vip 1 whose pair AdHelper2 does not yet contain gets the reward
        // dialog; vip 0, or a pair it already contains, shows an ad, or opens details at once when
        // ads are removed.
        if (activity.pageCount == 1 && !contains) {
            // The "reward" tag comes back through onAdFinished once the reward dialog
            // finishes.
            activity.appHelper.showVipRewardDialog(i, "reward");
        } else if (!AppConfig.adsRemoved) {
            activity.appHelper.showAdWithProgress(i, "item", true, false, AppConfig.showDetailAd);
        } else {
            SearchWallActivity.openDetails(activity, i);
        }
    }

    @Override
    public final void onStart() {
        int kind = this.kind;
        SearchWallActivity activity = this.activity;
        switch (kind) {
            case 0:
                if (Build.VERSION.SDK_INT >= 24) {
                    activity.isInMultiWindowMode();
                    int version = AppConfig.appVersion;
                    return;
                }
                return;
            default:
                activity.items.clear();
                activity.recyclerView.setVisibility(View.GONE);
                activity.progressBar.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onLoaded(boolean success, ArrayList results) {
        SearchWallActivity activity = this.activity;
        activity.progressBar.setVisibility(View.INVISIBLE);
        // success is checked first, so results is not read after a failed load; an empty result
        // shows the empty view and hides the list.
        if (success && results.size() > 0) {
            activity.items.addAll(results);
            activity.emptyView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.setupAdapter();
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
        }
    }

    public SearchWallCallback(SearchWallActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
}
