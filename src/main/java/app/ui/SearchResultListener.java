/*
 * Runs the tap and reward flow for FavoriteFragment over WallpaperItem entries. onItemClick stores
 * the item's vip flag in pageIndex, its id in title and its image in subtitle. A vip of 1 that
 * containsEntry does not report as unlocked shows the reward dialog through adLoader; otherwise
 * FavoriteFragment.openDetails is called directly. onAdFinished depends on title and subtitle from
 * the tap that came before it.
 */
package app.ui;

import android.os.Build;

import listeners.ActionListener;
import listeners.ClickActionListener;
import model.HistoryEntry;
import model.WallpaperItem;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;

public final class SearchResultListener implements ActionListener, ClickActionListener {
    public final FavoriteFragment fragment;
    /**
     * Only the "reward" tag is handled; the history entry is added only while
     * AppConfig.rewardEnabled is set.
     */
    @Override
    public final void onAdFinished(int position, String tag) {
        if (tag.equals("reward")) {
            if (AppConfig.rewardEnabled) { // make sure reward features is enabled
                AppConfig.recentItems.add(new HistoryEntry(fragment.title, fragment.subtitle));
            }
            FavoriteFragment.openDetails(fragment, position);
        }
    }
    @Override
    public final void onItemClick(int pos) {
        fragment.pageIndex = ((WallpaperItem) fragment.favorites.get(pos)).vip;
        fragment.title = ((WallpaperItem) fragment.favorites.get(pos)).id;
        fragment.subtitle = ((WallpaperItem) fragment.favorites.get(pos)).image;
        boolean unlocked = AdHelper2.containsEntry(fragment.title, fragment.subtitle);
        fragment.getClass();
        if (fragment.pageIndex == 1 && !unlocked) {
            fragment.adLoader.showVipRewardDialog(pos, "reward");
        } else {
            FavoriteFragment.openDetails(fragment, pos);
        }
    }
    /**
     * Leaves the fragment's views untouched.
     */
    @Override
    public final void onStart() {
        if (Build.VERSION.SDK_INT >= 24) {
            fragment.getActivity().isInMultiWindowMode();
            int defaultPageSize = AppConfig.defaultPageSize;
        }
    }

    public SearchResultListener(final FavoriteFragment owner) { this.fragment = owner ;
    }}
