/*
 * Shows a swipeable detail view of the wallpapers held in the shared AppConfig.wallpaperList,
 * opening at the index passed in the "pos" extra. The toolbar menu drives per-item actions: save,
 * set and share store their action in pendingAction and go through requestDownloadPermission,
 * which either starts a BackgroundTask at once or waits for onRequestPermissionsResult with
 * request code 102. Menu state follows the item: updateFavouriteIcon reads the favourite flag from
 * DatabaseHelper, and updateMenuForItem swaps the action entries for a VIP entry on locked VIP
 * items. optionsMenu is assigned only in onCreateOptionsMenu, so both helpers depend on that
 * having run first.
 */
package com.app.gallery.wallpaper.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import library.version.ActivityCallback;

import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.app.utils.DatabaseHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import app.task.BackgroundTask;
import app.task.JsonLoadTask;

import app.gallery.view.GifStatsTask;
import app.gallery.view.RatingSubmitListener;
import app.gallery.view.WallpaperClickListener;
import app.gallery.view.WallpaperDetailsPagerAdapter;
import app.gallery.view.WallpaperPageListener;

import model.WallpaperItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class WallPaperDetailsActivity extends AppCompatActivity {

    /**
     * Fallback for the "pos" extra in onCreate, so opening without it shows the first item of the
     * list.
     */
    public static final int defaultPosition;

    static {
        defaultPosition = 0;
    }

    public AdHelper2 appUtils;
    public BackgroundTask downloadTask;
    /**
     * Set once from the intent in onCreate; the download, rating and favourite actions use
     * viewPager.getCurrentItem() instead, so they follow the page on screen.
     */
    public int position;
    public String pendingAction; // "save", "set", "share"

    public Bitmap wallpaperBitmap;
    public CoordinatorLayout rootLayout;
    public TextView viewsText;
    public TextView tagsText;
    public TextView downloadsText;
    /**
     * Holds the starting item's image field, not a display name; paired with wallpaperId as the
     * lookup key for AdHelper2.containsEntry.
     */
    public String wallpaperName;
    public String wallpaperId;
    public RatingBar ratingBar;
    public ViewPager viewPager;
    public BottomSheetBehavior bottomSheet;
    public DatabaseHelper dbHelper;
    public boolean isFavourite;
    public Toolbar toolbar;
    public Menu optionsMenu;
    public Dialog ratingDialog;
    public Uri imageUri;

    /**
     * Non-VIP items always show the actions; an item with vip == 1 shows them only when
     * containsEntry finds the stored wallpaperId/wallpaperName pair, otherwise only the VIP entry
     * stays visible. Throws if index is outside AppConfig.wallpaperList.
     */
    public final void updateMenuForItem(int index) {
        if (((WallpaperItem) AppConfig.wallpaperList.get(index)).vip == 1) {
            AdHelper2 adHelper = this.appUtils;
            String str = this.wallpaperId;
            String str2 = this.wallpaperName;
            // getClass() only dereferences adHelper, so a null appUtils fails here before the
            // static call.
            adHelper.getClass();
            if (AdHelper2.containsEntry(str, str2)) {
                setActionsVisible(true);
            } else {
                setActionsVisible(false);
            }
        } else {
            setActionsVisible(true);
        }
    }

    /**
     * isFavourite is the flag onOptionsItemSelected uses to choose delete or insert, so it must be
     * re-read after every toggle, as the favourite branch does.
     */
    public final void updateFavouriteIcon() {
        this.isFavourite = this.dbHelper.isFav(((WallpaperItem) AppConfig.wallpaperList.get(this.viewPager.getCurrentItem())).id);
        if (this.isFavourite) {
            this.optionsMenu.findItem(R.id.menu_favourite).setIcon(R.drawable.fav_round_hover);
        } else {
            this.optionsMenu.findItem(R.id.menu_favourite).setIcon(R.drawable.fav_round);
        }
    }

    /**
     * Expects pendingAction to be set already. If the permission prompt is shown, the download
     * does not start here; it resumes in onRequestPermissionsResult, which reads the same
     * pendingAction.
     */
    public final void requestDownloadPermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            // Android 11+: no WRITE_EXTERNAL_STORAGE request
            startDownload(pendingAction);
        } else {
            // Android 10 and below: needs WRITE_EXTERNAL_STORAGE
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                } else {
                    startDownload(pendingAction);
                }
            } else {
                startDownload(pendingAction);
            }
        }
    }

    /**
     * Skipped entirely when offline. The task gets the stats URL, for example base + query + "42"
     * for item id "42", plus the item index as a string.
     */
    public final void recordView(int i) {
        if (this.appUtils.isNetworkAvailable()) {
            new GifStatsTask(this, "").execute(new String[]{AppConfig.primaryBaseUrl + AppConfig.wallpaperIdQuery + ((WallpaperItem) AppConfig.wallpaperList.get(i)).id, String.valueOf(i)});
        }
    }

    /**
     * Always downloads the image of the page currently shown, whatever position holds.
     */
    public final void startDownload(String action) {
        new BackgroundTask(this, action, 5).execute(new String[]{((WallpaperItem) AppConfig.wallpaperList.get(this.viewPager.getCurrentItem())).image});
    }

    /**
     * The VIP entry is the inverse of the five action entries, so at any time either it or the
     * actions are visible.
     */
    public final void setActionsVisible(boolean showActions) {
        this.optionsMenu.findItem(R.id.menu_vip).setVisible(!showActions);
        this.optionsMenu.findItem(R.id.menu_download).setVisible(showActions);
        this.optionsMenu.findItem(R.id.menu_favourite).setVisible(showActions);
        this.optionsMenu.findItem(R.id.menu_share).setVisible(showActions);
        this.optionsMenu.findItem(R.id.menu_rating).setVisible(showActions);
        this.optionsMenu.findItem(R.id.menu_setwall).setVisible(showActions);
    }

    @Override
    public final void onBackPressed() {
        // When the back ad is enabled, default back handling is not called here. Leaving the
        // screen then depends on the ad helper's flow, which can use callSuperBackPressed.
        if (AppConfig.showBackAd) {
            appUtils.showAdWithProgress(0, "back", true, false, AppConfig.backAdFullscreen);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wallpaper_details);
        this.toolbar = findViewById(R.id.toolbar_wall_details);
        if (Build.VERSION.SDK_INT >= 21) {
            // These system UI flags let the layout extend under the now transparent status bar;
            // the toolbar is then pushed down by a fixed 55-pixel top margin so it sits below it.
            getWindow().getDecorView().setSystemUiVisibility(1280);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
            // Full width (-1), wrap-content height (-2).
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.topMargin = 55;
            this.toolbar.setLayoutParams(layoutParams);
        }
        this.dbHelper = new DatabaseHelper(this);
        getSharedPreferences("setting", 0).edit();
        this.appUtils = new AdHelper2(this, new ActivityCallback(this, 10));
        this.appUtils.applyRtlLayout(getWindow());
        AdHelper2 adHelper = this.appUtils;
        Window window = getWindow();
        adHelper.getClass();
        AdHelper2.setFullScreen(window);
        LinearLayout linearLayout = findViewById(R.id.adView);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        this.appUtils.showBannerAd(frameLayout, linearLayout);
        this.toolbar.setTitle("");
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The index must be valid for AppConfig.wallpaperList, which callers such as
        // WallpaperByCatActivity.openDetails fill before starting this screen; an out-of-range
        // value throws on the next line.
        this.position = getIntent().getIntExtra("pos", defaultPosition);
        this.wallpaperId = ((WallpaperItem) AppConfig.wallpaperList.get(this.position)).id;
        this.wallpaperName = ((WallpaperItem) AppConfig.wallpaperList.get(this.position)).image;
        this.bottomSheet = BottomSheetBehavior.from(findViewById(R.id.ll_hideshow));
        this.bottomSheet.setHideable(true);
        this.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        this.rootLayout = findViewById(R.id.bgLayout);
        this.viewsText = findViewById(R.id.tv_wall_details_views);
        this.tagsText = findViewById(R.id.tv_wall_details_tags);
        this.downloadsText = findViewById(R.id.tv_wall_details_downloads);
        this.ratingBar = findViewById(R.id.rating_wall_details);
        // Counts a view for the opening item only; later pages are left to the pager's page
        // listener.
        recordView(this.position);
        String str = ((WallpaperItem) AppConfig.wallpaperList.get(this.position)).views;
        TextView textView = this.viewsText;
        AdHelper2 adHelper2 = this.appUtils;
        // views must hold a number; a non-numeric string throws NumberFormatException and a null
        // one throws NullPointerException, aborting onCreate.
        Double valueOf = Double.parseDouble(str);
        adHelper2.getClass();
        textView.setText(AdHelper2.formatCompact(valueOf));
        this.tagsText.setText(((WallpaperItem) AppConfig.wallpaperList.get(this.position)).tags);
        WallpaperDetailsPagerAdapter wallpaperDetailsPagerAdapter = new WallpaperDetailsPagerAdapter(this);
        this.viewPager = findViewById(R.id.vp_wall_details);
        this.viewPager.setAdapter(wallpaperDetailsPagerAdapter);
        // Must follow setAdapter; otherwise the pager has no pages to move to.
        this.viewPager.setCurrentItem(this.position);
        this.viewPager.addOnPageChangeListener(new WallpaperPageListener(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wallpaper, menu);
        // Stored before the helpers below, which both dereference optionsMenu.
        this.optionsMenu = menu;
        updateFavouriteIcon();
        updateMenuForItem(this.position);
        // Flag 2 keeps set-wallpaper as a toolbar action button instead of placing it in overflow.
        menu.findItem(R.id.menu_setwall).setShowAsActionFlags(2);
        // Lets the icons of overflow entries show as well.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_vip:
                // Passes position, the index the screen opened at, not the current page.
                appUtils.showVipRewardDialog(position, "reward");
                return true;
            case R.id.menu_setwall:
                pendingAction = "set";
                requestDownloadPermission();
                return true;
            case R.id.menu_share:
                pendingAction = "share";
                requestDownloadPermission();
                return true;
            case R.id.menu_rating:
                // A new dialog is built on each tap; feature 1 removes its title bar and the bar
                // starts at five stars.
                this.ratingDialog = new Dialog(this);
                this.ratingDialog.requestWindowFeature(1);
                this.ratingDialog.setContentView(R.layout.layout_rating);
                RatingBar ratingBar2 = this.ratingDialog.findViewById(R.id.rating_add);
                ratingBar2.setRating(5.0f);
                Button button = this.ratingDialog.findViewById(R.id.button_submit_rating);
                TextView textView = this.ratingDialog.findViewById(R.id.tv_rate_dialog);
                // The device ID is appended as device_id, so the rate request is per device; the
                // reply goes to WallpaperClickListener with the dialog's bar and text view.
                String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                new JsonLoadTask(new WallpaperClickListener(this, ratingBar2, textView, 1))
                        .execute(new String[]{AppConfig.primaryBaseUrl + AppConfig.getWallpaperRateQuery + ((WallpaperItem) AppConfig.wallpaperList.get(this.viewPager.getCurrentItem())).id + "&device_id=" + deviceId});
                button.setOnClickListener(new RatingSubmitListener(this, ratingBar2));
                this.ratingDialog.show();
                // Set after show() so the dialog spans the full width with wrap-content height.
                this.ratingDialog.getWindow().setLayout(-1, -2);
                return true;
            case R.id.menu_favourite:
                // The branch follows the cached isFavourite, and updateFavouriteIcon then reloads
                // it from the database.
                if (this.isFavourite) {
                    this.dbHelper.deleteFav(((WallpaperItem) AppConfig.wallpaperList.get(this.viewPager.getCurrentItem())).id);
                    AdHelper2 adHelper = this.appUtils;
                    CoordinatorLayout coordinatorLayout = this.rootLayout;
                    String string2 = getString(R.string.removed_from_fav);
                    adHelper.getClass();
                    AdHelper2.showSnackbar(coordinatorLayout, string2);
                    updateFavouriteIcon();
                } else {
                    this.dbHelper.insertFav((WallpaperItem) AppConfig.wallpaperList.get(this.viewPager.getCurrentItem()));
                    AdHelper2 adHelper2 = this.appUtils;
                    CoordinatorLayout coordinatorLayout2 = this.rootLayout;
                    String string3 = getString(R.string.added_to_fav);
                    adHelper2.getClass();
                    AdHelper2.showSnackbar(coordinatorLayout2, string3);
                    updateFavouriteIcon();
                }
                return true;
            case R.id.menu_download:
                pendingAction = "save";
                requestDownloadPermission();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102) {
            // An empty grantResults, as when the prompt is cancelled, counts as a denial and shows
            // the no_permission snackbar.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload(pendingAction);
            } else {
                AdHelper2 adHelper = this.appUtils;
                CoordinatorLayout relativeLayout = this.rootLayout;
                String str = getResources().getString(R.string.no_permission);
                adHelper.getClass();
                AdHelper2.showSnackbar(relativeLayout, str);
            }
        }
    }

    // Runs the default back handling, bypassing the back-press ad.
    public static void callSuperBackPressed(WallPaperDetailsActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Routes view inflation through ViewPump's interceptors for this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    /**
     * Lets the static helper reach super.onBackPressed, which the overridden onBackPressed skips
     * while the back ad is on.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
