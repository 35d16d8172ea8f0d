/*
 * Callback for WallpaperFragment whose role is picked by kind: 0 for the ad helper, 1 for the feed
 * load, 3 for GIF taps, 4 for category taps, and any other value for the category load.
 * onItemClick with kind 3 runs the vip and unlock check; other kinds call showAdWithProgress with
 * the tag "cats". onAdFinished with "reward" records the unlock and opens the details. Any other
 * action stores the tapped category in AppConfig and opens the "search_gif" screen. onLoaded fills
 * items for kind 1 and gifs for other kinds, then installs the matching adapter.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import app.animation.AnimatedAdapter;
import app.animation.AnimationAdapter;
import app.gallery.GifCategoryAdapter;
import listeners.ActionListener;
import listeners.ListLoadListener;
import listeners.ClickActionListener;
import model.GifItem;
import model.GifCategory;
import model.HistoryEntry;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import java.util.ArrayList;

public final class WallpaperListener implements ActionListener, ListLoadListener, ClickActionListener {
    public final int kind;
    public final WallpaperFragment fragment;
    /**
     * Any action other than "reward" takes the category branch, where pos indexes fragment.gifs.
     */
    @Override
    public final void onAdFinished(int pos, String action) {
        if (action.equals("reward")) {
            if (AppConfig.rewardEnabled) { // make sure reward feature enabled
                // Records the GIF so containsEntry reports it unlocked on later taps.
                AppConfig.recentItems.add(new HistoryEntry(fragment.gifId, fragment.gifUrl));
            }
            WallpaperFragment.openDetails(fragment, pos);
        } else {
            AppConfig.categoryName = ((GifCategory) fragment.gifs.get(pos)).name;
            AppConfig.categoryId = ((GifCategory) fragment.gifs.get(pos)).id;
            fragment.adManager.openScreen("search_gif");
        }
    }
    /**
     * Both branches hide the progress bar first. A failed or empty result shows the empty view and
     * leaves the lists as they are. Results are appended rather than replacing the list, so two
     * successful calls of 10 items each leave 20.
     */
    @Override
    public final void onLoaded(boolean success, ArrayList list) {
        GifCategoryAdapter categoryAdapter;
        switch (kind) {
            case 1:
                fragment.progressBar.setVisibility(View.INVISIBLE);
                if (success && list.size() > 0) {
                    fragment.items.addAll(list);
                    fragment.showEmptyState(false);
                    fragment.populateAdapter();
                } else {
                    fragment.showEmptyState(true);
                }
                break;
            default:
                fragment.progressBar.setVisibility(View.INVISIBLE);
                if (success && list.size() > 0) {
                    WallpaperFragment wallpaperFragment = fragment;
                    wallpaperFragment.gifs.addAll(list);
                    wallpaperFragment.showEmptyState(false);
                    wallpaperFragment.getActivity();
                    ArrayList arrayList = fragment.gifs;
                    // Category taps reach a kind 4 listener, whose onItemClick takes the default
                    // branch.
                    categoryAdapter = new GifCategoryAdapter(arrayList, new WallpaperListener(fragment, 4));
                    AnimationAdapter animatedAdapter = new AnimatedAdapter(categoryAdapter);
                    animatedAdapter.firstOnly = true;
                    animatedAdapter.duration = 500;
                    animatedAdapter.interpolator = new OvershootInterpolator(0.9f);
                    // wallRecyclerView is the same view as recyclerView, so this adapter replaces
                    // the GIF grid's adapter.
                    fragment.wallRecyclerView.setAdapter(animatedAdapter);
                } else {
                    fragment.showEmptyState(true);
                }
                break;
        }
    }
    /**
     * The vip flag, id and image are stored in the fragment before the check, because onAdFinished
     * reads them after the reward dialog.
     */
    @Override
    public final void onItemClick(int pos) {
        switch (kind) {
            case 3:
                // vip is the reward flag here; a value of 1 marks a locked item.
                fragment.rewardType = ((GifItem) fragment.items.get(pos)).vip;
                fragment.gifId = ((GifItem) fragment.items.get(pos)).id;
                fragment.gifUrl = ((GifItem) fragment.items.get(pos)).image;
                boolean unlocked = AdHelper2.containsEntry(fragment.gifId, fragment.gifUrl);
                if (fragment.rewardType == 1 && !unlocked) {
                    fragment.adManager.showVipRewardDialog(pos, "reward");
                } else {
                    WallpaperFragment.openDetails(fragment, pos);
                }
                break;
            default:
                // The position is passed through as pos, and AppConfig.showCategoryAd is passed as
                // the last argument.
                fragment.adManager.showAdWithProgress(pos, "cats", true, true, AppConfig.showCategoryAd);
                break;
        }
    }
    /**
     * Kind 0 changes nothing; kind 1 shows the progress bar only while items is still empty; every
     * other kind shows it.
     */
    @Override
    public final void onStart() {
        switch (kind) {
            case 0:
                if (Build.VERSION.SDK_INT >= 24) {
                    fragment.getActivity().isInMultiWindowMode();
                    int pageSize = AppConfig.defaultPageSize;
                }
                break;
            case 1:
                if (fragment.items.size() == 0) {
                    fragment.progressBar.setVisibility(View.VISIBLE);
                }
                break;
            default:
                fragment.progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    public WallpaperListener(final WallpaperFragment owner, final int kind) { this.kind = kind
        ; this.fragment = owner ;
    }}
