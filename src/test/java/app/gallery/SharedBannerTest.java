/*
 * Checks that recycling an ad row does not take the shared banner away from another ad row that
 * still shows it, in four grid adapters: GifsAdapter, ImageWallAdapter, ImageListAdapter and
 * WallAdapter. The test turns two AppConfig flags on, runs olderRowLeaves on each adapter, and
 * restores both flags in a finally block. olderRowLeaves finds the first two non-zero view types,
 * binds a holder to each in turn, recycles the first, and expects the banner's parent to be the
 * second holder's ad container.
 */
package app.gallery;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.AppConfig;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Supplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** The grids' ad rows (on when adsRemoved is set) share one banner, moved to the ad row bound last. */
@RunWith(RobolectricTestRunner.class)
public class SharedBannerTest {

    /** Binds the first two ad rows as a scroll does, then recycles the first: the banner lives on in the second. */
    static void olderRowLeaves(RecyclerView.Adapter adapter, Supplier<View> banner) {
        // A bare FrameLayout is the parent passed to onCreateViewHolder; its activity is only
        // built, not set up, because only its Context is needed here.
        FrameLayout grid = new FrameLayout(Robolectric.buildActivity(FragmentActivity.class).get());
        // Both holders are created as view type 1 and then bound to the ad positions found below,
        // so no laid-out RecyclerView is needed.
        RecyclerView.ViewHolder older = adapter.onCreateViewHolder(grid, 1), newer = adapter.onCreateViewHolder(grid, 1);
        // first walks past view type 0 to the first other type, and second starts one past it and
        // does the same; with ads at positions 4 and 9, they end as 4 and 9.
        int first = 0, second;
        while (adapter.getItemViewType(first) == 0) first++;
        for (second = first + 1; adapter.getItemViewType(second) == 0; ) second++;
        // Order matters: newer is bound after older, so newer holds the banner when older is
        // recycled.
        adapter.onBindViewHolder(older, first);
        adapter.onBindViewHolder(newer, second);
        // With destroyAdOnRecycle on, recycling older must leave the banner alive in newer,
        // because older no longer holds it.
        adapter.onViewRecycled(older);
        assertNotNull(banner.get());
        // assertSame checks identity, so the banner must sit directly inside newer's ad container.
        assertSame(newer.itemView.findViewById(R.id.adView), banner.get().getParent());
    }

    @Test
    public void recyclingAnAdRowLeavesTheBannerThatAnotherRowShows() {
        // Both flags are static AppConfig fields shared by every test in the process, so their
        // values are saved here.
        boolean wasAdsRemoved = AppConfig.adsRemoved, wasDestroyAdOnRecycle = AppConfig.destroyAdOnRecycle;
        AppConfig.adsRemoved = true;
        AppConfig.destroyAdOnRecycle = true;
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // One raw list of 30 nulls gives all four adapters a length to place ad rows in.
            ArrayList items = new ArrayList(Collections.nCopies(30, null));
            GifsAdapter gifs = new GifsAdapter(activity, items, null);
            // The Supplier reads adView after the binding inside olderRowLeaves, not at the call,
            // so it sees the banner the binds produced.
            olderRowLeaves(gifs, () -> gifs.adView);
            ImageWallAdapter walls = new ImageWallAdapter(activity, items, null);
            olderRowLeaves(walls, () -> walls.adView);
            ImageListAdapter fourK = new ImageListAdapter(activity, items, 2);
            olderRowLeaves(fourK, () -> fourK.adView);
            WallAdapter category = new WallAdapter(activity, items, null);
            olderRowLeaves(category, () -> category.adView);
        } finally {
            // Restored even when an assertion fails, so later tests see the original flags.
            AppConfig.adsRemoved = wasAdsRemoved;
            AppConfig.destroyAdOnRecycle = wasDestroyAdOnRecycle;
        }
    }
}
