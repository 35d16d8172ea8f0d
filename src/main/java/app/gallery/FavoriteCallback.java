package app.gallery;

import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;
import com.app.utils.AdHelper2;

/**
 * Callbacks for when icon is liked or unliked (favorite)
 */
public final class FavoriteCallback implements likes.LikeListener {

    public final ImageWallAdapter wallAdapter;
    public final models.WallpaperItem item;
    public final WallViewHolder holder;

    public FavoriteCallback(ImageWallAdapter adapter, models.WallpaperItem item, WallViewHolder holder) {
        this.wallAdapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onLike() {

        wallAdapter.favorites.addFavorite(item);
        AdHelper2.showSnackbar(holder.rootLayout, wallAdapter.context.getString(R.string.added_to_fav));
    }

    @Override
    public final void onUnlike() {

        // Removal goes by id, so any stored entry with this item's id is dropped.
        wallAdapter.favorites.removeFavorite(item.id);
        AdHelper2.showSnackbar(holder.rootLayout, wallAdapter.context.getString(R.string.removed_from_fav));
    }
}
