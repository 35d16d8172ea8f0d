/*
 * Binds a list of categories to rows, each showing the category name and its image. When
 * AppConfig.useThumbnail is set, Glide loads the image with a tenth-size thumbnail first and
 * caches it on disk. Otherwise Picasso loads it with a CategoryImageCallback, which starts a
 * second load with a different placeholder once the first one finishes. Item ids are plain
 * positions.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;
import com.app.utils.AppConfig;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements must be model.CategoryItem, because onBindViewHolder casts each one
     * it reads.
     */
    public ArrayList categories;

    public CategoryAdapter(ArrayList categories) {
        this.categories = categories;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CategoryViewHolder holder1 = ((CategoryViewHolder) holder);

        // The holder is cast to CategoryViewHolder, which onCreateViewHolder always returns.
        model.CategoryItem catItem = (model.CategoryItem) categories.get(position);
        holder1.title.setText(catItem.catName);

        if (AppConfig.useThumbnail) {
            // Only spaces are escaped, so an image value such as "a b.jpg" is requested as
            // "a%20b.jpg" and any other character is passed through unchanged.
            com.bumptech.glide.Glide.with(holder1.image.getContext())
                    .load(catItem.image.replace(" ", "%20"))
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.placeholder_wall)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(holder1.image);

        } else {
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(catItem.image.replace(" ", "%20"));
            request.placeholder(R.mipmap.ic_launcher);
            // The callback gets this row's holder, so the follow-up load targets the same image
            // view.
            request.into(holder1.image, new CategoryImageCallback(catItem, holder1));
        }
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_categories, parent, false);

        return new CategoryViewHolder(v);
    }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position, so a category that moves in the list reports a different id.
        return position;
    }

}
