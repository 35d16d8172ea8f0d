/*
 * Finds the views of one GIF grid cell from layout_image_gifs_small once, when the holder is
 * created; GifsAdapter sets their content, sizes and listeners on every bind.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

public final class GifViewHolder extends RecyclerView.ViewHolder {
    public final LikeButton likeButton;
    public final RelativeLayout rootLayout;
    public final TextView category;
    public final ImageView image;
    /**
     * Overlay that GifsAdapter resizes on each bind and pins to the bottom of the cell.
     */
    public final View wallView;
    /**
     * Visible only for items whose vip flag is 1.
     */
    public final ImageView vipBadge;

    public GifViewHolder(View itemView) {
        super(itemView);
        rootLayout = itemView.findViewById(R.id.rootlayout);
        image = itemView.findViewById(R.id.iv_wall);
        likeButton = itemView.findViewById(R.id.button_wall_fav);
        category = itemView.findViewById(R.id.tv_wall_cat);
        wallView = itemView.findViewById(R.id.view_wall);
        vipBadge = itemView.findViewById(R.id.ivVIP);
    }
}
