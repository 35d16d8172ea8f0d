/*
 * Shows model.FourKItem entries as image cards loaded with Glide, each with a live badge and a VIP
 * badge. When AppConfig.adsRemoved is set, every seventh position becomes an ad slot, and data
 * indices are shifted so that they skip those slots. An ad slot either shares one lazily created
 * 300x250 banner, which is moved between slot containers and paused or destroyed on recycle, or
 * starts a fresh native ad load on each bind when AppConfig.useMaxNative is set.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;
import com.app.utils.AppConfig;

import java.util.ArrayList;
import java.util.List;

import listeners.ClickActionListener;

public final class ImageListAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast to model.FourKItem in bindItem.
     */
    public final List items;
    public final Context context;
    /**
     * Not set by the constructor; callers assign it directly.
     */
    public ClickActionListener listener;

    /**
     * One banner shared by all ad slots. It is created on the first banner bind, moved into
     * whichever slot binds next, and nulled when recycling destroys it.
     */
    public AdView adView;
    /**
     * Replaced on each native ad bind, so only the most recent loader stays referenced.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    public ImageListAdapter(FragmentActivity context, ArrayList items, int spanCount) {
        this.context = context;
        this.items = items;
    }

    /**
     * pos is an index into items, not an adapter position; a negative pos leaves the holder
     * untouched.
     */
    public final void bindItem(RecyclerView.ViewHolder holder, int pos) {
        if (pos >= 0) {
            ImageViewHolder holder1 = ((ImageViewHolder) holder);
            // The base URL and the path are joined by plain concatenation, so any separator must
            // already be part of one of them.
            final String imgUrl = AppConfig.imageBaseUrl + ((model.FourKItem) items.get(pos)).path;

            com.bumptech.glide.Glide.with(context)
                    .load(imgUrl)
                    .placeholder(R.drawable.placeholder)
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .listener(new HolderLoadListener(holder1))
                    .into(holder1.image);
            String title = ((model.FourKItem) items.get(pos)).name;
            holder1.titleText.setText(title);

            int status = ((model.FourKItem) items.get(pos)).vip;
            // Any type other than "photo" shows the live icon; a null type throws here.
            boolean isImage = ((model.FourKItem) items.get(pos)).type.equals("photo");
            if (isImage) {
                holder1.liveIcon.setVisibility(View.GONE);
            } else {
                holder1.liveIcon.setImageResource(R.drawable.ic_live);
                holder1.liveIcon.setVisibility(View.VISIBLE);
            }

            // The VIP icon shows only when vip is 1; unlocked then picks which icon.
            if (status == 1) {
                if (((model.FourKItem) items.get(pos)).unlocked) {
                    holder1.vipIcon.setImageResource(R.drawable.ic_vip_inactive);
                } else {
                    holder1.vipIcon.setImageResource(R.drawable.ic_vip);
                }
                holder1.vipIcon.setVisibility(View.VISIBLE);
            } else {
                holder1.vipIcon.setVisibility(View.GONE);
            }

            // click listeners
            ImageClickListener onClickListener = new ImageClickListener(this, pos);
            // The listener is built with the data index pos, not with the adapter position.
            holder1.image.setOnClickListener(onClickListener);
        }
    }

    /**
     * Return the size of the dataset plus the interleaved ad slots (invoked by the layout manager)
     */
    @Override
    public final int getItemCount() {
        if (AppConfig.adsRemoved) {
            // One slot is added for every six items, using integer division: 13 items give 13 + 13
            // / 6 = 15 positions, and 5 items give 5.
            return items.size() + items.size() / 6;
        } else {
            return items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (AppConfig.adsRemoved) {
            // Marks positions 6, 13, 20 and so on, so each run of six data positions is followed
            // by one slot, matching the count from getItemCount.
            if (position % 7 == 6) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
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

                // Subtracts the ad slots that come before this position: position 8 gives 8 - 8 /
                // 7 = 7, the data index that follows 0 to 5 and then 6 at position 7.
                int pos = position - (position / 7);
                // Below 6, position / 7 is 0, so both branches pass the same index.
                if (position >= 6) {
                    bindItem(holder, pos);
                } else {
                    bindItem(holder, position);
                }
            } else {
                bindItem(holder, position);
            }
        } else {
            // Only view type 1 reaches here, and onCreateViewHolder builds an AdViewHolder for
            // that type.
            AdViewHolder adHolder = ((AdViewHolder) holder);

            if (!AppConfig.useMaxNative) {

                // Clears whatever this container held from an earlier bind before the ad goes in.
                adHolder.adContainer.removeAllViews();

                if (adView == null) {

                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView = new AdView(context);
                    adView.setAdUnitId(AppConfig.adUnitId);
                    // The banner size is fixed at 300x250 whatever the container's width.
                    adView.setAdSize(new AdSize(300, 250));
                    adHolder.adContainer.addView(adView);
                    adView.loadAd(adRequest);
                    adView.setAdListener(new ImageAdFailListener(this, adHolder));

                } else {
                    // A view can have only one parent, and addView throws if the child is already
                    // attached, so the banner is first detached from the slot it last sat in.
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

                final FrameLayout adContainer = adHolder.adContainer;

                // Each bind makes a new loader, even for a slot that was bound before.
                nativeAdLoader = new MaxNativeAdLoader(AppConfig.maxNativeAdUnitId, context);
                nativeAdLoader.setNativeAdListener(new NativeAdListener(this, adContainer, 0));
                nativeAdLoader.loadAd();
            }

        }
    }

    /**
     * Inflates an image item view or an ad slot view depending on the view type.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        // View type 0 gets the image card, and any other value gets the ad layout.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_4kwallpaper_big, parent, false);

            holder = new ImageViewHolder(v);

        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_rv_adview, parent, false);

            holder = new AdViewHolder(v);
        }

        return holder;
    }

    /**
     * Called when a view created by this adapter has been recycled.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof AdViewHolder) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            // The shared banner may have moved on to a slot still on screen; only its own slot lets it go.
            boolean holdsBanner = null != adView && adView.getParent() == adHolder.adContainer;

            // The container is cleared even when the banner has already moved elsewhere, so a
            // recycled slot keeps no ad views.
            adHolder.adContainer.removeAllViews();

            if (holdsBanner) {
                // Pausing keeps the banner for the next slot to resume; destroying it nulls the
                // field, so the next banner bind creates and loads a new one.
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
