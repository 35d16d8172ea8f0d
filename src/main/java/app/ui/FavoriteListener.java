/*
 * Handles taps and reward-ad outcomes for FavoritesFragment. onItemClick stores the tapped GIF's
 * vip flag, id and image in the fragment. If vip is 1 and AdHelper2.containsEntry does not report
 * the id and image pair, it shows the reward dialog; otherwise it opens the details at once.
 * onAdFinished reuses the stored id and image, so it depends on the onItemClick that came before
 * it.
 */
package app.ui;

import android.os.Build;

import listeners.ActionListener;
import listeners.ClickActionListener;
import model.GifItem;
import model.HistoryEntry;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;

public final class FavoriteListener implements ActionListener, ClickActionListener {
    public final FavoritesFragment fragment;
    /**
     * Only the "reward" tag is acted on; other tags do nothing. With rewards enabled the pair is
     * added to recentItems, so containsEntry reports it unlocked on later taps.
     */
    @Override
    public final void onAdFinished(int position, String tag) {
        if (tag.equals("reward")) {
            if (AppConfig.rewardEnabled) { // make sure reward features is enabled
                AppConfig.recentItems.add(new HistoryEntry(fragment.gifId, fragment.gifUrl));
            }
            FavoritesFragment.openDetails(fragment, position);
        }
    }
    /**
     * Unlocked items with a vip of 1 skip the dialog, and so do items with a vip other than 1.
     */
    @Override
    public final void onItemClick(int pos) {
        // vip is used as the reward flag; 1 means locked until a reward is earned.
        fragment.rewardType = ((GifItem) fragment.favorites.get(pos)).vip;
        fragment.gifId = ((GifItem) fragment.favorites.get(pos)).id;
        fragment.gifUrl = ((GifItem) fragment.favorites.get(pos)).image;
        boolean unlocked = AdHelper2.containsEntry(fragment.gifId, fragment.gifUrl);
        fragment.getClass();
        if (fragment.rewardType == 1 && !unlocked) {
            fragment.adManager.showVipRewardDialog(pos, "reward");
        } else {
            FavoritesFragment.openDetails(fragment, pos);
        }
    }
    /**
     * Makes no change to the fragment's views.
     */
    @Override
    public final void onStart() {
        if (Build.VERSION.SDK_INT >= 24) {
            fragment.getActivity().isInMultiWindowMode();
            int pageSize = AppConfig.defaultPageSize;
        }
    }

    public FavoriteListener(final FavoritesFragment owner) { this.fragment = owner ;
    }}
