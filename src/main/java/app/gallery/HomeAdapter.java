/*
 * Binds each GifItem in items to a HomeViewHolder: the like state comes from the DatabaseHelper's
 * gif favourites, a new HomeLikeListener per bind handles later likes, and Glide loads the GIF
 * into the image view. A tap on the image is reported through HomeClickListener with the position
 * the row was bound at.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.AdHelper2;
import com.app.utils.DatabaseHelper;
import com.bumptech.glide.Glide;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import java.util.ArrayList;

import listeners.ClickActionListener;
import model.GifItem;

/**
 * The rows of a home GIF list: the GIF over its thumbnail, a like button (the `gif` favourites)
 * and the VIP badge; a tap goes to the click listener with the row's position.
 */
public final class HomeAdapter extends RecyclerView.Adapter<HomeViewHolder> {
    public final Context context;
    /**
     * A raw list; every element must be a GifItem, or binding throws ClassCastException.
     */
    public final ArrayList items;
    public final DatabaseHelper favorites;
    public final AdHelper2 uiHelper;
    public final ClickActionListener clickListener;

    public HomeAdapter(Context context, ArrayList items, ClickActionListener listener) {
        this.context = context;
        this.items = items;
        this.favorites = new DatabaseHelper(context);
        this.uiHelper = new AdHelper2(context);
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_latest, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, int pos) {
        GifItem item = (GifItem) items.get(pos);
        // INVISIBLE hides the category label but keeps its space in the row.
        holder.category.setVisibility(View.INVISIBLE);
        holder.likeButton.setLiked(favorites.isGifFav(item.id));
        holder.likeButton.setOnLikeListener(new HomeLikeListener(this, item, holder));
        // The badge shows only when vip is 1; its icon switches to the inactive one when
        // AdHelper2.containsEntry holds for this id and image.
        holder.vipBadge.setVisibility(item.vip == 1 ? View.VISIBLE : View.GONE);
        holder.vipBadge.setImageResource(AdHelper2.containsEntry(item.id, item.image) ? R.drawable.ic_vip_inactive : R.drawable.ic_vip);
        // The thumbnail request is shown until the full image is ready, and placeholder_wall
        // before either.
        Glide.with(context)
                .load(item.image)
                .thumbnail(Glide.with(context).load(item.thumb))
                .placeholder(R.drawable.placeholder_wall)
                .listener(new BackgroundColorListener(holder))
                .into(holder.image);
        holder.image.setOnClickListener(new HomeClickListener(this, pos));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
