/*
 * Lists the wallpapers of one category, given by the "cid" and "cname" extras, in a three-column
 * grid. Online, a JsonLoadTask fetches the category URL and hands its result to CategoryCallback;
 * offline, rows of the catlist table are turned into WallpaperItem objects here. setupAdapter
 * wraps a WallAdapter in an animated adapter and runs again on every onResume, destroying the old
 * adapter's banner each time. openDetails copies the list into AppConfig.wallpaperList, which the
 * detail screen then indexes by position.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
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
import com.app.utils.DatabaseHelper;
import com.google.android.gms.ads.BaseAdView;
import model.AboutInfo;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;
import com.safedk.android.utils.Logger;

import app.gallery.WallAdapter;

import app.gallery.view.CategoryCallback;
import app.gallery.view.GridSpanLookup;

import app.task.JsonLoadTask;

import model.WallpaperItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.animation.AnimatedAdapter;
import app.animation.AnimationAdapter;

import java.util.ArrayList;

public class WallpaperByCatActivity extends AppCompatActivity {

    public AdHelper2 appUtils;
    public WallAdapter gridAdapter;
    public String categoryId;
    public String categoryName;
    public DatabaseHelper dbHelper;
    public GridLayoutManager gridManager;
    public JsonLoadTask loadTask;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public View emptyView;
    /**
     * Backs the grid and is the list copied into the shared one by openDetails.
     */
    public ArrayList wallpapers;
    public int pageIndex = 0;
    public String cachedId;
    public String cachedName;

    /**
     * The shared list is replaced, not appended to, so index i points at the same item in the
     * detail screen as in this grid; it is filled before the activity is started.
     */
    public static void openDetails(WallpaperByCatActivity wallpaperByCatActivity, int i) {
        Intent intent = new Intent(wallpaperByCatActivity, WallPaperDetailsActivity.class);
        intent.putExtra("pos", i);
        AppConfig.wallpaperList.clear();
        AppConfig.wallpaperList.addAll(wallpaperByCatActivity.wallpapers);
        startActivityLogged(wallpaperByCatActivity, intent);
    }

    /**
     * Called from onCreate offline and from every onResume, so the grid is rebuilt whenever the
     * screen returns.
     */
    public final void setupAdapter() {
        // The banner of the adapter being replaced goes with it.
        if (this.gridAdapter != null && this.gridAdapter.adView != null) {
            this.gridAdapter.adView.destroy();
        }
        this.gridAdapter = new WallAdapter(this, this.wallpapers, new CategoryCallback(this, 2));
        AnimationAdapter animatedAdapter = new AnimatedAdapter(this.gridAdapter);
        // Items animate only the first time they appear, for 500 ms, with a mild 0.5 overshoot.
        animatedAdapter.firstOnly = true;
        animatedAdapter.duration = 500;
        animatedAdapter.interpolator = new OvershootInterpolator(0.5f);
        this.recyclerView.setAdapter(animatedAdapter);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wall_by_cat);
        this.appUtils = new AdHelper2(this, new CategoryCallback(this, 0));
        AdHelper2.setFullScreen(getWindow());
        this.appUtils.applyRtlLayout(getWindow());
        this.dbHelper = new DatabaseHelper(this);
        // Fills AppConfig.aboutInfo from the about table when it has rows; the cursor is closed
        // afterwards in either case.
        Cursor rawQuery = this.dbHelper.rawQuery("SELECT * FROM about");
        if (rawQuery != null && rawQuery.getCount() > 0) {
            rawQuery.moveToFirst();
            for (int i = 0; i < rawQuery.getCount(); i++) {
                AppConfig.aboutInfo = new AboutInfo(
                        rawQuery.getString(rawQuery.getColumnIndex("name")),
                        rawQuery.getString(rawQuery.getColumnIndex("logo")),
                        rawQuery.getString(rawQuery.getColumnIndex("desc")),
                        rawQuery.getString(rawQuery.getColumnIndex("version")),
                        rawQuery.getString(rawQuery.getColumnIndex("author")),
                        rawQuery.getString(rawQuery.getColumnIndex("contact")),
                        rawQuery.getString(rawQuery.getColumnIndex("email")),
                        rawQuery.getString(rawQuery.getColumnIndex("website")),
                        rawQuery.getString(rawQuery.getColumnIndex("privacy")),
                        rawQuery.getString(rawQuery.getColumnIndex("developed"))
                );
            }
        }
        if (rawQuery != null) {
            rawQuery.close();
        }
        if (!AppConfig.adsRemoved) {
            LinearLayout linearLayout = findViewById(R.id.adView);
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
            this.appUtils.showBannerAd(frameLayout, linearLayout);
        }
        this.emptyView = findViewById(R.id.lyt_no_item);
        this.categoryId = getIntent().getStringExtra("cid");
        this.categoryName = getIntent().getStringExtra("cname");
        this.toolbar = findViewById(R.id.toolbar_wall_by_cat);
        this.toolbar.setTitle(this.categoryName);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.wallpapers = new ArrayList();
        this.progressBar = findViewById(R.id.pb_wallcat);
        this.gridManager = new GridLayoutManager(this, 3);
        // The custom span lookup is applied only when ads are removed.
        if (AppConfig.adsRemoved) {
            this.gridManager.setSpanSizeLookup(new GridSpanLookup());
        }
        this.recyclerView = findViewById(R.id.rv_wall_by_cat);
        this.recyclerView.setLayoutManager(this.gridManager);
        this.recyclerView.setHasFixedSize(true);
        // The online branch returns early, so no adapter or progress change happens here; results
        // come back through CategoryCallback.
        if (this.appUtils.isNetworkAvailable()) {
            this.loadTask = new JsonLoadTask(new CategoryCallback(this, 1));
            this.loadTask.execute(new String[]{AppConfig.primaryBaseUrl + AppConfig.categoryQuery + this.categoryId});
            return;
        }
        // Offline: read this category's wallpapers from the local database
        ArrayList list = new ArrayList();
        // sqlEscapeString quotes the ID, so cid 7 gives where cid = '7'; a null categoryId becomes
        // the quoted string "null" and matches no real row.
        Cursor catCursor = this.dbHelper.rawQuery("select * from 'catlist' where cid = "
                + DatabaseUtils.sqlEscapeString(String.valueOf(this.categoryId)));
        if (catCursor != null && catCursor.getCount() > 0) {
            catCursor.moveToFirst();
            for (int i = 0; i < catCursor.getCount(); i++) {
                list.add(new WallpaperItem(
                        catCursor.getString(catCursor.getColumnIndex("pid")),
                        catCursor.getString(catCursor.getColumnIndex("cid")),
                        catCursor.getString(catCursor.getColumnIndex("cname")),
                        catCursor.getString(catCursor.getColumnIndex("img")),
                        catCursor.getString(catCursor.getColumnIndex("img_thumb")),
                        catCursor.getString(catCursor.getColumnIndex("views")),
                        catCursor.getString(catCursor.getColumnIndex("total_rate")),
                        catCursor.getString(catCursor.getColumnIndex("avg_rate")),
                        catCursor.getString(catCursor.getColumnIndex("total_download")),
                        catCursor.getString(catCursor.getColumnIndex("tags")),
                        Integer.parseInt(catCursor.getString(catCursor.getColumnIndex("itemvip")))
                ));
                catCursor.moveToNext();
            }
        }
        if (catCursor != null) {
            catCursor.close();
        }
        this.wallpapers = list;
        setupAdapter();
        // 4 is View.INVISIBLE, so the bar keeps its space in the layout.
        this.progressBar.setVisibility(4);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WallAdapter gridViewAdapter = this.gridAdapter;
        if (gridViewAdapter != null) {
            // The reference is cleared after destroy, so a later setupAdapter on this adapter does
            // not destroy the banner twice.
            BaseAdView baseAdView = gridViewAdapter.adView;
            if (baseAdView != null) {
                baseAdView.destroy();
                gridViewAdapter.adView = null;
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_fav:
                this.appUtils.openScreen("favorite");
                return true;
            case R.id.nav_rate:
                this.appUtils.openScreen("rateapp");
                return true;
            case R.id.nav_shareapp:
                this.appUtils.openScreen("shareapp");
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // wallpapers is set in onCreate, so this runs on every resume, including the first; online
        // it may still be the empty list until the load finishes.
        if (this.wallpapers != null) {
            setupAdapter();
        }
    }

    /**
     * Writes a fixed log marker, then starts the activity; a null intent is ignored and nothing
     * starts.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }
}
