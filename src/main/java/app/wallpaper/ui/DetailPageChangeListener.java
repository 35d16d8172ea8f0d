/*
 * Keeps the details activity's current item in step with the pager. On each page selection it
 * stores the position and derives the image URL, id and VIP flag from that list item. It then
 * refreshes the buttons and logs a "view" action. Scroll callbacks only write a log line.
 */
package app.wallpaper.ui;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.app.utils.AppConfig;

import model.FourKItem;

public final class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Wallpaper4KDetailsActivity activity;

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int position) {
        activity.position = position;
        activity.position = position;
        Log.d("Main", "Current position: " + position);
        // The URL is the configured base followed by the item's path. The selected position must
        // be a valid index into imageList, or get throws.
        activity.imageUrl = AppConfig.imageBaseUrl + ((FourKItem) activity.imageList.get(activity.position)).path;
        activity.imageId = ((FourKItem) activity.imageList.get(activity.position)).id;
        activity.lockState = ((FourKItem) activity.imageList.get(activity.position)).vip;
        // Runs after lockState is set, so the buttons reflect the newly selected item.
        activity.updateButtons();
        activity.logAction(position, "view");
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        Log.e("scroll", "PageScrollStateChanged");
    }
    public DetailPageChangeListener(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity) {
        this.activity=wallpaper4KDetailsActivity;
    }
}
