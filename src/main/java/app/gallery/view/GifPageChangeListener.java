/*
 * Keeps the GIF details screen in step with its pager. When a page is selected it copies that
 * GIF's id and image URL into the activity and refreshes the favourite icon and menu. It then
 * fills in the rating, the compact view count and the tags, and finally records the view. All of
 * this data comes from the shared AppConfig.gifItems list, whose order has to match the pager's
 * pages.
 */
package app.gallery.view;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.utils.AdHelper2;

import model.GifItem;

public final class GifPageChangeListener implements ViewPager.OnPageChangeListener {
    public final GIFsDetailsActivity activity;

    public GifPageChangeListener(GIFsDetailsActivity activity) {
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
        GIFsDetailsActivity details = this.activity;
        // This reads the pager's current item rather than the position argument, so the index must
        // be valid in gifItems.
        int currentItem = details.vpWallpaper.getCurrentItem();
        details.id = ((GifItem) com.app.utils.AppConfig.gifItems.get(currentItem)).id;
        details.url = ((GifItem) com.app.utils.AppConfig.gifItems.get(currentItem)).image;
        details.updateFavouriteIcon();
        details.updateMenuForItem(currentItem);
        // avgRate and views are strings parsed here, so a non-numeric value throws
        // NumberFormatException and the tags and recordView steps never run.
        details.ratingBar.setRating(Float.parseFloat(((GifItem) com.app.utils.AppConfig.gifItems.get(currentItem)).avgRate));
        String views = ((GifItem) com.app.utils.AppConfig.gifItems.get(currentItem)).views;
        TextView viewsText = details.tv_wall_details_views;
        AdHelper2 helper = details.adHelper;
        Double viewCount = Double.parseDouble(views);
        helper.getClass();
        viewsText.setText(AdHelper2.formatCompact(viewCount));
        details.tv_wall_details_tags.setText(((GifItem) com.app.utils.AppConfig.gifItems.get(currentItem)).tags);
        details.recordView(currentItem);
    }
}
