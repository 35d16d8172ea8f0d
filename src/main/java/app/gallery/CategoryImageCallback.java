/*
 * Carries a category and its row holder into Picasso's completion callbacks. Whichever callback
 * fires, a new Picasso load of the same space-escaped URL goes into that row's image.
 */
package app.gallery;

import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Callbacks for the category image load; both reload the image with the category placeholder
 */
public final class CategoryImageCallback implements Callback {

    public final model.CategoryItem category;
    public final CategoryViewHolder holder;

    public CategoryImageCallback(model.CategoryItem category, CategoryViewHolder holder) {
        this.category = category;
        this.holder = holder;
    }

    @Override
    public final void onSuccess() {

        RequestCreator request = Picasso.get().load(category.image.replace(" ", "%20"));
        request.placeholder(R.drawable.placeholder_cat);
        // A null callback means this second load reports to nothing, so it cannot start a third
        // load.
        request.into(holder.image, null);
    }

    @Override
    public final void onError(Exception e) {

        RequestCreator request = Picasso.get().load(category.image.replace(" ", "%20"));
        request.placeholder(R.drawable.placeholder_cat);
        request.into(holder.image, null);
    }
}
