/*
 * Shows the GIF home screen and routes its taps to the ad helper or to the details screen.
 * onCreateView resets the four lists, wires the buttons and starts one HomeLoadTask. showContent
 * later fills three grids from those lists and loads the first GIF of todayItems. A grid tap goes
 * through onGifClicked, which records the GIF's id and image before the ad helper runs.
 * openGifDetails replaces the shared AppConfig.gifItems with the chosen list before starting the
 * details screen.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.HomeAdapter;
import app.task.HomeLoadTask;
import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.bumptech.glide.Glide;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import java.util.ArrayList;

import model.GifItem;

/**
 * The GIF home: today's GIF, the latest, most viewed and most rated GIFs (one homegif load), and
 * the categories, today and 4K buttons. A GIF opens the details screen on its own list.
 */
public final class HomeFragment extends Fragment {
    /**
     * Built in onCreateView, so onGifClicked must not run before the view exists.
     */
    public AdHelper2 rewardHelper;
    public FragmentManager fragmentManager;
    /** The tapped GIF's id and image: the key a rewarded unlock records. */
    public String currentId, currentKey;
    /**
     * Created empty in onCreateView; showContent reads them as they are and uses only the first
     * element of todayItems.
     */
    public ArrayList latestItems, mostViewItems, ratedItems, todayItems;
    public View rootView, contentLayout, homeProgress, todayProgress;
    public ImageView todayGif;

    /** Locked VIP GIFs ask for a rewarded ad first; the others open behind the detail ad. */
    public static void onGifClicked(HomeFragment fragment, String type, int pos, ArrayList list) {
        // pos must be a valid index into list, and the list must hold GifItem objects, or this
        // line throws.
        GifItem item = (GifItem) list.get(pos);
        fragment.currentId = item.id;
        fragment.currentKey = item.image;
        // A GIF is gated only when vip is exactly 1 and its id and image pair is not found; any
        // other vip value takes the plain ad path.
        if (item.vip == 1 && !AdHelper2.containsEntry(item.id, item.image)) {
            fragment.rewardHelper.showVipRewardDialog(pos, type);
        } else {
            fragment.rewardHelper.showAdWithProgress(pos, type, true, false, AppConfig.showDetailAd);
        }
    }

    /** As onGifClicked, with the list taken from the type. */
    public static void onGifItemClicked(HomeFragment fragment, String type, int pos, ArrayList list) {
        // The list is picked by type: "latest" gives latestItems, "viewed" gives mostViewItems,
        // and any other string, such as "rated", gives ratedItems.
        onGifClicked(fragment, type, pos, type.equals("latest") ? fragment.latestItems
                : type.equals("viewed") ? fragment.mostViewItems : fragment.ratedItems);
    }

    public void openGifDetails(ArrayList list, int pos) {
        // Clearing and then adding leaves the details screen with exactly this list, so the "pos"
        // extra indexes the same items the user saw.
        AppConfig.gifItems.clear();
        AppConfig.gifItems.addAll(list);
        startActivity(new Intent(getActivity(), GIFsDetailsActivity.class).putExtra("pos", pos));
    }

    /** Shows the loaded lists and today's first GIF (the today part is hidden when there is none). */
    public void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
        // Each grid gets its own HomeCallbacks kind, 5, 6 or 7, so a tap can be told apart by
        // grid.
        showList(R.id.rv_home_latest, latestItems, 5);
        showList(R.id.rv_home_viewed, mostViewItems, 6);
        showList(R.id.rv_home_rated, ratedItems, 7);
        // Returning here means get(0) below never runs on an empty list.
        if (todayItems.isEmpty()) {
            rootView.findViewById(R.id.fl_home_today).setVisibility(View.GONE);
            rootView.findViewById(R.id.btn_home_today).setVisibility(View.GONE);
            return;
        }
        Glide.with(todayGif).load(((GifItem) todayItems.get(0)).image).listener(new ImageLoadListener(this, 1)).into(todayGif);
    }

    private void showList(int id, ArrayList list, int mode) {
        RecyclerView recyclerView = rootView.findViewById(id);
        recyclerView.setNestedScrollingEnabled(false);
        // Every home grid shows three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(new HomeAdapter(getActivity(), list, new HomeCallbacks(this, mode)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        rewardHelper = new AdHelper2(getActivity(), new HomeCallbacks(this, 1));
        latestItems = new ArrayList();
        mostViewItems = new ArrayList();
        ratedItems = new ArrayList();
        todayItems = new ArrayList();
        contentLayout = rootView.findViewById(R.id.ll_home_content);
        homeProgress = rootView.findViewById(R.id.pb_home);
        todayProgress = rootView.findViewById(R.id.pb_home_today);
        todayGif = rootView.findViewById(R.id.iv_home_today);
        todayGif.setOnClickListener(new TodayClickListener(this));
        rootView.findViewById(R.id.btn_home_today).setOnClickListener(new TodayButtonClickListener(this));
        rootView.findViewById(R.id.btn_home_cats).setOnClickListener(new CatsClickListener(this));
        rootView.findViewById(R.id.btn_home_4k).setOnClickListener(new Wall4kClickListener(this));
        // Kind 0 marks the load callback, as against kind 1 for the ad helper's callback.
        new HomeLoadTask(getActivity(), new HomeCallbacks(this, 0), 1)
                .execute(new String[]{AppConfig.primaryBaseUrl + AppConfig.homeGifQuery});
        return rootView;
    }
}
