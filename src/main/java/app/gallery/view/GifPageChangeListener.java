package app.gallery.view;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.utils.AdHelper;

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
        // be valid in gifList.
        int currentItem = details.viewPager.getCurrentItem();
        details.imageId = ((GifItem) com.app.utils.AppConfig.gifList.get(currentItem)).id;
        details.imageUrl = ((GifItem) com.app.utils.AppConfig.gifList.get(currentItem)).url;
        details.updateFavouriteIcon();
        details.updateMenuForItem(currentItem);
        // A non-numeric rating or view count throws NumberFormatException before the remaining
        // fields update.
        details.ratingBar.setRating(Float.parseFloat(((GifItem) com.app.utils.AppConfig.gifList.get(currentItem)).rating));
        String views = ((GifItem) com.app.utils.AppConfig.gifList.get(currentItem)).views;
        TextView viewsText = details.viewsText;
        AdHelper helper = details.appUtils;
        Double viewCount = Double.parseDouble(views);
        helper.getClass();
        viewsText.setText(AdHelper.formatCompact(viewCount));
        details.tagsText.setText(((GifItem) com.app.utils.AppConfig.gifList.get(currentItem)).tags);
        details.recordView(currentItem);
    }
}
