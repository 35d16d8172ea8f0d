/*
 * Finds the image, like button, category label, root layout and VIP badge of a home latest row
 * once per holder, so the adapter that binds it can reach them directly.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

/**
 * Holder for home latest rows. The view ids differ from GifViewHolder, but rootlayout and ivVIP
 * are shared.
 */
public final class HomeViewHolder extends RecyclerView.ViewHolder {
    /**
     * BackgroundColorListener paints this image's background white once Glide has a drawable for
     * it.
     */
    public final ImageView image;
    public final LikeButton likeButton;
    public final TextView category;
    /**
     * The view that HomeLikeListener passes along with its favorite messages.
     */
    public final RelativeLayout rootLayout;
    public final ImageView vipBadge;

    public HomeViewHolder(View itemView) {
        super(itemView);
        rootLayout = itemView.findViewById(R.id.rootlayout);
        image = itemView.findViewById(R.id.iv_home_latest);
        likeButton = itemView.findViewById(R.id.button_home_fav);
        category = itemView.findViewById(R.id.tv_home_cat);
        vipBadge = itemView.findViewById(R.id.ivVIP);
    }
}
