/*
 * Shows the 4K grid from the shared AppConfig.fourKItems and opens the details screen on a tap.
 * onCreateView binds the adapter to that list, clears it and starts two BackgroundTasks, one for
 * the photo feed and one for the live feed. The fragment itself is both the task's listener and
 * the adapter's click listener.
 */
package app.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.app.utils.AppConfig;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import app.callback.ListUpdater;
import app.gallery.ImageListAdapter;
import app.task.BackgroundTask;
import listeners.ClickActionListener;

/**
 * The 4K list: loads the photo feed and then the live feed (BackgroundTask kind 0 appends each to
 * AppConfig.fourKItems) and opens Wallpaper4KDetailsActivity at the tapped position.
 */
public final class WallpaperFragment extends Fragment implements ListUpdater, ClickActionListener {
    public WallpaperViewHolder holder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        // The adapter and the grid both use AppConfig.spanCount, so the cell sizing and the column
        // count agree.
        holder = new WallpaperViewHolder(view, new ImageListAdapter(getActivity(), AppConfig.fourKItems, AppConfig.spanCount));
        holder.adapter.listener = this;
        holder.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), AppConfig.spanCount));
        // Clearing before the two loads keeps feeds from an earlier visit from piling up in the
        // shared list.
        AppConfig.fourKItems.clear();
        new BackgroundTask(this).execute(new String[]{AppConfig.primaryBaseUrl + AppConfig.photoQuery});
        new BackgroundTask(this).execute(new String[]{AppConfig.primaryBaseUrl + AppConfig.liveQuery});
        return view;
    }

    @Override
    public final void onItemClick(int position) {
        // position indexes AppConfig.fourKItems, the same list the details activity pages through
        // as imageList.
        startActivity(new Intent(getActivity(), Wallpaper4KDetailsActivity.class).putExtra("pos", position));
    }
}
