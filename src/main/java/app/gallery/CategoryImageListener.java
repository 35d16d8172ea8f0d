package app.gallery;

import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import model.GifCategory;

/**
 * Whether the first load succeeds or fails, loads the image again with the category placeholder and
 * no callback, so this retry happens only once.
 */
public final class CategoryImageListener implements Callback {
    public final GifCategory category;
    public final GifCategoryViewHolder holder;

    public CategoryImageListener(GifCategory category, GifCategoryViewHolder holder) {
        this.category = category;
        this.holder = holder;
    }

    @Override
    public final void onError(Exception e) {
        RequestCreator imageRequest = Picasso.get().load(category.image.replace(" ", "%20"));
        imageRequest.placeholder(R.drawable.placeholder_cat);
        imageRequest.into(holder.image, null);
    }

    @Override
    public final void onSuccess() {
        RequestCreator imageRequest = Picasso.get().load(category.image.replace(" ", "%20"));
        imageRequest.placeholder(R.drawable.placeholder_cat);
        imageRequest.into(holder.image, null);
    }
}
