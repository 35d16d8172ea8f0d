/*
 * Shows GifItem rows in a RecyclerView and, when AppConfig.adsRemoved is true, adds ad rows at
 * positions 9, 19, 29 and so on. onBindViewHolder maps every other position back to an items index
 * before it calls bindItem. An ad row either builds a new native ad loader on each bind or reuses
 * one banner AdView kept in a field, and onViewRecycled pauses or destroys that banner when the
 * row holding it leaves.
 */
package app.gallery;

import android.content.Context;
import android.net.Uri;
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
import com.like.LikeButton;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import likes.LikeListener;
import listeners.ClickActionListener;
import model.GifItem;

/**
 * Same ad-row layout as ImageWallAdapter, with a row at every tenth position when adsRemoved is
 * set. Items here are GifItem.
 */
public final class GifsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;
    public final AdHelper2 uiHelper;
    /**
     * Read by bindItem to set each like button and reached by GifLikeListener through this field
     * to store or remove favorites.
     */
    public final DatabaseHelper favorites;
    public final ClickActionListener clickListener;
    /**
     * One banner shared by every ad row; null until the first banner bind and again after a
     * destroy on recycle.
     */
    public AdView adView;
    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;

    public GifsAdapter(Context context, ArrayList arrayList, ClickActionListener listener) {
        items = arrayList;
        this.context = context;
        this.favorites = new DatabaseHelper(context);
        this.uiHelper = new AdHelper2(context);
        this.clickListener = listener;
    }

    /**
     * pos is an index into items that is already corrected for ad rows, and the click listener
     * reports this same index.
     */
    public final void bindItem(RecyclerView.ViewHolder viewHolder, int pos) {
        GifViewHolder holder = (GifViewHolder) viewHolder;
        GifItem item = (GifItem) items.get(pos);
        LikeButton likeButton = holder.likeButton;
        String id = item.id;
        boolean isLiked = favorites.isGifFav(id);
        likeButton.setLiked(isLiked);
        holder.category.setVisibility(View.INVISIBLE);
        int vipFlag = item.vip;
        // image is used both as the key for the VIP check and as the full image URL.
        String imageUrl = item.image;
        // A VIP item shows the inactive badge when uiHelper holds an entry for its id and image,
        // and the active badge otherwise; non-VIP items use GONE, so the badge takes no space.
        if (vipFlag == 1) {
            if (uiHelper.containsEntry(id, imageUrl)) {
                holder.vipBadge.setImageResource(R.drawable.ic_vip_inactive);
            } else {
                holder.vipBadge.setImageResource(R.drawable.ic_vip);
            }
            holder.vipBadge.setVisibility(View.VISIBLE);
        } else {
            holder.vipBadge.setVisibility(View.GONE);
        }
        // The overlay is sized itemWidth on both sides and aligned to the bottom of the cell.
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(AppConfig.itemWidth, AppConfig.itemWidth);
        overlayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        holder.wallView.setLayoutParams(overlayParams);

        ImageView imageView = holder.image;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The params are rebuilt on every bind, so a recycled cell never keeps an older size.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(AppConfig.itemWidth, AppConfig.itemHeight));
        Uri fullImageUrl = Uri.parse(imageUrl.replace(" ", "%20"));
        Uri thumbUrl = Uri.parse(item.thumb.replace(" ", "%20"));

        // The thumb URL is loaded as a separate thumbnail request, which Glide can show while the
        // full image is still loading.
        Glide.with(imageView.getContext())
                .load(fullImageUrl)
                .thumbnail(Glide.with(context).load(thumbUrl))
                .placeholder(R.drawable.placeholder_wall)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(new ImageLoadListener(holder))
                .into(imageView);

        LikeListener listener = new GifLikeListener(this, item, holder);
        holder.likeButton.setOnLikeListener(listener);

        imageView.setOnClickListener(new GifClickListener(this, pos));
    }

    // With ads enabled, one ad row is added for every nine items.
    @Override
    public final int getItemCount() {
        // For example, 20 items give 20 + 2 = 22 rows, with ads at 9 and 19; fewer than 9 items
        // add no ad rows.
        return AppConfig.adsRemoved ? (items.size() + (items.size() / 9)) : items.size();
    }

    @Override
    public final int getItemViewType(int pos) {
        if (AppConfig.adsRemoved) {
            // 1 marks an ad row and 0 an item row; onCreateViewHolder relies on these values.
            return pos % 10 == 9 ? 1 : 0;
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
                // For example, position 23 has two ad rows before it (9 and 19), so it binds index
                // 21; below 9 no ad row comes before, so the position is used as it is.
                if (pos >= 9) {
                    bindItem(viewHolder, newPos);
                } else {
                    bindItem(viewHolder, pos);
                }
            } else {
                bindItem(viewHolder, pos);
            }
        } else {
            AdViewHolder2 adHolder = (AdViewHolder2) viewHolder;
            if (AppConfig.useMaxNative) {
                FrameLayout container = adHolder.adContainer;
                String unitId = AppConfig.maxNativeAdUnitId;
                // A new loader and a new NativeAdListener are made on each bind, and the listener
                // is given this row's container.
                nativeAdLoader = new MaxNativeAdLoader(unitId, context);
                nativeAdLoader.setNativeAdListener(new NativeAdListener(this, container, 1));
                nativeAdLoader.loadAd();
            } else {
                final int adHeight = 250;
                final int adWidth = 300;
                adHolder.adContainer.removeAllViews();
                // The first banner bind builds the AdView at 300 by 250, attaches it to this row
                // and starts loading; later binds reuse the same view.
                if (adView == null) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView = new AdView(context);
                    adView.setAdUnitId(AppConfig.adUnitId);
                    adView.setAdSize(new AdSize(adWidth, adHeight));
                    adHolder.adContainer.addView(adView);
                    adView.loadAd(adRequest);
                    adView.setAdListener(new GifAdFailListener(this, adHolder));
                } else {
                    // A View can have only one parent, so the banner is removed from the row that
                    // last held it; adding it while still attached would throw
                    // IllegalStateException.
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
        // pos holds the view type from getItemViewType: 0 inflates an item cell and any other
        // value an ad row.
        if (pos == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_image_gifs_small, viewGroup, false);
            holder = new GifViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rv_adview, viewGroup, false);
            holder = new AdViewHolder2(view);
        }
        return holder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        if (viewHolder instanceof AdViewHolder2) {
            AdViewHolder2 holder = (AdViewHolder2) viewHolder;
            FrameLayout adContainer = holder.adContainer;
            // The shared banner may have moved on to a row still on screen; only its own row lets it go.
            boolean holdsBanner = adView != null && adView.getParent() == adContainer;
            adContainer.removeAllViews();
            // The banner is paused for reuse when AppConfig.destroyAdOnRecycle is false; otherwise
            // it is destroyed and the field is set to null, so the next banner bind builds and
            // loads a new one.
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
