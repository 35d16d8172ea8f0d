/*
 * Shows GIF items from the shared AppConfig.gifItems list in a swipeable pager, starting at the
 * index passed in the "pos" intent extra, with a menu to download, share, rate, favourite or set
 * the item. Menu state follows the pager's current item. The favourite state is read from
 * DatabaseHelper, and VIP items hide their actions unless adHelper reports an entry for the item.
 * Download and share store their mode in downloading_for and pass through checkStoragePermission,
 * which starts a BackgroundTask either at once or after the permission result arrives.
 * saveAndShareImage writes received bytes to the public pictures folder and opens a share chooser
 * for the file. onCreateOptionsMenu has to run before the menu helpers, because they use the
 * stored menu.
 */
package com.app.gallery.wallpaper.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.app.utils.DatabaseHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.BuildConfig;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;
import com.safedk.android.utils.Logger;

import app.task.BackgroundTask;
import app.task.JsonLoadTask;

import app.gallery.view.GifPageChangeListener;
import app.gallery.view.ImageLoadCallback;
import app.gallery.view.WallpaperClickListener;
import app.gallery.view.GifRatingSubmitListener;
import app.gallery.view.GifPagerAdapter;
import app.gallery.view.GifStatsTask;

import library.version.ActivityCallback;

import java.io.File;
import java.io.FileOutputStream;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The suppressed inspection covers ignored boolean results such as file.mkdirs() in
 * saveAndShareImage.
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class GIFsDetailsActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ViewPager vpWallpaper;
    public static final int REQUEST_CODE = 0;

    public BottomSheetBehavior<View> mBottomSheet;
    public TextView tv_wall_details_views, tv_wall_details_tags, tv_wall_details_downloads;
    public CoordinatorLayout bgLayout;
    public RatingBar ratingBar;
    public BackgroundTask backgroundTask;

    /**
     * Result of the last updateFavouriteIcon call. The favourite action uses it to choose between
     * deleting and inserting.
     */
    public boolean isFavourite;
    public DatabaseHelper dbHelper;
    public AdHelper2 adHelper;

    public String id, url;
    /**
     * Stored by onCreateOptionsMenu. updateFavouriteIcon and setActionItemsVisible dereference it,
     * so they must not be called before the menu exists.
     */
    public Menu menu;
    /**
     * Set once in onCreate from the "pos" extra. Code that has to follow the visible page reads
     * vpWallpaper.getCurrentItem() instead.
     */
    public int position;

    public Dialog dialog;
    public File imageFile;
    /**
     * Either "save" (download item) or "share" (share item). It is kept in a field so
     * onRequestPermissionsResult can resume the same action after the permission prompt.
     */
    public String downloading_for;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_details);

        dbHelper = new DatabaseHelper(this);
        getSharedPreferences("setting", MODE_PRIVATE).edit();

        adHelper = new AdHelper2(GIFsDetailsActivity.this, new ActivityCallback(this, 6));
        LinearLayout adView = findViewById(R.id.adView);
        FrameLayout adPlaceholder = findViewById(R.id.fl_adplaceholder);
        adHelper.showBannerAd(adPlaceholder, adView);

        toolbar = findViewById(R.id.toolbar_wall_details);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = getWindow().getDecorView();
            // The layout-fullscreen flags let content draw behind the now transparent status bar.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            Window w = getWindow();
            w.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Layout margins are in pixels. This pushes the toolbar down so it does not sit under
            // the status bar.
            params.topMargin = 55;
            toolbar.setLayoutParams(params);
        }
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The default is 0 when the extra is absent. Any index outside gifItems makes the get
        // calls below throw.
        position = getIntent().getIntExtra("pos", 0);

        id = AppConfig.gifItems.get(position).id;
        url = AppConfig.gifItems.get(position).image;

        View bottomSheet = findViewById(R.id.ll_hideshow);
        mBottomSheet = BottomSheetBehavior.from(bottomSheet);
        mBottomSheet.setHideable(true);
        mBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bgLayout = findViewById(R.id.bgLayout);

        tv_wall_details_views = findViewById(R.id.tv_wall_details_views);
        tv_wall_details_tags = findViewById(R.id.tv_wall_details_tags);
        tv_wall_details_downloads = findViewById(R.id.tv_wall_details_downloads);
        ratingBar = findViewById(R.id.rating_wall_details);

        recordView(position);
        // The view count is stored as a string and parsed as a double, so a non-numeric value
        // throws NumberFormatException here.
        tv_wall_details_views.setText(adHelper.formatCompact(Double.parseDouble(AppConfig.gifItems.get(position).views)));
        tv_wall_details_tags.setText(AppConfig.gifItems.get(position).tags);

        GifPagerAdapter wallpagerAdapter = new GifPagerAdapter(this);
        vpWallpaper = findViewById(R.id.vp_wall_details);
        vpWallpaper.setAdapter(wallpagerAdapter);
        vpWallpaper.setCurrentItem(position);
        // The listener is attached after setCurrentItem, so the initial jump to position is not
        // reported to it.
        vpWallpaper.addOnPageChangeListener(new GifPageChangeListener(this));
    }

    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wallpaper, menu);
        this.menu = menu;
        // The menu field must be assigned first, because both update calls read it.
        updateFavouriteIcon();
        updateMenuForItem(position);
        // Makes icons visible for items shown in the overflow list.
        if (menu instanceof MenuBuilder) ((MenuBuilder) menu).setOptionalIconsVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Items with vip 1 show the normal actions only when adHelper has an entry for this id
     * and url; otherwise only the VIP action is shown.
     */
    public final void updateMenuForItem(final int position) {
        if (AppConfig.gifItems.get(position).vip == 1) {
            // The vip flag is read for the given position, but id and url are the fields set in
            // onCreate.
            if (adHelper.containsEntry(id, url)) setActionItemsVisible(true);
            else setActionItemsVisible(false);
        } else {
            setActionItemsVisible(true);
        }
    }

    public final void updateFavouriteIcon() {
        // Uses the pager's current item, so the icon tracks the visible GIF.
        isFavourite = dbHelper.isGifFav(AppConfig.gifItems.get(vpWallpaper.getCurrentItem()).id);
        if (isFavourite) {
            menu.findItem(R.id.menu_favourite).setIcon(R.drawable.fav_round_hover);
        } else menu.findItem(R.id.menu_favourite).setIcon(R.drawable.fav_round);
    }

    public final boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_download:
                downloading_for = "save";
                checkStoragePermission();
                break;
            case R.id.menu_rating:
                dialog = new Dialog(GIFsDetailsActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout_rating);
                // This local rating bar belongs to the dialog and shadows the ratingBar field. The
                // local url below likewise shadows the url field.
                RatingBar ratingBar = dialog.findViewById(R.id.rating_add);
                ratingBar.setRating(5);
                Button button = dialog.findViewById(R.id.button_submit_rating);
                TextView tv_rate_dialog = dialog.findViewById(R.id.tv_rate_dialog);

                String android_id = android.provider.Settings.Secure.getString(getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
                // The item id is appended raw after getGifRateQuery, which ends with the query parameter
                // awaiting the id.
                String url = AppConfig.primaryBaseUrl + AppConfig.getGifRateQuery +
                        AppConfig.gifItems.get(vpWallpaper.getCurrentItem()).id + "&device_id=" + android_id;
                // The rate URL is loaded in the background, and the result goes to
                // WallpaperClickListener along with the dialog's rating bar and text view.
                JsonLoadTask imageTask = new JsonLoadTask(new WallpaperClickListener(GIFsDetailsActivity.this,
                        ratingBar, tv_rate_dialog, 0));
                imageTask.execute(new String[]{url});

                button.setOnClickListener(new GifRatingSubmitListener(this, ratingBar));
                dialog.show();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                break;
            case R.id.menu_favourite:
                if (isFavourite) {
                    // Each branch calls updateFavouriteIcon after the database change, which
                    // re-reads the state and flips isFavourite for the next tap.
                    dbHelper.deleteGif(AppConfig.gifItems.get(vpWallpaper.getCurrentItem()).id);
                    adHelper.showSnackbar(bgLayout, getString(R.string.removed_from_fav));
                    updateFavouriteIcon();
                } else {
                    dbHelper.insertGif(AppConfig.gifItems.get(vpWallpaper.getCurrentItem()));
                    adHelper.showSnackbar(bgLayout, getString(R.string.added_to_fav));
                    updateFavouriteIcon();
                }
                break;
            case R.id.menu_share:
                downloading_for = "share";
                checkStoragePermission();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_setwall:
                adHelper.showToast("Processing...");
                String downloadUrl = AppConfig.gifItems.get(vpWallpaper.getCurrentItem()).image;
                // Spaces are encoded as %20 for the download request, while ImageLoadCallback
                // receives the unencoded URL.
                com.bumptech.glide.Glide.with(GIFsDetailsActivity.this)
                        .download(downloadUrl.replace(" ", "%20"))
                        .listener(new ImageLoadCallback(0,this, downloadUrl))
                        .submit();
                break;
            case R.id.menu_vip:
                // Uses the position field rather than the pager's current item.
                adHelper.showVipRewardDialog(position, "reward");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public final void checkStoragePermission() {
        // From Android 11 on, the download starts without a storage check. Below Android 6,
        // permissions are granted at install, so it starts directly. Request code 102 is matched
        // in onRequestPermissionsResult.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            downloadImage(downloading_for);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        102);
            } else downloadImage(downloading_for);
        } else downloadImage(downloading_for);
    }

    public final void recordView(final int position) {
        if (adHelper.isNetworkAvailable()) {
            String viewUrl = AppConfig.primaryBaseUrl + AppConfig.gifIdQuery + AppConfig.gifItems.get(position).id;
            // Only runs when the network is available. The task receives the stats URL and the
            // position as a string.
            new GifStatsTask(GIFsDetailsActivity.this,"").execute(viewUrl,String.valueOf(position));
        }
    }

    public final void downloadImage(String downloading_for) {
        // Always downloads the pager's current item, with the stored save or share mode.
        new BackgroundTask(GIFsDetailsActivity.this, downloading_for, 4)
                .execute(new String[]{AppConfig.gifItems.get(vpWallpaper.getCurrentItem()).image});
    }

    public final void setActionItemsVisible(boolean b) {
        // The VIP action is shown exactly when the five normal actions are hidden.
        menu.findItem(R.id.menu_vip).setVisible(!b);
        menu.findItem(R.id.menu_download).setVisible(b);
        menu.findItem(R.id.menu_favourite).setVisible(b);
        menu.findItem(R.id.menu_share).setVisible(b);
        menu.findItem(R.id.menu_rating).setVisible(b);
        menu.findItem(R.id.menu_setwall).setVisible(b);
    }

    public final void onRequestPermissionsResult(int requestCode, final String[] permissions,
                                                 final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102) {
            // An empty grantResults array, as when the request is cancelled, is treated as a
            // denial.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
                downloadImage(downloading_for);
            else adHelper.showSnackbar(bgLayout, getResources().getString(R.string.no_permission));
        }
    }

    @Override
    public final void onBackPressed() {
        // When a back ad is enabled, leaving is handed to the ad helper; callSuperBackPressed below performs the
        // actual navigation afterwards.
        if(AppConfig.showBackAd) {
            // While the back ad is enabled, this override does not leave the screen itself.
            adHelper.showAdWithProgress(0, "back", true, false, AppConfig.backAdFullscreen);
        }
        else {
            super.onBackPressed();
        }
    }

    // Runs the default back navigation, bypassing the back ad.
    public static void callSuperBackPressed(GIFsDetailsActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * The static callSuperBackPressed reaches super.onBackPressed() through this instance method,
     * skipping the ad branch of the override.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Writes bytes to Pictures/GalleryImages/str, replacing any existing file of that name. It
     * then asks the media scanner to index the file and shares it through a FileProvider content
     * URI. Any exception is only printed, so a failed write or share shows the user nothing.
     */
    public static void saveAndShareImage(GIFsDetailsActivity wallpaperDetailsActivity, byte[] bytes, String str) {
        
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GalleryImages");
            if (!file.exists()) file.mkdirs();
            File file2 = new File(file, str);
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            try {
                fileOutputStream.write(bytes);
                fileOutputStream.flush();
            } finally {
                // Closing in finally releases the file even when the write throws.
                fileOutputStream.close();
            }
            Uri fromFile = Uri.fromFile(file2);
            wallpaperDetailsActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile));
            // The authority must match the provider declared for APPLICATION_ID + ".provider", or
            // getUriForFile throws.
            Uri share = FileProvider.getUriForFile(wallpaperDetailsActivity,
                    BuildConfig.APPLICATION_ID + ".provider", file2);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", share);
            Intent createChooser = Intent.createChooser(intent, "Share Image");
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY. Flag 3 grants both read and write URI
            // permission to each app that can receive the share.
            for (ResolveInfo resolveInfo : wallpaperDetailsActivity.getPackageManager().queryIntentActivities(createChooser, 65536)) {
                wallpaperDetailsActivity.grantUriPermission(resolveInfo.activityInfo.packageName, share, 3);
            }
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            wallpaperDetailsActivity.startActivity(createChooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

    public final void attachBaseContext(Context context) {
        // Wrapping the context lets the ViewPump interceptors configured in MyApplication apply to
        // the views this screen inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }
}
