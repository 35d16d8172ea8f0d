/*
 * A like stores the whole item through the adapter's favStore and an unlike deletes it by item id
 * alone; each then shows a snackbar on the cell's root layout with a message from the adapter's
 * context. The adapter, item and holder are fixed when the listener is made.
 */
package app.gallery;

import com.app.utils.AdHelper2;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import model.WallpaperItem;

/**
 * A category grid cell's like button: keeps or drops the wallpaper in the `fav` table.
 */
public final class FavoriteListener implements likes.LikeListener {
    public final WallAdapter adapter;
    public final WallpaperItem item;
    public final WallViewHolder holder;

    public FavoriteListener(WallAdapter adapter, WallpaperItem item, WallViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onLiked() {
        adapter.favStore.insertFav(item);
        AdHelper2.showSnackbar(holder.rootLayout, adapter.context.getString(R.string.added_to_fav));
    }

    @Override
    public final void onUnliked() {
        adapter.favStore.deleteFav(item.id);
        AdHelper2.showSnackbar(holder.rootLayout, adapter.context.getString(R.string.removed_from_fav));
    }
}
