package app.gallery;

import android.content.Context;
import android.graphics.Color;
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
import java.util.Random;

/**
 * List adapter for FourK items; with ad interleaving on, every seventh row (positions 6, 13, ...)
 * is an ad slot.
 */
public final class ImageListAdapter extends RecyclerView.Adapter {

    public final List items;
    public final Context context;
    public ImageItemListener listener;

    public AdView adView;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    public ImageListAdapter(FragmentActivity context, ArrayList items, int spanCount) {
        this.context = context;
        this.items = items;
    }

    public final void bindItem(RecyclerView.ViewHolder holder, int pos) {
        int pos1 = pos;
        // Negative positions are ignored and leave the holder as it was.
        if (pos1 >= 0) {
            ImageViewHolder holder1 = ((ImageViewHolder) holder);

            int spanCount = AppConfig.GRID_SPAN;
            // Item paths are relative and get IMAGE_BASE_URL prepended.
            final String imgUrl = AppConfig.IMAGE_BASE_URL + ((models.FourKItem) items.get(pos1)).path;

            com.bumptech.glide.Glide.with(context)
                    .load(imgUrl)
                    .h(R.drawable.placeholder)
                    .q(new transform.CenterCropOption())
                    .d(engine.CacheStrategy.ALL)
                    .z(new HolderLoadListener(holder1))
                    .into(holder1.image);
            String title = ((models.FourKItem) items.get(pos1)).title;
            holder1.titleText.setText(title);

            int status = ((models.FourKItem) items.get(pos1)).liveFlag;
            // Any mediaType other than "image" shows the live icon; a null mediaType throws here.
            boolean isImage = ((models.FourKItem) items.get(pos1)).mediaType.equals("image");
            if (isImage) {
                holder1.liveIcon.setVisibility(View.GONE);
            } else {
                holder1.liveIcon.setImageResource(R.drawable.ic_live);
                holder1.liveIcon.setVisibility(View.VISIBLE);
            }

            // The VIP icon shows only when liveFlag is 1; the vip field then picks which icon.
            if (status == 1) {
                if (((models.FourKItem) items.get(pos1)).vip) {
                    holder1.vipIcon.setImageResource(R.drawable.ic_vip_inactive);
                } else {
                    holder1.vipIcon.setImageResource(R.drawable.ic_vip);
                }
                holder1.vipIcon.setVisibility(View.VISIBLE);
            } else {
                holder1.vipIcon.setVisibility(View.GONE);
            }

            final Random rnd = new Random();
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));

            // click listeners
            ImageClickListener onClickListener = new ImageClickListener(this, pos);
            holder1.image.setOnClickListener(onClickListener);
        }
    }

    /**
     * Return the size of the dataset plus the interleaved ad slots (invoked by the layout manager)
     */
    @Override
    public final int getItemCount() {
        if (AppConfig.INTERLEAVE_ADS) {
            // One ad slot per 6 items; 20 items give 20 + 3 = 23 rows.
            return items.size() + items.size() / 6;
        } else {
            return items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (AppConfig.INTERLEAVE_ADS) {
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
            if (AppConfig.INTERLEAVE_ADS) {

                // Removes preceding ad slots; position 8 has one ad before it and maps to item 7.
                int pos = position - (position / 7);
                if (position >= 6) {
                    bindItem(holder, pos);
                } else {
                    bindItem(holder, position);
                }
            } else {
                bindItem(holder, position);
            }
        } else {
            ImageAdViewHolder adHolder = ((ImageAdViewHolder) holder);

            if (!AppConfig.USE_MAX_ADS) {

                adHolder.adContainer.removeAllViews();

                // Same shared-banner rule as the wall adapter: one AdView, moved between slots.
                if (adView == null) {

                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView = new AdView(context);
                    adView.setAdUnitId(AppConfig.ADMOB_UNIT_ID);
                    adView.setAdSize(new AdSize(300, 250));
                    adHolder.adContainer.addView(adView);
                    adView.loadAd(adRequest);
                    adView.setAdListener(new ImageAdFailListener(this, adHolder));

                } else {
                    ViewGroup vg = (ViewGroup) adView.getParent();
                    if (vg != null) {
                        vg.removeView(adView);
                    }

                    adView.resume();

                    adHolder.adContainer.addView(adView);
                }

            } else {

                final FrameLayout adContainer = adHolder.adContainer;

                nativeAdLoader = new MaxNativeAdLoader(AppConfig.MAX_NATIVE_UNIT_ID, context);
                nativeAdLoader.setNativeAdListener(new NativeAdLoadListener(this, adContainer, 0));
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
        if (viewType == 0) {
            int spanCount = AppConfig.GRID_SPAN;

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_4kwallpaper_big, parent, false);

            holder = new ImageViewHolder(v);

        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_rv_adview, parent, false);

            holder = new ImageAdViewHolder(v);
        }

        return holder;
    }

    /**
     * Called when a view created by this adapter has been recycled.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof ImageAdViewHolder) {
            ImageAdViewHolder adHolder = (ImageAdViewHolder) holder;

            adHolder.adContainer.removeAllViews();

            if (null != adView) {
                // Pausing keeps the banner for the next ad slot; destroying forces a fresh load on
                // the next bind.
                if (!AppConfig.DESTROY_AD_ON_RECYCLE) {
                    adView.pause();
                } else {
                    adView.destroy();
                    adView = null;
                }
            }

        }
    }
}
