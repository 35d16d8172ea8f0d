/*
 * Receives a bitmap loaded by Glide and applies it according to kind. It can set the bitmap as
 * wallpaper on both screens, on the home screen or on the lock screen. It can also share it as a
 * PNG or save it as a JPEG under Pictures/GalleryImages. onResourceReady hands every bitmap to
 * applyBitmap on the thread where Glide delivers it. The three wallpaper kinds first scale to the
 * display size and, on success, post a DeferredTask two seconds later that dismisses the
 * activity's progress dialog and shows the matching alert. On failure they only dismiss the
 * dialog.
 */
package app.wallpaper.ui;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import com.app.Wallpaper4K.Activity.Wallpaper4KDetailsActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;
import java.util.UUID;

public final class WallpaperSaveCallback extends CustomTarget<Bitmap> {
    // 0: set wallpaper, 1: share, 2: save to gallery, 3: home screen, other: lock screen
    public final int kind;
    public final Wallpaper4KDetailsActivity activity;

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    /**
     * Returns nothing. Each branch reports its outcome through the activity's dialog, toast or
     * share chooser, and the checked I/O failures it meets are caught and printed inside that
     * branch.
     */
    public final void applyBitmap(Bitmap bitmap) {
        int i = kind;
        switch (i) {
            case 0:
                WallpaperManager wallpaperManager;
                DisplayMetrics displayMetrics;
                try {
                    wallpaperManager = WallpaperManager.getInstance(activity);
                    displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int height = displayMetrics.heightPixels;
                    int width = displayMetrics.widthPixels;
                    // The bitmap is scaled to the exact display size without keeping its aspect
                    // ratio. For example, a 2000×3000 bitmap on a 1080×2400 display becomes
                    // 1080×2400, with its width scaled by 0.54 and its height by 0.8.
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    if (Build.VERSION.SDK_INT >= 24) {
                        wallpaperManager.getDesiredMinimumWidth();
                        wallpaperManager.getDesiredMinimumHeight();
                        // Asks the wallpaper to be the display size before the bitmap is set.
                        wallpaperManager.suggestDesiredDimensions(width, height);
                        // The one-argument setBitmap applies the image to both the home and lock
                        // screens.
                        wallpaperManager.setBitmap(resizedBitmap);
                    } else {
                        wallpaperManager.setBitmap(resizedBitmap);
                    }
                    // A no-argument Handler binds to the current thread's looper, so this code
                    // must run on a looper thread such as the main thread. The alert appears two
                    // seconds after setBitmap returns.
                    new Handler().postDelayed(new DeferredTask(this, 0), 2000);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                }
                return;
            case 1:
                try {
                    File cachePath = activity.getExternalCacheDir();
                    // The name is fixed, so each share overwrites the previous image in the
                    // external cache.
                    File imageFile = new File(cachePath, "image.png");
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // Made readable by all, while receivers get it through the content URI built
                    // below.
                    imageFile.setReadable(true, false);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The authority must match a FileProvider declared for the app, or
                    // getUriForFile throws IllegalArgumentException, which the catch below prints.
                    Uri photoURI = FileProvider.getUriForFile(activity, "com.myDestiny.Gifs.WishesMessages.French_Goodnight.provider", imageFile);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                    shareIntent.setType("image/png");
                    Intent chooser=Intent.createChooser(shareIntent, "Share image via");
                    // Starts the chooser through the helper, which logs the call and skips a null
                    // intent.
                    startActivityLogged(activity, chooser);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                int requestCode = Wallpaper4KDetailsActivity.storageRequestCode;
                int SDK_INT = Build.VERSION.SDK_INT;
                // From API 29 the image is inserted through MediaStore with a relative path.
                // Earlier levels write the file directly to external storage and ask the media
                // scanner to index it.
                if (SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = activity.getContentResolver();
                    ContentValues values = new ContentValues();
                    // The display name is the current time in milliseconds, for example
                    // 123456789.jpg.
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                    int appValue = com.app.utils.AppConfig.appMode;
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, android.os.Environment.DIRECTORY_PICTURES + "/GalleryImages");
                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    OutputStream fos;
                    try {
                        // A null insert result (no storage) throws NullPointerException here, which
                        // is handled as a failed write: no success toast.
                        fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                        // The success toast is shown once the bytes are written.
                        activity.helper.showToast("Download Wallpaper Successfully");
                    } catch (IOException | NullPointerException e) {
                        e.printStackTrace();
                    }
                } else {
                    String fileName = UUID.randomUUID() + ".jpg";

                    String myDir1 = android.os.Environment.getExternalStorageDirectory().toString() + "/" + android.os.Environment.DIRECTORY_PICTURES + "/GalleryImages";
                    int appValue = com.app.utils.AppConfig.appMode;
                    File file = new File(myDir1);
                    // Creates only the final folder. If the folder cannot be created, the
                    // FileOutputStream below throws FileNotFoundException, which is printed
                    // without a toast.
                    file.mkdir();
                    File image = new File(file, fileName);
                    if (image.exists()) {
                        image.delete();
                    }
                    FileOutputStream out;
                    try {
                        out = new FileOutputStream(image);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                        Uri outputFileUri = Uri.fromFile(image);
                        // The scan broadcast lets gallery apps find the file, and the toast
                        // follows only after a complete write.
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, outputFileUri));
                        activity.helper.showToast("Download Wallpaper Successfully");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 3:
                WallpaperManager homeWallpaperManager;
                DisplayMetrics homeDisplayMetrics;

                try {
                    homeWallpaperManager = WallpaperManager.getInstance(activity);
                    homeDisplayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(homeDisplayMetrics);
                    int height = homeDisplayMetrics.heightPixels;
                    int width = homeDisplayMetrics.widthPixels;
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                    if (Build.VERSION.SDK_INT >= 24) {
                        homeWallpaperManager.getDesiredMinimumWidth();
                        homeWallpaperManager.getDesiredMinimumHeight();
                        homeWallpaperManager.suggestDesiredDimensions(width, height);
                        // Only this branch and the default one pick a screen with a flag; below
                        // API 24 the plain setBitmap call is used for both screens.
                        homeWallpaperManager.setBitmap(resizedBitmap, null, true, WallpaperManager.FLAG_SYSTEM);

                    } else {
                        homeWallpaperManager.setBitmap(resizedBitmap);

                    }
                    // DeferredTask kind 1 shows the home screen message.
                    new Handler().postDelayed(new DeferredTask(this, 1), 2000);
                } catch (IOException e) {
                    e.printStackTrace();

                    if (activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                }
                return;

            default:
                WallpaperManager wallpaperManager1;
                DisplayMetrics displayMetrics1;

                try {
                    wallpaperManager1 = WallpaperManager.getInstance(activity);
                    displayMetrics1 = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics1);
                    int height1 = displayMetrics1.heightPixels;
                    int width1 = displayMetrics1.widthPixels;
                    Bitmap resizedBitmap1 = Bitmap.createScaledBitmap(bitmap, width1, height1, true);

                    // The default branch has no API-level check and always calls
                    // suggestDesiredDimensions and the API 24 setBitmap with FLAG_LOCK.
                    wallpaperManager1.getDesiredMinimumWidth();
                    wallpaperManager1.getDesiredMinimumHeight();
                    wallpaperManager1.suggestDesiredDimensions(width1, height1);
                    wallpaperManager1.setBitmap(resizedBitmap1, null, true, WallpaperManager.FLAG_LOCK);

                    // DeferredTask kind 2 shows the lock screen message.
                    new Handler().postDelayed(new DeferredTask(this, 2), 2000);
                } catch (IOException e) {
                    e.printStackTrace();

                    if (activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                }
                return;
        }
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        // Every kind takes the same path, and the transition is ignored.
        switch (kind) {
            case 0:
                applyBitmap((Bitmap) obj);
                return;
            case 1:
                applyBitmap((Bitmap) obj);
                return;
            case 2:
                applyBitmap((Bitmap) obj);
                return;
            case 3:
                applyBitmap((Bitmap) obj);
                return;
            default:
                applyBitmap((Bitmap) obj);
                return;
        }
    }

    /**
     * The activity comes first and the kind second. A kind that is not 0 to 3 goes to the lock
     * screen branch.
     */
    public WallpaperSaveCallback(Wallpaper4KDetailsActivity wallpaper4KDetailsActivity, int i) {
        this.kind = i;
        this.activity=wallpaper4KDetailsActivity;
    }

    /**
     * Logs the call through the bundled logger, then starts the intent only when it is not null.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
            context.startActivity(intent);
    }
}
