/*
 * Builds one full-screen ImageView per 4K item for the details ViewPager and removes it again when
 * the page is dropped. The page count and each image path come straight from the activity's
 * imageList.
 */
package app.wallpaper.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.app.utils.AppConfig;
import com.bumptech.glide.Glide;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import model.FourKItem;

/**
 * The 4K details pages: one image per item of the activity's imageList; a tap toggles the bottom
 * sheet.
 */
public final class DetailPagerAdapter extends PagerAdapter {
    public final Wallpaper4KDetailsActivity activity;

    public DetailPagerAdapter(Wallpaper4KDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // Read live from the activity, so the page count follows the size of the shared list.
        return activity.imageList.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page view itself is returned as the key in instantiateItem, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setOnClickListener(new BottomSheetToggleListener(activity));
        // The item's path is appended to AppConfig.imageBaseUrl, and the placeholder shows until
        // the image arrives.
        Glide.with(activity).load(AppConfig.imageBaseUrl + ((FourKItem) activity.imageList.get(position)).path)
                .placeholder(R.drawable.placeholder).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, so pages never pile up in the
        // container.
        container.removeView((View) object);
    }
}
