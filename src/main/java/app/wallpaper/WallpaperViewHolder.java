package app.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import app.gallery.ImageListAdapter;

/**
 * The 4K list's views and adapter, which BackgroundTask kind 0 updates when a feed has loaded.
 */
public final class WallpaperViewHolder {
    public final View progressBar, emptyText;
    public final RecyclerView recyclerView;
    public final ImageListAdapter adapter;

    /**
     * The view must come from fragment_wallpaper. With another layout these lookups return null.
     */
    public WallpaperViewHolder(View view, ImageListAdapter adapter) {
        progressBar = view.findViewById(R.id.pb_wall);
        emptyText = view.findViewById(R.id.lyt_no_item);
        recyclerView = view.findViewById(R.id.rv_wall);
        this.adapter = adapter;
    }
}
