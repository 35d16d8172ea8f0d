/*
 * Binds GifCategory items from a plain list into rows inflated from layout_gifs_categories,
 * setting each row's name and loading its image through Glide when AppConfig.useThumbnail is true
 * and through Picasso otherwise. A tap on a row goes to the ClickActionListener with the row's
 * position. There are no ad rows, so adapter position and list index are the same.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.AppConfig;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import listeners.ClickActionListener;
import model.GifCategory;

public final class GifCategoryAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final ClickActionListener listener;

    public GifCategoryAdapter(ArrayList arrayList, ClickActionListener listener) {
        this.items = arrayList;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        GifCategoryViewHolder holder = (GifCategoryViewHolder) viewHolder;
        // The list is stored raw, so every entry must be a GifCategory or this cast throws
        // ClassCastException.
        GifCategory category = (GifCategory) items.get(pos);
        holder.title.setText(category.name);
        RoundedImageView imageView = holder.image;
        String imageUrl = category.image;
        if (AppConfig.useThumbnail) {
            // Only spaces are encoded, e.g. "good night.jpg" becomes "good%20night.jpg"; other
            // characters go through unchanged.
            String newValue = imageUrl.replace(" ", "%20");
            Glide.with(imageView.getContext())
                    .load(newValue)
                    .thumbnail(0.1f)
                    .placeholder(R.mipmap.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageView);
        } else {
            RequestCreator imageRequest = Picasso.get().load(imageUrl.replace(" ", "%20"));
            imageRequest.fit();
            imageRequest.placeholder(R.mipmap.ic_launcher);
            // The Picasso path scales the image to the view with fit() and passes
            // CategoryImageListener, which acts on this request's result.
            imageRequest.into(imageView, new CategoryImageListener(category, holder));
        }

        // A new listener is set on every bind, so a recycled row reports its current position, not
        // the one it first had.
        holder.container.setOnClickListener(new CategoryClickListener(this, pos));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_gifs_categories, viewGroup, false);
        return new GifCategoryViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }
}
