/*
 * Finds the category row's rounded image and title views once, at construction, so that
 * CategoryAdapter and CategoryImageCallback can set them on every bind.
 */
package app.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final RoundedImageView image;
    public final TextView title;

    public CategoryViewHolder(final View view) {
        super(view);
        image = view.findViewById(R.id.iv_cat);
        title = view.findViewById(R.id.tv_cat_title);
    }
}
