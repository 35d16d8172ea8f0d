/*
 * Pager adapter for the wallpaper details screen, with one page for each entry in
 * AppConfig.wallpaperList. Each page inflates its layout and loads the wallpaper into a
 * TouchImageView with Picasso and a placeholder, and the load callback receives the page's
 * progress bar. Tapping the image toggles the activity's bottom sheet through ImageClickListener.
 */
package app.gallery.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.utils.TouchImageView;
import com.google.android.gms.internal.measurement.m3_2;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import model.WallpaperItem;

public final class WallpaperDetailsPagerAdapter extends PagerAdapter {
    public final LayoutInflater inflater;
    public final WallPaperDetailsActivity activity;

    public WallpaperDetailsPagerAdapter(WallPaperDetailsActivity activity) {
        this.activity = activity;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        this.inflater = layoutInflater;
    }

    @Override
    public int getCount() {
        return com.app.utils.AppConfig.wallpaperList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so a view matches only
        // its own object.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = this.inflater;
        View page = layoutInflater.inflate(R.layout.layout_vp_wall, container, false);
        TouchImageView imageView = (TouchImageView) page.findViewById(R.id.iv_wall_details);
        ProgressBar progressBar = (ProgressBar) page.findViewById(R.id.pb_wall_details);
        // getCount and this lookup both read AppConfig.wallpaperList, so any change to that list
        // needs notifyDataSetChanged to keep the pages in step.
        RequestCreator request = Picasso.get().load(((WallpaperItem) com.app.utils.AppConfig.wallpaperList.get(position)).image);
        int placeholder = R.drawable.placeholder_wall;
        request.placeholder(placeholder);
        m3_2 callback = new m3_2(3, this, progressBar);
        request.into(imageView, callback);
        container.addView(page, 0);
        imageView.setOnClickListener(new ImageClickListener(this));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View page = (View) object;
        // The object is the view that instantiateItem added, so removing it takes the page out of
        // the container.
        container.removeView(page);
    }
}
