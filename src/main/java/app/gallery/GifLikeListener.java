/*
 * Keeps the favorites database in step with a GIF row's like button. A like stores the whole item
 * and an unlike removes it by id; either way a confirmation message is shown through the adapter's
 * helper.
 */
package app.gallery;

import android.widget.RelativeLayout;

import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import likes.LikeListener;
import model.GifItem;

public final class GifLikeListener implements LikeListener {
    public final GifsAdapter adapter;
    public final GifItem item;
    public final GifViewHolder holder;

    public GifLikeListener(GifsAdapter adapter, GifItem item, GifViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onLiked() {
        // Stores the GifItem captured when the row was bound.
        adapter.favorites.insertGif(item);
        RelativeLayout rootLayout = holder.rootLayout;
        String successMsg = adapter.context.getString(R.string.added_to_fav);
        adapter.uiHelper.showSnackbar(rootLayout, successMsg);
    }

    @Override
    public final void onUnliked() {
        // Removal needs only the id, the same key bindItem passes to isGifFav to set the button's
        // state.
        adapter.favorites.deleteGif(item.id);
        RelativeLayout rootLayout = holder.rootLayout;
        String unSuccessMsg = adapter.context.getString(R.string.removed_from_fav);
        adapter.uiHelper.showSnackbar(rootLayout, unSuccessMsg);
    }
}
