/*
 * Finds a wallpaper card's child views once, at construction, so binders can set them directly.
 * WallAdapter resizes the image and the overlay strip and sets the badge and like state, and
 * FavoriteCallback anchors its snackbars on the root layout.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

public final class WallViewHolder extends RecyclerView.ViewHolder {

    public final RoundedImageView image;
    public final TextView categoryText;
    public final View view;
    public final RelativeLayout rootLayout;
    public final LikeButton likeButton;
    public final ImageView vipIcon;

    public WallViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.iv_wall);
        categoryText = view.findViewById(R.id.tv_wall_cat);
        // The field named view shadows the constructor parameter, so this. is needed to assign the
        // field.
        this.view = view.findViewById(R.id.view_wall);
        rootLayout = view.findViewById(R.id.rootlayout);

        likeButton = view.findViewById(R.id.button_wall_fav);
        // itemView is the same view passed to super, so this lookup searches the same tree as the
        // others.
        vipIcon = itemView.findViewById(R.id.ivVIP);

    }
}
