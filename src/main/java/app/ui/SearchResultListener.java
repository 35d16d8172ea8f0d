package app.ui;

import android.os.Build;

import app.listener.ActionListener;
import app.listener.ClickActionListener;
import app.model.HistoryEntry;
import app.model.WallpaperItem;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;

/**
 * Same reward flow as FavoriteListener, but over WallpaperItem rows, using pageIndex as the lock
 * flag.
 */
public final class SearchResultListener implements ActionListener, ClickActionListener {
    public final FavoriteFragment fragment;
    @Override
    public final void onItemAction(int position, String tag) {
        if (tag.equals("reward")) {
            if (AppConfig.rewardEnabled) { // make sure reward features is enabled
                AppConfig.rewardHistory.add(new HistoryEntry(fragment.title, fragment.subtitle));
            }
            FavoriteFragment.openDetails(fragment, position);
        }
    }
    @Override
    public final void onItemSelected(int pos) {
        // pos must index favorites; title and subtitle together form the unlock key.
        fragment.pageIndex = ((WallpaperItem) fragment.favorites.get(pos)).pageIndex;
        fragment.title = ((WallpaperItem) fragment.favorites.get(pos)).title;
        fragment.subtitle = ((WallpaperItem) fragment.favorites.get(pos)).subtitle;
        boolean unlocked = AdHelper2.containsEntry(fragment.title, fragment.subtitle);
        fragment.getClass();
        // pageIndex 1 with no stored unlock asks for a reward first.
        if (fragment.pageIndex == 1 && !unlocked) {
            fragment.adLoader.showRewardDialog(pos, "reward");
        } else {
            FavoriteFragment.openDetails(fragment, pos);
        }
    }
    @Override
    public final void onStart() {
        if (Build.VERSION.SDK_INT >= 24) {
            fragment.getActivity().isInMultiWindowMode();
            int defaultPageSize = AppConfig.defaultPageSize;
        }
    }

    public SearchResultListener(final FavoriteFragment owner) { this.fragment = owner ;
    }}
