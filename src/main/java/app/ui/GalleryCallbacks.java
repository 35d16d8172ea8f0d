/*
 * One callback class serves CategoryFragment in a role chosen by mode: 0 for AdHelper2 events, 1
 * for the category list load, and 2 for taps on category items. The load path calls onStart to
 * show the spinner, then onLoaded to fill owner.items and install the adapter. A tap calls
 * showAdWithProgress with the "cats" type. When the ad finishes, onAdFinished stores the chosen
 * category in AppConfig and opens the "search_gif" screen.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import app.animation.AnimatedAdapter;
import app.animation.AnimationAdapter;
import app.gallery.GifCategoryAdapter;
import listeners.ActionListener;
import listeners.ListLoadListener;
import listeners.ClickActionListener;
import model.GifCategory;
import com.app.utils.AppConfig;

import java.util.ArrayList;

public final class GalleryCallbacks implements ActionListener, ListLoadListener, ClickActionListener {

    public final int mode;
    public final CategoryFragment owner;

    public GalleryCallbacks(CategoryFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onStart() {
        // Every mode except 0 shows the progress bar; the list load (mode 1) triggers this before
        // fetching.
        switch (mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    owner.getActivity().isInMultiWindowMode();
                    int interval = AppConfig.adInterval;
                }
                break;
            default:
                owner.progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onLoaded(boolean result, ArrayList list) {
        owner.progressBar.setVisibility(View.INVISIBLE);
        // A failed or empty result shows the no-item view. A successful result is appended to
        // items, not swapped in.
        if (result && list.size() > 0) {
            owner.items.addAll(list);
            owner.noItemView.setVisibility(View.GONE);
            owner.recyclerView.setVisibility(View.VISIBLE);

            owner.getActivity();
            // Taps on categories go to a mode 2 instance, whose onItemClick starts the ad flow.
            GifCategoryAdapter adapter = new GifCategoryAdapter(owner.items, new GalleryCallbacks(owner, 2));
            AnimationAdapter alphaAdapter = new AnimatedAdapter(adapter);
            alphaAdapter.firstOnly = true;
            alphaAdapter.duration = 500;
            alphaAdapter.interpolator = new OvershootInterpolator(.9f);
            owner.recyclerView.setAdapter(alphaAdapter);
        } else {
            owner.noItemView.setVisibility(View.VISIBLE);
            owner.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position passes through the ad helper and comes back in onAdFinished, where it
        // indexes owner.items.
        owner.adLoader.showAdWithProgress(position, "cats", true, true, AppConfig.showAds);
    }

    @Override
    public void onAdFinished(int position, String type) {
        // Only "cats" is acted on; any other type is ignored.
        switch (type) {
            case "cats":
                // The selected category's id and name go into shared AppConfig fields, which
                // the "search_gif" screen is opened after.
                AppConfig.categoryId = ((GifCategory) owner.items.get(position)).id;
                AppConfig.categoryName = ((GifCategory) owner.items.get(position)).name;
                owner.adLoader.openScreen("search_gif");
                break;
        }

    }
}
