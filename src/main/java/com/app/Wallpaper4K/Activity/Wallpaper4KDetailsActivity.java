package com.app.Wallpaper4K.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.wallpaper.ui.BottomSheetToggleClickListener;
import app.wallpaper.ui.DetailPageChangeListener;
import app.wallpaper.ui.DetailPagerAdapter;
import app.wallpaper.ui.FileReadCallback;
import app.wallpaper.ui.RewardDownloadClickListener;
import app.wallpaper.ui.WallpaperSaveCallback;
import library.version.ActivityCallback;
import model.FourKItem;

/**
 * The 4K details screen: pages through AppConfig.fourKItems from the "pos" extra. Its bottom sheet
 * downloads, shares or sets the current image: a photo goes through WallpaperSaveCallback as a
 * bitmap, a live one through FileReadCallback as a file. A VIP item stays locked until the reward
 * dialog's ad unlocks it (ActivityCallback kind 2).
 */
public final class Wallpaper4KDetailsActivity extends AppCompatActivity implements View.OnClickListener, DialogInterface.OnClickListener {
    /** Below Android 11 the storage permission is asked for with this code; the user then taps again. */
    public static int storageRequestCode = 102;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public ProgressDialog progressDialog;
    public AdHelper2 helper;
    /**
     * This is the same list instance as AppConfig.fourKItems, not a copy, so positions match the
     * list screen.
     */
    public final List imageList = AppConfig.fourKItems;
    /** The current page and its item's image URL, id, vip flag, unlock state and type. */
    public int position, lockState;
    public String imageUrl, imageId, imageType;
    public boolean isUnlocked;
    public TextView nameText, infoText;
    public View shareButton, setButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_4k_details);
        helper = new AdHelper2(this, new ActivityCallback(this, 2));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.ll_4k_sheet));
        nameText = findViewById(R.id.tv_4k_name);
        infoText = findViewById(R.id.tv_4k_info);
        shareButton = findViewById(R.id.btn_4k_share);
        setButton = findViewById(R.id.btn_4k_set);
        shareButton.setOnClickListener(this);
        setButton.setOnClickListener(this);
        findViewById(R.id.btn_4k_download).setOnClickListener(new RewardDownloadClickListener(this));
        findViewById(R.id.btn_4k_info).setOnClickListener(new BottomSheetToggleClickListener(this));
        ViewPager pager = findViewById(R.id.vp_4k);
        pager.setAdapter(new DetailPagerAdapter(this));
        // Without the extra it starts at page 0.
        pager.setCurrentItem(getIntent().getIntExtra("pos", 0));
        DetailPageChangeListener pageListener = new DetailPageChangeListener(this);
        pager.addOnPageChangeListener(pageListener);
        // A listener added after setCurrentItem isn't called for the first page. This call fills
        // position and the buttons for it.
        pageListener.onPageSelected(pager.getCurrentItem());
    }

    /** Reads the current item's unlock state and type; a locked item hides share and set. */
    public final void updateButtons() {
        FourKItem item = (FourKItem) imageList.get(position);
        isUnlocked = item.unlocked;
        imageType = item.type;
        // Share and set are hidden only for a VIP item not yet unlocked. Download stays visible.
        int visibility = lockState == 1 && !isUnlocked ? View.GONE : View.VISIBLE;
        shareButton.setVisibility(visibility);
        setButton.setVisibility(visibility);
        nameText.setText(item.name);
        infoText.setText(getString(R.string.wall4k_counts, item.views, item.downloads));
    }

    /** Counts a "view", "set", "share" or "download" of the item at pos on the server, off the main thread. */
    public final void logAction(int pos, String action) {
        // Any action other than "view", "set" or "share" counts as a download.
        String url = AppConfig.primaryBaseUrl + (action.equals("view") ? AppConfig.countViewQuery
                : action.equals("set") ? AppConfig.countSetQuery
                : action.equals("share") ? AppConfig.countShareQuery : AppConfig.countDownloadQuery)
                + ((FourKItem) imageList.get(pos)).id;
        // The reply is not read; only the request matters.
        new Thread(() -> AdHelper2.fetchText(url)).start();
    }

    /** From Android 11 on no permission is needed; below, a missing one is asked for and false returned. */
    public final boolean checkStoragePermission() {
        // Build.VERSION_CODES.R is Android 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storageRequestCode);
        // The answer arrives later in the permission callback; this tap does nothing more.
        return false;
    }

    public final void startDownload() {
        logAction(position, "download");
        // Download uses bitmap kind 2 and file kind 1.
        loadImage(2, 1);
    }

    /**
     * Loads the current image: a photo as a bitmap into WallpaperSaveCallback(bitmapKind), a live
     * one as a file into FileReadCallback(fileKind).
     */
    public final void loadImage(int bitmapKind, int fileKind) {
        // Every type other than "photo" is loaded as a file.
        if (imageType.equals("photo")) {
            Glide.with(this).asBitmap().load(imageUrl).into(new WallpaperSaveCallback(this, bitmapKind));
        } else {
            Glide.with(this).download(imageUrl).listener(new FileReadCallback(this, imageUrl, fileKind)).submit();
        }
    }

    /** Share, or set: a photo asks which screen, a live image becomes a live wallpaper. */
    @Override
    public final void onClick(View view) {
        // Share and set both wait for the storage permission.
        if (!checkStoragePermission()) {
            return;
        }
        if (view == shareButton) {
            logAction(position, "share");
            // Share uses bitmap kind 1 and file kind 0.
            loadImage(1, 0);
        } else if (imageType.equals("photo")) {
            new AlertDialog.Builder(this).setItems(R.array.wall4k_set_choices, this).show();
        } else {
            logAction(position, "set");
            loadImage(0, 2);
        }
    }

    /** The set dialog's choice: home screen (WallpaperSaveCallback kind 3), lock screen (4) or both (0). */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        logAction(position, "set");
        progressDialog.show();
        // The dialog's choices map by index: 0 → 3, 1 → 4, 2 → 0. A fourth choice would throw.
        // Only this path shows the progress dialog.
        loadImage(new int[]{3, 4, 0}[which], 2);
    }

    @Override
    public final void onBackPressed() {
        // With a back ad the ad helper leaves through callSuperBackPressed once the ad is done.
        if (AppConfig.showBackAd) {
            // The helper gets "back" and position 0.
            helper.showAdWithProgress(0, "back", true, false, AppConfig.backAdFullscreen);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * This lets the ad helper leave through super.onBackPressed. Calling onBackPressed would show
     * the back ad again.
     */
    public static void callSuperBackPressed(Wallpaper4KDetailsActivity activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /** Writes the bytes to Pictures/GalleryImages/name and has the media scanner index the file. */
    public static File saveImage(Wallpaper4KDetailsActivity activity, byte[] bytes, String name) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GalleryImages");
        // mkdirs does nothing when the folder already exists.
        dir.mkdirs();
        File file = new File(dir, name);
        // A file with the same name is overwritten. The stream is closed even when the write
        // fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // The scan makes the file show up in gallery apps.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }

    /** Saves the bytes as saveImage does, then offers the file to other apps through the FileProvider. */
    public static void saveAndShareImage(Wallpaper4KDetailsActivity activity, byte[] bytes, String name) throws IOException {
        // The authority, package name plus ".provider", must match the FileProvider declared for
        // the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", saveImage(activity, bytes, name));
        // The read grant lets the receiving app open the content URI.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
