/*
 * Supplies the GIF details pager with one inflated page per entry in the shared gifItems list.
 * instantiateItem inflates a page, hands its image view and loading bar to an ImageLoadTask keyed
 * by the page index, and makes a tap on the image toggle the bottom sheet. destroyItem removes
 * that same view, which also serves as the page key.
 */
package app.gallery.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.utils.AppConfig;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

/**
 * Each page starts its own background load, and the page count follows the shared gifItems.
 */
public final class GifPagerAdapter extends PagerAdapter {
    public final GIFsDetailsActivity activity;
    public final LayoutInflater inflater;

    public GifPagerAdapter(GIFsDetailsActivity detailsActivity) {
        this.activity = detailsActivity;
        this.inflater = detailsActivity.getLayoutInflater();
    }

    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = inflater.inflate(R.layout.layout_vp_gif, viewGroup, false);
        ImageView imageView = inflate.findViewById(R.id.imagegif);
        // The page index travels as a string and is parsed back into the gifItems index.
        new ImageLoadTask(this, imageView, inflate.findViewById(R.id.loading)).execute(new String[]{String.valueOf(i)});
        viewGroup.addView(inflate, 0);
        imageView.setOnClickListener(new BottomSheetToggleListener(this));
        return inflate;
    }

    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    public final int getCount() {
        return AppConfig.gifItems.size();
    }

    /**
     * instantiateItem returns the inflated view itself as the page key, so a page matches only its
     * own view.
     */
    public final boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }
}
