/*
 * Wallpaper counterpart of the GIF search screen, with the same lifecycle. onCreate builds the
 * toolbar, the banner or span lookup, and the three-column grid, then starts a JsonLoadTask on the
 * search URL when online. SearchWallCallback instances with codes 0, 1 and 2 go to the ad helper,
 * the loader and each adapter. onResume rebuilds an ImageWallAdapter over the shared items list.
 * openDetails copies that list into AppConfig.wallpaperList and starts WallPaperDetailsActivity at
 * the chosen position.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.google.android.gms.ads.BaseAdView;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;
import com.safedk.android.utils.Logger;

import app.gallery.ImageWallAdapter;

import app.task.JsonLoadTask;

import app.gallery.view.EveryTenthSpanLookupTop;
import app.gallery.view.SearchWallCallback;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.animation.AnimatedAdapter;
import app.animation.AnimationAdapter;

import java.util.ArrayList;

/**
 * Screen listing wallpaper search results for AppConfig.categoryName in a three-column grid;
 * results reach the details screen through AppConfig.wallpaperList.
 */
public class SearchWallActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public View emptyView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    public int pageCount = 0;
    public String keyword;
    public String label;

    /**
     * Made empty in onCreate. The same instance is passed to each ImageWallAdapter and copied by
     * openDetails.
     */
    public ArrayList items;
    /**
     * Replaced on every resume. Its banner is destroyed when it is replaced and in onDestroy.
     */
    public ImageWallAdapter adapter;

    public AdHelper2 appHelper;
    public JsonLoadTask loadTask;
    public GridLayoutManager gridLayoutManager;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wall_by_cat);
        // Code 0 marks the ad helper's callback; the loader uses 1 and the adapter 2.
        appHelper = new AdHelper2(this, new SearchWallCallback(this, 0));

        AdHelper2.setFullScreen(getWindow());
        appHelper.applyRtlLayout(getWindow());

        toolbar = findViewById(R.id.toolbar_wall_by_cat);
        toolbar.setTitle(AppConfig.categoryName);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The banner appears only with ads enabled, and the span lookup only with ads removed, so
        // just one of them is ever set up.
        if (!AppConfig.adsRemoved) {
            LinearLayout adView = findViewById(R.id.adView);
            FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
            appHelper.showBannerAd(fl_adplaceholder, adView);
        }

        emptyView = findViewById(R.id.lyt_no_item);
        items = new ArrayList<>();
        progressBar = findViewById(R.id.pb_wallcat);
        // Three columns; EveryTenthSpanLookupTop sets the span sizes only when ads are removed.
        gridLayoutManager = new GridLayoutManager(this, 3);
        if (AppConfig.adsRemoved) {
            // Enable span sizing feature
            gridLayoutManager.setSpanSizeLookup(new EveryTenthSpanLookupTop());
        }
        recyclerView = findViewById(R.id.rv_wall_by_cat);
        // Fixed size lets the RecyclerView skip re-measuring when its items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Only the online path creates the loader; its results go to the callback with code 1.
        if (appHelper.isNetworkAvailable()) {
            loadTask = new JsonLoadTask(new SearchWallCallback(this, 1));
            // The text is URL-encoded as in the GIF search; unlike it, no category id is appended.
            final String url = AppConfig.primaryBaseUrl + AppConfig.searchQuery + Uri.encode(AppConfig.categoryName);
            loadTask.execute(url);
        } else {
            // Offline, unlike the GIF search, no empty view is shown: the grid gets an adapter
            // over the still-empty list and the spinner is hidden.
            setupAdapter();
            progressBar.setVisibility(View.INVISIBLE);
        }
    }



    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // Shares menu_noads with the GIF search screen, so both handle the same item ids.
        this.getMenuInflater().inflate(R.menu.menu_noads, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Destroys the current adapter's banner and nulls the field so a later call cannot destroy
        // it again.
        super.onDestroy();
        if (adapter != null) {
            BaseAdView bannerAd = adapter.adView;
            if (bannerAd != null) {
                bannerAd.destroy();
                adapter.adView = null;
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The favourite, rate and share items each pass a fixed key to appHelper.openScreen; the
        // Up arrow behaves like Back.
        switch (item.getItemId()) {
            case R.id.nav_fav:
                appHelper.openScreen("favorite");
                return true;
            case R.id.nav_rate:
                appHelper.openScreen("rateapp");
                return true;
            case R.id.nav_shareapp:
                appHelper.openScreen("shareapp");
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Always true after onCreate, so every resume, the first included, swaps in a fresh
        // adapter over the current items.
        if (items != null)
            setupAdapter();
    }

    /**
     * Each call makes a new ImageWallAdapter over items and wraps it in an AnimatedAdapter with
     * the first-only flag, a 500 duration and an overshoot tension of 0.9.
     */
    public final void setupAdapter() {
        // The banner of the adapter being replaced goes with it.
        if (adapter != null && adapter.adView != null) {
            adapter.adView.destroy();
        }
        adapter = new ImageWallAdapter(this, items, new SearchWallCallback(this, 2));
        AnimationAdapter animationAdapter = new AnimatedAdapter(adapter);
        animationAdapter.firstOnly = true;
        animationAdapter.duration = 500;
        animationAdapter.interpolator = new OvershootInterpolator(.9f);
        recyclerView.setAdapter(animationAdapter);
    }


    @Override
    public final void attachBaseContext(final Context base) {
        // ViewPump wraps the base context so this screen's inflation passes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    /**
     * The position travels as the "pos" extra and indexes into the shared list filled just before
     * the details screen starts.
     */
    public static void openDetails(final SearchWallActivity activity, final int pos) {
        Intent i = new Intent(activity, WallPaperDetailsActivity.class);
        i.putExtra("pos", pos);
        // dataList is the shared list itself, so clearing it and adding to it change
        // AppConfig.wallpaperList, dropping any earlier screen's entries.
        final ArrayList dataList = AppConfig.wallpaperList;
        dataList.clear();
        dataList.addAll(activity.items);
        safedkStartActivity(activity, i);
    }

    /**
     * Logs the call for SafeDK, then starts the activity when an intent is given.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
