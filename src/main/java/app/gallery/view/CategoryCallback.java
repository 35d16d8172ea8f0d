/*
 * Handles events from a WallpaperByCatActivity's category screen, and the kind given at
 * construction selects what onStart does. When onStart runs with a non-zero kind and no wallpapers
 * are loaded yet, it clears the category's cached rows and shows the progress bar. onLoaded then
 * appends the fetched items and swaps the empty view for the list. onItemClick stores the tapped
 * item's vip flag, id and image on the activity, and onAdFinished later reads them to record the
 * unlock before opening the details screen.
 */
package app.gallery.view;

import android.os.Build;
import android.view.View;

import com.app.gallery.wallpaper.Activity.WallpaperByCatActivity;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.app.utils.DatabaseHelper;

import java.util.ArrayList;

import listeners.ActionListener;
import listeners.ClickActionListener;
import listeners.ListLoadListener;
import model.HistoryEntry;
import model.WallpaperItem;

public final class CategoryCallback implements ActionListener, ListLoadListener, ClickActionListener {
    public final int kind;
    public final WallpaperByCatActivity activity;

    public CategoryCallback(WallpaperByCatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        int kind = this.kind;
        WallpaperByCatActivity catActivity = this.activity;
        if (kind == 0) {
            if (Build.VERSION.SDK_INT >= 24) {
                catActivity.isInMultiWindowMode();
                int appMode = AppConfig.appMode;
            }
        } else {
            // Cached rows are cleared and the progress bar shown only while the activity's
            // wallpaper list is empty.
            if (catActivity.wallpapers.size() == 0) {
                DatabaseHelper db = catActivity.dbHelper;
                String categoryId = catActivity.categoryId;
                db.getClass();
                // Single quotes in the category id are doubled so it fits inside the SQL string
                // literal; for example 7'a is written as '7''a'.
                db.execSql("delete from 'catlist' where cid= '" + String.valueOf(categoryId).replace("'", "''") + "'");
                catActivity.progressBar.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onLoaded(boolean success, ArrayList items) {
        WallpaperByCatActivity catActivity = this.activity;
        // An empty or failed load shows the empty view.
        catActivity.progressBar.setVisibility(View.INVISIBLE);
        if (success && items.size() > 0) {
            // Items are appended rather than replaced, and setupAdapter runs again after each
            // successful load.
            catActivity.wallpapers.addAll(items);
            catActivity.emptyView.setVisibility(View.GONE);
            catActivity.recyclerView.setVisibility(View.VISIBLE);
            catActivity.setupAdapter();
        } else {
            catActivity.emptyView.setVisibility(View.VISIBLE);
            catActivity.recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemClick(int position) {
        WallpaperByCatActivity catActivity = this.activity;
        int premium = ((WallpaperItem) catActivity.wallpapers.get(position)).vip;
        // pageIndex receives the item's vip flag, and a value of 1 marks a premium item at the
        // check below.
        catActivity.pageIndex = premium;
        String value = ((WallpaperItem) catActivity.wallpapers.get(position)).id;
        catActivity.cachedName = value;
        value = ((WallpaperItem) catActivity.wallpapers.get(position)).image;
        catActivity.cachedId = value;
        AdHelper2 helper = catActivity.appUtils;
        value = catActivity.cachedName;
        helper.getClass();
        // The id and image pair just cached decides whether AdHelper2 already treats the item as
        // unlocked.
        boolean unlocked = AdHelper2.containsEntry(value, catActivity.cachedId);
        catActivity.getClass();
        // A premium item that is not unlocked shows the reward dialog tagged "reward", which
        // onAdFinished matches before opening the details; any other item opens at once.
        if (catActivity.pageIndex == 1 && !unlocked) {
            catActivity.appUtils.showVipRewardDialog(position, "reward");
        } else {
            WallpaperByCatActivity.openDetails(catActivity, position);
        }

    }

    @Override
    public void onAdFinished(int position, String type) {
        if (type.equals("reward")) {
            // The unlock is saved only when rewardEnabled is set; the details screen opens either
            // way.
            if (AppConfig.rewardEnabled) {
                ArrayList unlockedList = AppConfig.recentItems;
                // The entry pairs the item's id and image as cached by onItemClick, the same pair
                // that was passed to containsEntry.
                HistoryEntry entry = new HistoryEntry(this.activity.cachedName, this.activity.cachedId);
                unlockedList.add(entry);
            }

            WallpaperByCatActivity.openDetails(this.activity, position);
        }

    }
}
