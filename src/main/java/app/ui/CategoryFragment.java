/*
 * Shows a grid of GIF categories fetched from the network. onCreateView binds the views, creates
 * an AdHelper2 fed by a mode 0 GalleryCallbacks, and starts a BackgroundTask fed by a mode 1
 * GalleryCallbacks on the URL built from AppConfig.primaryBaseUrl and gifCategoryListQuery. Those
 * callbacks reach the public fields directly, so the fields must be set before the task runs.
 * onConfigurationChanged and the options menu use adLoader, so they rely on onCreateView having
 * run first. Menu picks are routed to screens through adLoader.openScreen.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.task.BackgroundTask;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import java.util.ArrayList;

public class CategoryFragment extends Fragment {
    public RecyclerView recyclerView;
    public View noItemView;
    public ArrayList items;
    public ProgressBar progressBar;
    public AdHelper2 adLoader;
    public BackgroundTask loadTask;

    public CategoryFragment() {
        new GifSearchQueryListener(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A new GridLayoutManager replaces the old one each time: two columns in landscape, one
        // column otherwise.
        if (adLoader.isLandscape()) {
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        int columns = AppConfig.adInterval;

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each handled menu id opens its named screen and returns true to consume the event; any
        // other id goes to the base class.
        switch (id) {
            case R.id.nav_fav:
                adLoader.openScreen("favorite");
                break;
            case R.id.nav_shareapp:
                adLoader.openScreen("shareapp");
                break;
            case R.id.nav_rate:
                adLoader.openScreen("rateapp");
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wallpaper, container, false);

        // MainActivity.exitPending is set to the opposite of AppConfig.compactMode, so it is false
        // when compact mode is on.
        if (AppConfig.compactMode) {
            MainActivity.exitPending = false;
        } else {
            MainActivity.exitPending = true;
        }

        noItemView = rootView.findViewById(R.id.lyt_no_item);
        progressBar = rootView.findViewById(R.id.pb_wall);
        // The mode 0 callbacks take this helper's events; adLoader must exist before loading,
        // because category taps later call adLoader.showAdWithProgress.
        adLoader = new AdHelper2(getActivity(), new GalleryCallbacks(this, 0));
        items = new ArrayList<>();

        /* setup layout manager */
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);

        // RecyclerView
        recyclerView = rootView.findViewById(R.id.rv_wall);
        recyclerView.setLayoutManager(layoutManager);

        // With mode 1, onStart shows progressBar and onLoaded appends to items, so progressBar,
        // noItemView and items must already be assigned before execute is called.
        loadTask = new BackgroundTask(getActivity(), new GalleryCallbacks(this, 1));
        String uri = AppConfig.primaryBaseUrl + AppConfig.gifCategoryListQuery;
        loadTask.execute(new String[]{uri});
        // menu option
        setHasOptionsMenu(true);
        return rootView;
    }
}
