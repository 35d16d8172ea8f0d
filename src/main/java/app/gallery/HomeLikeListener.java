/*
 * Mirrors a home row's like button into its HomeAdapter's favorites database. A like inserts the
 * GifItem and an unlike deletes it by id; both then pass a confirmation string and the row's root
 * layout to the adapter's uiHelper.
 */
package app.gallery;

import android.widget.RelativeLayout;

import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import likes.LikeListener;
import model.GifItem;

public final class HomeLikeListener implements LikeListener {
    public final HomeAdapter adapter;
    public final HomeViewHolder holder;
    public final GifItem item;

    public HomeLikeListener(HomeAdapter adapter, GifItem item, HomeViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onLiked() {
        adapter.favorites.insertGif(item);
        RelativeLayout rootLayout = holder.rootLayout;
        String str = adapter.context.getString(R.string.added_to_fav);
        adapter.uiHelper.showSnackbar(rootLayout, str);
    }

    @Override
    public final void onUnliked() {
        // Deletion goes by the item's id alone.
        adapter.favorites.deleteGif(item.id);
        RelativeLayout rootLayout = holder.rootLayout;
        String str = adapter.context.getString(R.string.removed_from_fav);
        adapter.uiHelper.showSnackbar(rootLayout, str);
    }
}
