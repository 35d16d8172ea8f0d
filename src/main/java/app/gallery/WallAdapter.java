/*
 * Shows model.WallpaperItem entries as fixed-size wallpaper cards. Each card has a VIP badge, a
 * like button whose state comes from a DatabaseHelper favorites store, and an image loaded with
 * Glide or Picasso depending on AppConfig.useThumbnail. When AppConfig.adsRemoved is set, every
 * tenth position is an ad slot, and data indices skip those slots. An ad slot either shares one
 * lazily created banner, which moves between containers and is paused or destroyed on recycle, or
 * starts a native ad load on each bind when AppConfig.useMaxNative is set.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;
import com.app.utils.AppConfig;
import com.app.utils.AdHelper2;
import com.app.utils.DatabaseHelper;

import java.util.ArrayList;

public final class WallAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast to model.WallpaperItem in bindItem.
     */
    public final ArrayList items;
    public final Context context;

    /**
     * Opened once per adapter from the context, then asked isFav on every bind.
     */
    public final DatabaseHelper favStore;
    /**
     * Its containsEntry(id, image) result decides which VIP icon a card shows.
     */
    public final AdHelper2 utilsHelper;

    public final listeners.ClickActionListener listener;

    /**
     * One banner shared by all ad slots. It is created on the first banner bind and nulled when
     * recycling destroys it.
     */
    public AdView adView;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    public WallAdapter(Context context, ArrayList items, listeners.ClickActionListener listener) {
        this.items = items;
        this.context = context;
        favStore = new DatabaseHelper(context);
        this.utilsHelper = new AdHelper2(context);
        this.listener = listener;
    }

    // IMAGE WALL

    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        WallViewHolder holder1 = ((WallViewHolder) holder);
        // position is an index into items, already shifted past any ad slots by onBindViewHolder.
        model.WallpaperItem item = (model.WallpaperItem) items.get(position);

        String id = item.id;
        // The badge appears only when vip is 1. The inactive icon is used when utilsHelper has an
        // entry for this id and image.
        if (item.vip == 1) {
            if (utilsHelper.containsEntry(id, item.image)) {
                holder1.vipIcon.setImageResource(R.drawable.ic_vip_inactive);
            } else {
                holder1.vipIcon.setImageResource(R.drawable.ic_vip);
            }
            holder1.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder1.vipIcon.setVisibility(View.GONE);
        }

        // Set on every bind because a recycled holder may still show the like state of an earlier
        // item.
        holder1.likeButton.setLiked(favStore.isFav(id));

        // INVISIBLE hides the category text but keeps its space in the layout, unlike GONE.
        holder1.categoryText.setVisibility(View.INVISIBLE);

        // The overlay strip is 30% of the card height, so an itemHeight of 400 gives a 120 pixel
        // strip pinned to the parent's bottom.
        double height = 0.3 * AppConfig.itemHeight;
        // The cast truncates, so an itemHeight of 405 gives 121.5 and a 121 pixel strip.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppConfig.itemWidth, (int) height);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        holder1.view.setLayoutParams(layoutParams);

        holder1.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image gets fresh layout params of exactly the configured card size on every bind.
        holder1.image.setLayoutParams(new RelativeLayout.LayoutParams(AppConfig.itemWidth, AppConfig.itemHeight));

        String imgUrl = item.image;

        if (AppConfig.useThumbnail) {
            // Glide first shows a half-resolution thumbnail, then the full image, and keeps both
            // on disk.
            com.bumptech.glide.Glide.with(context)
                    .load(imgUrl)
                    .thumbnail(0.5f)
                    .placeholder(R.drawable.placeholder_wall)
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(holder1.image);
        } else {

            com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(imgUrl);
            // Picasso neither reads this image from its memory cache nor stores it there, so every
            // bind fetches it again through the lower layers.
            imageRequest.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, com.squareup.picasso.MemoryPolicy.NO_STORE);
            imageRequest.placeholder(R.drawable.placeholder_wall);
            imageRequest.into(holder1.image, null);
        }

        // click listeners

        FavoriteListener likeListener = new FavoriteListener(this, item, holder1);
        holder1.likeButton.setOnLikeListener(likeListener);

        // The click listener gets the data index, not the adapter position.
        holder1.image.setOnClickListener(new WallClickListener(this, position));
    }

    /**
     * Return the size of the dataset plus the interleaved ad slots (invoked by the layout manager)
     */
    @Override
    public final int getItemCount() {
        if (AppConfig.adsRemoved) {
            // One slot is added for every nine items: 20 items give 20 + 20 / 9 = 22 positions,
            // with ads at 9 and 19.
            return items.size() + items.size() / 9;
        } else
            return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (AppConfig.adsRemoved) {
            // Marks positions 9, 19, 29 and so on, so each run of nine data positions is followed
            // by one slot.
            if (position % 10 == 9) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position, so ids shift whenever items or ad slots move.
        return position;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This
     * method should update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect
     * the item at the given position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        int itemCount = getItemCount();
        if (viewType == 0) {
            if (AppConfig.adsRemoved) {
                // Subtracts the slots that come before this position: position 12 gives 12 - 12 /
                // 10 = 11, since positions 10 to 12 hold items 9 to 11.
                int pos = position - (position / 10);
                // Below 9, position / 10 is 0, so both branches pass the same index.
                if (position >= 9) {
                    bindItem(holder, pos);
                } else {
                    bindItem(holder, position);
                }
            } else {
                bindItem(holder, position);
            }

        } else {
            // Only view type 1 reaches here, and onCreateViewHolder builds an AdViewHolder2 for
            // that type.
            AdViewHolder2 adHolder = ((AdViewHolder2) holder);
            if (!AppConfig.useMaxNative) {

                // Clears the container left over from an earlier bind of this holder.
                adHolder.adContainer.removeAllViews();

                if (adView == null) {

                    AdRequest adRequest = new AdRequest.Builder().build();

                    adView = new AdView(context);
                    adView.setAdUnitId(AppConfig.adUnitId);
                    adView.setAdSize(new AdSize(300, 250));
                    adHolder.adContainer.addView(adView);
                    adView.loadAd(adRequest);
                    adView.setAdListener(new WallAdapterAdListener(this, adHolder));

                } else {
                    // The banner may still sit in another slot, and a view with a parent cannot be
                    // added again, so it is detached first.
                    ViewGroup vg = (ViewGroup) adView.getParent();
                    if (vg != null) {
                        vg.removeView(adView);
                    }
                    // Pairs with the pause in onViewRecycled when the banner is kept rather than
                    // destroyed.
                    adView.resume();

                    adHolder.adContainer.addView(adView);
                }

            } else {
                FrameLayout adContainer = adHolder.adContainer;
                // A new loader is made on every native bind and replaces the field.
                nativeAdLoader = new MaxNativeAdLoader(AppConfig.maxNativeAdUnitId, context);
                nativeAdLoader.setNativeAdListener(new NativeAdListener(this, adContainer, 2));
                nativeAdLoader.loadAd();
            }

        }
    }

    /**
     * Inflates a wallpaper item view or an ad slot view depending on the view type.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        // View type 0 gets the wallpaper card, and any other value gets the same ad layout that
        // ImageListAdapter uses.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_image_wall_small, parent, false);

            holder = new WallViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_rv_adview, parent, false);
            holder = new AdViewHolder2(v);
        }

        return holder;
    }

    /**
     * Called when a view created by this adapter has been recycled.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof AdViewHolder2) {
            AdViewHolder2 adHolder = (AdViewHolder2) holder;
            // The shared banner may have moved on to a slot still on screen; only its own slot lets it go.
            boolean holdsBanner = null != adView && adView.getParent() == adHolder.adContainer;

            // The container is emptied whether or not it still holds the banner.
            adHolder.adContainer.removeAllViews();

            if (holdsBanner) {
                // Pausing keeps the banner for the next slot to resume; destroying it nulls the
                // field, so the next banner bind builds a new one.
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
