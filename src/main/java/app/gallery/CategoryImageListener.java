package app.gallery;

import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import loader.ImageLoadCallback;
import loader.ImageLoader;
import loader.ImageRequest;
import model.GifItem2;

/**
 * If the first load fails or is cleared, loads the image again with the category placeholder and
 * no callback, so this retry happens only once.
 */
public final class CategoryImageListener implements ImageLoadCallback {
    public final GifItem2 category;
    public final CategoryViewHolder2 holder;

    public CategoryImageListener(GifItem2 category, CategoryViewHolder2 holder) {
        this.category = category;
        this.holder = holder;
    }

    @Override
    public final void onLoadFailed() {
        ImageRequest imageRequest = ImageLoader.get().load(category.imageUrl.replace(" ", "%20"));
        imageRequest.placeholder(R.drawable.placeholder_cat);
        imageRequest.into(holder.image, null);
    }

    @Override
    public final void onLoadCleared() {
        ImageRequest imageRequest = ImageLoader.get().load(category.imageUrl.replace(" ", "%20"));
        imageRequest.placeholder(R.drawable.placeholder_cat);
        imageRequest.into(holder.image, null);
    }
}
