/*
 * When a wallpaper page is selected, reads the pager's current item rather than the position
 * argument and loads that entry of AppConfig.wallpaperList into the details activity. The entry's
 * id and image become wallpaperId and wallpaperName, then the favourite icon, menu, rating,
 * compact view count and tags are refreshed and the view is recorded.
 */
package app.gallery.view;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.utils.AdHelper2;

import model.WallpaperItem;

public final class WallpaperPageListener implements ViewPager.OnPageChangeListener {
    public final WallPaperDetailsActivity activity;

    public WallpaperPageListener(WallPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        WallPaperDetailsActivity details = this.activity;
        int currentItem = details.viewPager.getCurrentItem();
        details.wallpaperId = ((WallpaperItem) com.app.utils.AppConfig.wallpaperList.get(currentItem)).id;
        details.wallpaperName = ((WallpaperItem) com.app.utils.AppConfig.wallpaperList.get(currentItem)).image;
        details.updateFavouriteIcon();
        details.updateMenuForItem(currentItem);
        // avgRate and views are parsed as numbers here, so a non-numeric string throws before the
        // tags are set and before recordView runs.
        details.ratingBar.setRating(Float.parseFloat(((WallpaperItem) com.app.utils.AppConfig.wallpaperList.get(currentItem)).avgRate));
        String views = ((WallpaperItem) com.app.utils.AppConfig.wallpaperList.get(currentItem)).views;
        TextView viewsText = details.viewsText;
        AdHelper2 helper = details.appUtils;
        Double viewCount = Double.parseDouble(views);
        helper.getClass();
        viewsText.setText(AdHelper2.formatCompact(viewCount));
        details.tagsText.setText(((WallpaperItem) com.app.utils.AppConfig.wallpaperList.get(currentItem)).tags);
        details.recordView(currentItem);
    }
}
