package app.gallery;

import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import imageloader.ImageLoadCallback;
import imageloader.ImageLoader;
import imageloader.ImageRequest;

/**
 * Callbacks for the category image load; both reload the image with the category placeholder
 */
public final class CategoryImageCallback implements ImageLoadCallback {

    public final models.CategoryItem category;
    public final CategoryViewHolder holder;

    public CategoryImageCallback(models.CategoryItem category, CategoryViewHolder holder) {
        this.category = category;
        this.holder = holder;
    }

    @Override
    public final void onLoadStarted() {

        // Spaces are escaped as %20 so the URL stays loadable; other unsafe characters are passed
        // through as they are.
        ImageRequest request = ImageLoader.getInstance().load(category.url.replace(" ", "%20"));
        request.placeholder(R.drawable.placeholder_cat);
        request.into(holder.image, null);
    }

    @Override
    public final void onLoadFailed() {

        ImageRequest request = ImageLoader.getInstance().load(category.url.replace(" ", "%20"));
        request.placeholder(R.drawable.placeholder_cat);
        request.into(holder.image, null);
    }
}
