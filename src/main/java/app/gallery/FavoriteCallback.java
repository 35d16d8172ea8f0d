/*
 * Reacts to the like button on a wallpaper row. Liking stores the whole item in the adapter's
 * favorites, and unliking deletes it by its id. Each action shows a snackbar on the row's root
 * layout, using a string resolved through the adapter's context.
 */
package app.gallery;

import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;
import com.app.utils.AdHelper2;

/**
 * Callbacks for when icon is liked or unliked (favorite)
 */
public final class FavoriteCallback implements likes.LikeListener {

    public final ImageWallAdapter wallAdapter;
    public final model.WallpaperItem item;
    public final WallViewHolder holder;

    public FavoriteCallback(ImageWallAdapter adapter, model.WallpaperItem item, WallViewHolder holder) {
        this.wallAdapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onLiked() {

        wallAdapter.favorites.insertFav(item);
        AdHelper2.showSnackbar(holder.rootLayout, wallAdapter.context.getString(R.string.added_to_fav));
    }

    @Override
    public final void onUnliked() {

        // Removal needs only the id, while insertion takes the whole item.
        wallAdapter.favorites.deleteFav(item.id);
        AdHelper2.showSnackbar(holder.rootLayout, wallAdapter.context.getString(R.string.removed_from_fav));
    }
}
