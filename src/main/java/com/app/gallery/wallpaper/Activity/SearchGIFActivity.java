/*
 * Shows GIF search results for AppConfig.categoryName in a three-column grid, with an optional
 * banner and a details screen for each item. onCreate sets up the toolbar, the banner or span
 * lookup, and the grid. When the device is online it then runs a JsonLoadTask on the search URL;
 * offline it shows the empty view at once. The ad helper, the loader and each adapter get their
 * own SearchGifCallback, told apart by the codes 0, 1 and 2. The items list made in onCreate is
 * passed to every GifsAdapter that onResume builds, and openDetails copies it into
 * AppConfig.gifItems before starting GIFsDetailsActivity.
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

import app.gallery.GifsAdapter;

import app.task.JsonLoadTask;

import app.gallery.view.EveryTenthSpanLookup;
import app.gallery.view.SearchGifCallback;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.animation.AnimatedAdapter;
import app.animation.AnimationAdapter;

import java.util.ArrayList;

public class SearchGIFActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public View emptyView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    public int pageCount = 0;
    public String keyword;
    public String label;


    /**
     * Created empty in onCreate. The same instance is passed to every new GifsAdapter and copied
     * into AppConfig.gifItems by openDetails.
     */
    public ArrayList items;
    /**
     * Replaced on every resume. Its adView banner is destroyed both when the adapter is replaced
     * and in onDestroy.
     */
    public GifsAdapter adapter;

    public AdHelper2 appHelper;
    public JsonLoadTask loadTask;
    public GridLayoutManager gridLayoutManager;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wall_by_cat);
        // Callback code 0 tells this helper's callback apart from the loader's (1) and the
        // adapter's (2), which use the same class.
        appHelper = new AdHelper2(this, new SearchGifCallback(this, 0));

        AdHelper2.setFullScreen(getWindow());
        appHelper.applyRtlLayout(getWindow());

        toolbar = findViewById(R.id.toolbar_wall_by_cat);
        toolbar.setTitle(AppConfig.categoryName);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The banner is shown only while ads are not removed, and the span lookup below is set
        // only when they are, so exactly one of the two applies.
        if (!AppConfig.adsRemoved) {
            LinearLayout adView = findViewById(R.id.adView);
            FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
            appHelper.showBannerAd(fl_adplaceholder,adView);
        }
        emptyView = findViewById(R.id.lyt_no_item);
        progressBar = findViewById(R.id.pb_wallcat);
        items = new ArrayList<>();

        // The grid always has three columns; with ads removed, EveryTenthSpanLookup decides the
        // span of each position.
        gridLayoutManager = new GridLayoutManager(this, 3);
        if (AppConfig.adsRemoved) {
            // Enable span sizing feature
            gridLayoutManager.setSpanSizeLookup(new EveryTenthSpanLookup());
        }
        recyclerView = findViewById(R.id.rv_wall_by_cat);
        // Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Offline, nothing will arrive, so the empty view replaces the grid and the spinner is
        // hidden.
        if (appHelper.isNetworkAvailable()) {
            loadTask = new JsonLoadTask(new SearchGifCallback(this, 1));
            // The name is URL-encoded, so "good night" becomes "good%20night" and "&" or "#"
            // stay part of it.
            final String url = AppConfig.primaryBaseUrl + AppConfig.gifSearchQuery
                    + Uri.encode(AppConfig.categoryName) + "&gcat_id=" + AppConfig.categoryId;
            // The task runs once per onCreate; its results go to the callback with code 1.
            loadTask.execute(url);
        } else {
            showEmptyState(true);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }




    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // The same menu_noads menu is used by the wallpaper search screen.
        getMenuInflater().inflate(R.menu.menu_noads, menu);

        menu.findItem(R.id.nav_rate);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Releases the current adapter's banner and clears the reference so the banner is not
        // destroyed a second time.
        super.onDestroy();
        if (adapter != null) {
            BaseAdView bannerAd = adapter.adView;
            if (bannerAd != null) {
                bannerAd.destroy();
                adapter.adView = null;
            }
        }
    }

    /**
     * @param item The menu item that was clicked.
     * @return true when the item is handled here, otherwise the result of the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Favourite, rate and share each hand a fixed key to appHelper.openScreen; the Up arrow
        // acts like Back.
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
        // items is set in onCreate, so this runs on every resume, including the first, and
        // rebuilds the adapter from the current list.
        if (items != null)
            setupAdapter();
    }

    /**
     * Each call builds a fresh GifsAdapter over items and wraps it in an AnimatedAdapter with the
     * first-only flag, a duration of 500 and an overshoot interpolator of tension 0.9.
     */
    public final void setupAdapter(){
        // The banner of the adapter being replaced goes with it.
        if (adapter != null && adapter.adView != null) {
            adapter.adView.destroy();
        }
        adapter = new GifsAdapter(this, items, new SearchGifCallback(this, 2));
        AnimationAdapter animationAdapter = new AnimatedAdapter(adapter);
        animationAdapter.firstOnly = true;
        animationAdapter.duration = 500;
        animationAdapter.interpolator = new OvershootInterpolator(.9f);
        recyclerView.setAdapter(animationAdapter);
    }

    /**
     * GONE takes the hidden view out of the layout, so the empty view and the grid never share
     * space.
     */
    public final void showEmptyState(final boolean show) {

        if (show) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing first drops results left by an earlier screen, so the position sent as "pos"
     * indexes this screen's list.
     */
    public static void openDetails(final SearchGIFActivity activity, final int pos) {
        Intent i = new Intent(activity, GIFsDetailsActivity.class);
        i.putExtra("pos", pos);
        AppConfig.gifItems.clear();
        AppConfig.gifItems.addAll(activity.items);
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


    @Override
    public final void attachBaseContext(final Context base) {
        // Wraps the base context with ViewPump so view inflation in this screen goes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }
}
