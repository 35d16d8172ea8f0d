/*
 * Looks up the category image, title and clickable container of a layout_gifs_categories row once,
 * when the holder is created, so GifCategoryAdapter can bind them without searching again.
 */
package app.gallery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

public final class GifCategoryViewHolder extends RecyclerView.ViewHolder {
    public final RoundedImageView image;
    public final TextView title;
    /**
     * The LinearLayout that receives the row's click listener.
     */
    public final LinearLayout container;

    public GifCategoryViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.iv_cat);
        title = itemView.findViewById(R.id.tv_cat_title);
        container = itemView.findViewById(R.id.ll_cat);
    }
}
