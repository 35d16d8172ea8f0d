/*
 * Binds WallpaperItem rows into a grid and, when AppConfig.adsRemoved is true, adds ad rows that
 * hold either one shared banner AdView or a native ad from a loader created on each bind.
 * onBindViewHolder takes the row type from getItemViewType and turns item positions into items
 * indexes for bindImage. bindImage sets the VIP badge, like state, sizes, image and listeners. The
 * banner field lives across binds and moves between ad rows, and onViewRecycled pauses or destroys
 * it when the row holding it is recycled.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.app.utils.DatabaseHelper;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import likes.LikeListener;
import listeners.ClickActionListener;
import model.WallpaperItem;

/**
 * Grid adapter for wallpaper items that, when AppConfig.adsRemoved is set, puts an ad row at every
 * tenth position (9, 19, 29...).
 */
public final class ImageWallAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList items;
    public final AdHelper2 uiHelper;
    /**
     * Checked with isFav to set each like button.
     */
    public final DatabaseHelper favorites;
    public final ClickActionListener clickListener;

    /**
     * One banner reused by every ad row; it stays null until the first banner bind and goes back
     * to null after a destroy.
     */
    public AdView adView;
    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;

    public ImageWallAdapter(Context context, ArrayList arrayList, ClickActionListener listener) {
        items = arrayList;
        this.context = context;
        favorites = new DatabaseHelper(context);
        uiHelper = new AdHelper2(context);
        clickListener = listener;
    }

    /**
     * pos is an items index already corrected for ad rows, and PositionClickListener reports this
     * same index.
     */
    public final void bindImage(RecyclerView.ViewHolder viewHolder, int pos) {
        WallViewHolder holder = (WallViewHolder) viewHolder;
        // The list is stored raw, so every entry must be a WallpaperItem or this cast throws.
        WallpaperItem wall = (WallpaperItem) items.get(pos);
        int vipFlag = wall.vip;
        String id = wall.id;
        String imageUrl = wall.image;
        // A VIP item shows the inactive icon when uiHelper holds an entry for its id and image,
        // and the active icon otherwise; non-VIP items use GONE, so the icon takes no space.
        if (vipFlag == 1) {
            if (uiHelper.containsEntry(id, imageUrl)) {
                holder.vipIcon.setImageResource(R.drawable.ic_vip_inactive);
            } else {
                holder.vipIcon.setImageResource(R.drawable.ic_vip);
            }
            holder.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }

        boolean isLiked = favorites.isFav(id);
        holder.likeButton.setLiked(isLiked);

        holder.categoryText.setVisibility(View.INVISIBLE);

        // The overlay spans the cell width and 30% of its height, cast down to int; with an
        // itemHeight of 400 it is 120 pixels tall and pinned to the bottom.
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(AppConfig.itemWidth, (int) (AppConfig.itemHeight * 0.3));
        overlayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        holder.view.setLayoutParams(overlayParams);

        RoundedImageView imageView = holder.image;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The params are rebuilt on every bind, so a recycled cell never keeps an older size.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(AppConfig.itemWidth, AppConfig.itemHeight));

        // Glide loads a 0.1-scale thumbnail first; in the Picasso branch, fit() scales the image
        // to the view's bounds. The URL is passed as stored, without encoding spaces.
        if (AppConfig.useThumbnail) {
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.placeholder_wall)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageView);
        } else {
            RequestCreator imageRequest = Picasso.get().load(imageUrl);
            imageRequest.fit();
            imageRequest.placeholder(R.drawable.placeholder_wall);
            imageRequest.into(imageView, null);
        }

        LikeListener listener = new FavoriteCallback(this, wall, holder);
        // The listener is replaced on every bind, so likes on a recycled cell act on its current
        // item.
        holder.likeButton.setOnLikeListener(listener);

        holder.image.setOnClickListener(new PositionClickListener(this, pos));
    }

    // With ads enabled, one ad row is added for every nine items.
    @Override
    public final int getItemCount() {
        // For example, 27 items give 27 + 3 = 30 rows, with ads at 9, 19 and 29.
        return AppConfig.adsRemoved ? (items.size() + (items.size() / 9)) : items.size();
    }

    @Override
    public final int getItemViewType(int pos) {
        if (AppConfig.adsRemoved) {
            // 1 marks an ad row and 0 an item row; onCreateViewHolder's check depends on these
            // values.
            return pos % 10 == 9? 1 : 0;
        } else {
            return 0;
        }
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        int type = getItemViewType(pos);
        getItemCount();
        if (type == 0) {
            if (AppConfig.adsRemoved) {
                // skip the ad rows that come before this position
                int newPos = pos - (pos / 10);
                // For example, position 15 follows one ad row (9), so it binds index 14; positions
                // below 9 have no ad row before them.
                if (pos >= 9) {
                    bindImage(viewHolder, newPos);
                } else {
                    bindImage(viewHolder, pos);
                }
            } else {
                bindImage(viewHolder, pos);
            }
        } else {
            AdViewHolder adHolder = (AdViewHolder) viewHolder;
            if (AppConfig.useMaxNative) {
                FrameLayout container = adHolder.adContainer;
                String unitId = AppConfig.maxNativeAdUnitId;
                nativeAdLoader = new MaxNativeAdLoader(unitId, context);
                // A new loader and a new NativeAdListener are made on each bind, and the listener
                // is given this row's container.
                nativeAdLoader.setNativeAdListener(new NativeAdListener(this, container, 3));
                nativeAdLoader.loadAd();

            } else {
                final int adHeight = 250;
                final int adWidth = 300;
                // Empties whatever an earlier bind left in the container before the banner is
                // added.
                adHolder.adContainer.removeAllViews();
                // The first banner bind creates the AdView at 300 by 250, attaches it here and
                // starts loading; later binds reuse it.
                if (adView == null) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView = new AdView(context);
                    adView.setAdUnitId(AppConfig.adUnitId);
                    adView.setAdSize(new AdSize(adWidth, adHeight));
                    adHolder.adContainer.addView(adView);
                    adView.loadAd(adRequest);
                    adView.setAdListener(new WallAdFailListener(this, adHolder));
                } else {
                    // A View can have only one parent, so the banner is detached from its previous
                    // row first; adding it while still attached would throw IllegalStateException.
                    ViewParent parent = adView.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(adView);
                    }
                    // Pairs with the pause that onViewRecycled may have applied.
                    adView.resume();
                    adHolder.adContainer.addView(adView);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        RecyclerView.ViewHolder holder;
        // pos holds the view type from getItemViewType: 0 inflates a wallpaper cell and any other
        // value an ad row.
        if (pos == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_image_wall_small, viewGroup, false);
            holder = new WallViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_adview, viewGroup, false);
            holder = new AdViewHolder(view);
        }
        return holder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        if (viewHolder instanceof AdViewHolder) {
            AdViewHolder holder = (AdViewHolder) viewHolder;
            FrameLayout adContainer = holder.adContainer;
            // Clearing the container lets the shared AdView be re-added elsewhere. It is paused or
            // destroyed only if this row still holds it; after destroy it is nulled so the next
            // bind builds a fresh one.
            boolean holdsBanner = adView != null && adView.getParent() == adContainer;
            adContainer.removeAllViews();
            if (holdsBanner) {
                if (!AppConfig.destroyAdOnRecycle) {
                    adView.pause();
                } else {
                    adView.destroy();
                    adView = null;
                }
            }
        }
    }
}
