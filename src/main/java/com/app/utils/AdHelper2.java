/*
 * Gathers app-wide helpers around one Context: number formatting, a blocking HTTP text fetch,
 * saving GIF bytes to the gallery and opening the live wallpaper picker, screen navigation by key,
 * grid sizing, and ad loading across AdMob, AppLovin MAX and AdColony. Instance methods use the
 * Context from construction, and many cast it to Activity, so they need an Activity. The static
 * methods read and write the shared AppConfig fields. The interstitial flow begins in
 * showAdWithProgress, which creates progressDialog and calls listener.onStart. loadAndShowAd then
 * picks a network from AppConfig flags and placement, and each no-ad path ends in
 * listener.onAdFinished.
 */
package com.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import app.gallery.NativeAdListener;
import handlers.FetchResultHandler;
import listeners.ActionListener;
import model.HistoryEntry;
import app.gallery.view.SplashCallback;
import tasks.FetchTask;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.app.Wallpaper4K.Activity.Activity4KWallpaper;
import com.app.Wallpaper4K.Utils.SetGIFAsWallpaperService;
import com.app.gallery.wallpaper.Activity.AboutActivity;
import com.app.gallery.wallpaper.Activity.Activity_Privacy;
import com.app.gallery.wallpaper.Activity.FavouriteActivity;
import com.app.gallery.wallpaper.Activity.GIFActivity;
import com.app.gallery.wallpaper.Activity.MyApplication;
import com.app.gallery.wallpaper.Activity.SearchGIFActivity;
import com.app.gallery.wallpaper.Activity.SettingActivity;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.snackbar.Snackbar;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;
import com.safedk.android.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Random;

/**
 * Public fields are read by the listener objects built with this instance, such as
 * FullScreenAdCallback and BannerAdListener, which receive it.
 */
public final class AdHelper2 {
    /**
     * Set only by the three-argument constructor; it stays null otherwise.
     */
    public SplashCallback callback;
    public final Context context;
    public ProgressDialog loadingDialog;
    /**
     * The ad flow calls onStart and onAdFinished on this without a null check, so a constructor
     * that sets it must be used before showing interstitials.
     */
    public ActionListener listener;
    /**
     * Replaced on each showAdWithProgress call; showInterstitial and loadAndShowAd call isShowing
     * on it, so showAdWithProgress must have run first.
     */
    public ProgressDialog progressDialog;
    public AppOpenAd appOpenAd = null;
    public int adCounter = 0;


    public AdHelper2(Context context) {
        this.context = context;
    }

    public AdHelper2(Context context, ActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The first SplashCallback is stored in the ActionListener field, which compiles only because
     * SplashCallback can be assigned to ActionListener.
     */
    public AdHelper2(Context context, SplashCallback listener, SplashCallback callback) {
        this.context = context;
        this.listener = listener;
        this.callback = callback;
    }

    // Formats a count with a K/M/G/T/P/E suffix once it reaches 1000.
    public static String formatWithSuffix(long j) {
        if (j < 1000L) {
            return String.valueOf(j);
        }
        double d = j;
        // exp is the whole number of thousands groups: for 2_500_000 the log ratio is about 2.12,
        // so exp is 2, pow is 1_000_000 and the result is "2.5M"; 1500 gives exp 1 and "1.5K".
        int exp = (int) (Math.log(d) / Math.log(1000.0));
        double pow = Math.pow(1000.0, exp);
        // exp is at least 1 here because j is at least 1000, so charAt(exp - 1) starts at 'K';
        // String.format uses the default locale, so the decimal separator can be a comma.
        return String.format("%.1f%c", d / pow, "KMGTPE".charAt(exp - 1));
    }

    /**
     * Scans AppConfig.recentItems in order and returns true at the first entry whose key and value
     * both match; an empty list gives false.
     */
    public static boolean containsEntry(String key, String value) {
        Iterator<HistoryEntry> it = AppConfig.recentItems.iterator();
        while (it.hasNext()) {
            HistoryEntry entry = it.next();
            if (entry.key.equals(key)) {
                if (entry.value.equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Truncates to a long, then picks the suffix from the power of ten: 1234567.0 has floor(log10)
     * 6, so i is 2 and the result is 1234567 / 10^6 formatted as "1.2M" with 'M'.
     */
    public static String formatCompact(Double d) {
        char[] charArray = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long longValue = d.longValue();
        double d2 = (double) longValue;
        int floor = (int) Math.floor(Math.log10(d2));
        int i = floor / 3;
        // Values below 1000 fall through to grouped digits, e.g. 999 gives "999"; zero gives log10
        // of negative infinity, which casts to a very negative int and also lands here as "0".
        if (floor < 3 || i >= charArray.length) {
            return new DecimalFormat("#,##0").format((long) longValue);
        }
        NumberFormat decimalFormat = new DecimalFormat("#0.0");
        return decimalFormat.format(d2 / Math.pow(10.0d, (double) (i * 3))) + charArray[i];
    }
    /**
     * Blocking GET of the URL; Android rejects network calls on the main thread, so callers must
     * run it elsewhere.
     */
    public static String fetchText(String str) {
        String result = null;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            // Only a 200 response is read; any other code, or any exception, leaves result null
            // for the caller to check.
            if (httpURLConnection.getResponseCode() == 200) {
                InputStream inputStream = httpURLConnection.getInputStream();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                while (true) {
                    int read = inputStream.read();
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(read);
                }
                // Bytes are decoded with the platform default charset.
                result = new String(byteArrayOutputStream.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return result;
    }
    /**
     * Both ends are inclusive: randomInt(3, 5) calls nextInt(3), which yields 0 to 2, giving 3 to
     * 5; if i2 is below i the bound is zero or negative and nextInt throws
     * IllegalArgumentException.
     */
    public static int randomInt(int i, int i2) {
        Random random = new Random();
        return random.nextInt((i2 - i) + 1) + i;
    }
    /**
     * Only the tag "s1" is tracked: "start" stores the current time, and "end" stores seconds
     * since that start, e.g. 10000 ms and then 12500 ms give 2.5; other tags and phases are
     * ignored.
     */
    public static void trackTiming(String str, String str2) {
        if (!str.equals("end")) {
            if (str.equals("start") && "s1".equals(str2)) {
                AppConfig.timerStart = System.currentTimeMillis();
                return;
            }
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if ("s1".equals(str2)) {
            double d = (double) currentTimeMillis;
            double d2 = (double) AppConfig.timerStart;
            AppConfig.elapsedSeconds = (d - d2) / 1000.0d;
        }
    }
    public static void loadRemoteData() {
        // The request URL is the base URL with the ad text query appended; FetchResultHandler
        // receives the outcome.
        new FetchTask(new FetchResultHandler()).execute(new String[]{AppConfig.primaryBaseUrl + AppConfig.adTextQuery});
    }
    public static String fileNameFromPath(String str) {
        // Keeps what follows the last separator; when there is none, lastIndexOf gives -1, so the
        // whole string comes back.
        return str.substring(str.lastIndexOf(47) + 1);
    }
    /**
     * Writes the GIF, registers it with MediaStore, broadcasts a scan, records its location in
     * AppConfig and in the "status_app" preferences, then opens the live wallpaper picker for
     * SetGIFAsWallpaperService.
     */
    public static void saveGifToGallery(AppCompatActivity activity, byte[] bArr) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("status_app", 0).edit();
        try {
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(externalStoragePublicDirectory, "GalleryImages");
            if (!file.exists()) {
                file.mkdirs();
            }
            // If mkdirs failed the folder still does not exist and the method returns without
            // writing or reporting anything.
            if (file.exists()) {
                // The file is named by the current millisecond time, so two saves in the same
                // millisecond would target the same name.
                File file2 = new File(file, System.currentTimeMillis() + ".gif");
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                try {
                    fileOutputStream.write(bArr);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", file2.getName());
                contentValues.put("mime_type", "image/gif");
                // MediaStore expects date_added in seconds and datetaken in milliseconds, hence
                // the two different units.
                contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file2));
                activity.sendBroadcast(intent);
                // gifPath holds the folder path, not the file path; the file name goes separately
                // into gifName.
                AppConfig.gifPath = file.getAbsolutePath();
                AppConfig.gifName = file2.getName();
                // A failed clear is only logged, and the picker still opens.
                try {
                    WallpaperManager.getInstance(activity).clear();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent intent2 = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                intent2.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(activity, SetGIFAsWallpaperService.class));
                startActivityLogged(activity, intent2);
                // The preferences are written only after the picker was started, and only if
                // nothing before it threw; any exception skips the rest silently.
                String str = AppConfig.gifPath;
                editor.putString("path", str);
                editor.putString("gif_name", AppConfig.gifName);
                editor.apply();
                Log.d("GIF_PATH", AppConfig.gifPath);
                Log.d("GIF_NAME", AppConfig.gifName);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static void setFullScreen(Window window) {
        // Below API 21 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            window.getDecorView().setSystemUiVisibility(1280);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
    }

    public static void loadAdColonyBanner(LinearLayout linearLayout) {
        ColonyBannerListener layoutAdListener = new ColonyBannerListener(linearLayout);
        // ColonyBannerListener receives the layout that the AdColony banner goes into.
        AdColony.requestAdView(AppConfig.adColonyBannerZoneId, layoutAdListener, AdColonyAdSize.BANNER);
    }

    public final void loadNativeAd(FrameLayout frameLayout) {
        MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(AppConfig.maxNativeAdUnitId, this.context);
        maxNativeAdLoader.setNativeAdListener(new NativeAdListener(this, frameLayout, 4));
        maxNativeAdLoader.loadAd();
    }

    public final void loadMaxRewardedAd(int position, String placement) {
        // The cast requires an Activity context, otherwise ClassCastException is thrown before any
        // load.
        MaxRewardedAd maxRewardedAd = MaxRewardedAd.getInstance(AppConfig.maxRewardedAdUnitId, (Activity) this.context);
        maxRewardedAd.setListener(new MaxRewardedListener(this, maxRewardedAd, position, placement));
        maxRewardedAd.loadAd();
    }

    public final void loadAdMobNative(FrameLayout frameLayout, LinearLayout linearLayout) {
        // NativeAdInflater gets the loaded native ad for frameLayout, while the ad listener gets
        // both containers.
        new AdLoader.Builder(this.context, AppConfig.nativeAdId).forNativeAd(new NativeAdInflater(this, frameLayout)).withAdListener(new NativeAdFallbackListener(this, frameLayout, linearLayout)).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
    }

    public final void setupAdView(View view) {
        String str = AppConfig.nativeAdId;
        // An empty or missing native ad id forces bannerType 0, which showBannerAd also checks.
        if (str == null || str.isEmpty()) {
            AppConfig.bannerType = 0;
        }
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.adView);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_adplaceholder);
        // With alternate networks on, this goes straight to a MAX banner, ignoring bannerType and
        // adNetworkType.
        if (!AppConfig.useAlternateNetworks) {
            showBannerAd(frameLayout, linearLayout);
        } else {
            loadMaxBanner(linearLayout);
        }
    }

    /**
     * A null key throws NullPointerException from the string switch; unknown keys do nothing.
     */
    public final void openScreen(String str) {
        Context context = this.context;
        switch (str) {
            case "act_gif":
                startActivityLogged(context, new Intent(context, GIFActivity.class));
                return;
            case "shareapp": {
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.addFlags(524288);
                // The shared text is the share_app string, the app name in quotes on its own line,
                // then AppConfig.shareLink.
                intent2.putExtra("android.intent.extra.TEXT", context.getResources().getString(R.string.share_app) + "\n\"" + context.getResources().getString(R.string.app_name) + "\"\n" + AppConfig.shareLink);
                startActivityLogged(context, Intent.createChooser(intent2, "Share link!"));
                return;
            }
            case "search_gif":
                startActivityLogged(context, new Intent(context, SearchGIFActivity.class));
                return;
            case "privacy":
                startActivityLogged(context, new Intent(context, Activity_Privacy.class));
                return;
            case "act_4kwall":
                startActivityLogged(context, new Intent(context, Activity4KWallpaper.class));
                return;
            case "about":
                startActivityLogged(context, new Intent(context, AboutActivity.class));
                return;
            case "rateapp":
                // Falls back to the web link when no store app can open the rating link
                try {
                    startActivityLogged(context, new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.rateLink)));
                } catch (ActivityNotFoundException unused) {
                    startActivityLogged(context, new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.shareLink)));
                }
                return;
            case "favorite":
                startActivityLogged(context, new Intent(context, FavouriteActivity.class));
                return;
            case "setting":
                startActivityLogged(context, new Intent(context, SettingActivity.class));
                return;
            default:
                return;
        }
    }

    /**
     * bannerType 1 uses an AdMob native ad unless alternate networks are on; bannerType 2 always
     * uses MAX or AdColony; any other value uses an AdMob adaptive banner unless alternate
     * networks are on. Within MAX and AdColony, adNetworkType 0 picks MAX.
     */
    public final void showBannerAd(FrameLayout frameLayout, LinearLayout linearLayout) {
        String str = AppConfig.nativeAdId;
        if (str == null || str.isEmpty()) {
            AppConfig.bannerType = 0;
        }
        if (AppConfig.bannerType == 1) {
            if (!AppConfig.useAlternateNetworks) {
                loadAdMobNative(frameLayout, linearLayout);
                return;
            } else if (AppConfig.adNetworkType == 0) {
                loadMaxBanner(linearLayout);
                return;
            } else {
                loadAdColonyBanner(linearLayout);
                return;
            }
        } else if (AppConfig.bannerType == 2) {
            if (AppConfig.adNetworkType == 0) {
                loadMaxBanner(linearLayout);
                return;
            } else {
                loadAdColonyBanner(linearLayout);
                return;
            }
        } else if (!AppConfig.useAlternateNetworks) {
            Activity activity = (Activity) this.context;
            // Reset before each new AdMob banner request.
            AppConfig.bannerLoaded = false;
            AdView adView = new AdView(this.context);
            AdRequest adRequestBuild = new AdRequest.Builder().build();
            adView.setAdUnitId(AppConfig.bannerAdUnit);
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // The adaptive size takes the width in dp: 1080 px at density 2.625 gives 411 dp.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.context, (int) (displayMetrics.widthPixels / displayMetrics.density)));
            linearLayout.addView(adView);
            adView.loadAd(adRequestBuild);
            adView.setAdListener(new BannerAdListener(this, adView, frameLayout, linearLayout));
            // Only a FragmentActivity gets the lifecycle observer for this banner; other
            // Activities get none.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getLifecycle().addObserver(new BannerLifecycleObserver(linearLayout, adView));
            }
        } else if (AppConfig.adNetworkType == 0) {
            loadMaxBanner(linearLayout);
        } else {
            loadAdColonyBanner(linearLayout);
        }
    }

    public final void applyRtlLayout(Window window) {
        // RTL is applied only when the isRTL resource is the exact string "true".
        if (this.context.getResources().getString(R.string.isRTL).equals("true")) {
            window.getDecorView().setLayoutDirection(1);
        }
    }

    public final boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        // True only when an active network exists and reports connected; no active network gives
        // false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public final void preloadInterstitialAd() {
        // The null check is the only guard, so a second call before AppConfig.interstitialAd is
        // set starts another request.
        if (AppConfig.interstitialAd == null) {
            InterstitialAd.load(this.context, AppConfig.interAdUnit, new AdRequest.Builder().build(), new InterstitialRetryCallback(this));
        }
    }

    public final void preloadRewardedAd() {
        // Same guard as the interstitial preload, applied to AppConfig.rewardedAd.
        if (AppConfig.rewardedAd == null) {
            RewardedAd.load(this.context, AppConfig.rewardAdUnit, new AdRequest.Builder().build(), new RewardedLoadCallback(this));
        }
    }

    // Computes grid item size: three columns with 3dp gaps, height 1.44 times the width.
    public final void setupDimensions() {
        if (Build.VERSION.SDK_INT >= 24) {
            ((Activity) this.context).isInMultiWindowMode();
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Four gaps surround three columns: at 1080 px and density 2.75 each gap is 8.25 px, so
        // (1080 - 33) / 3 gives a width of 349 and a height of (int) 502.56, which is 502.
        int width = (int) ((displayMetrics.widthPixels - 4 * TypedValue.applyDimension(1, 3.0f, this.context.getResources().getDisplayMetrics())) / 3);
        AppConfig.itemWidth = width;
        double d2 = width;
        AppConfig.itemHeight = (int) (d2 * 1.44d);
    }

    public final void showToast(String str) {
        Toast.makeText(this.context, str, 1).show();
    }


    public final void showInterstitial(int position, String placement) {
        // The cached AdMob interstitial is used only while the app is in the foreground; otherwise
        // a new one is preloaded for later.
        if (AppConfig.interstitialAd != null && MyApplication.isInForeground) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The callback gets position and placement before show.
            AppConfig.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, position, placement, 1));
            AppConfig.interstitialAd.show((Activity) this.context);
        } else {
            preloadInterstitialAd();
            // Without a cached ad, MAX is tried when alternate interstitials are on; otherwise the
            // flow ends at once with onAdFinished.
            if (AppConfig.alternateInterstitialEnabled) {
                showMaxInterstitial(position, placement);
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                listener.onAdFinished(position, placement);
            }
        }
    }
    public final boolean isLandscape() {
        return this.context.getResources().getConfiguration().orientation == 2;
    }
    public final void showAlertDialog(String title, String message, boolean exitOnClose) {
        // The dialog cannot be cancelled by back or outside touches, so the close button, whose
        // listener receives exitOnClose, is the only way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setCancelable(false).setTitle(title).setMessage(message).setPositiveButton(R.string.close, new ExitDialogClickListener(this, exitOnClose));
        Dialog dialogCreate = builder.create();
        Window window = dialogCreate.getWindow();
        if (window != null) {
            // Window size and gravity are set before show, once create has produced the window.
            window.setLayout(-2, -2);
            window.setGravity(17);
        }
        dialogCreate.show();
    }

    public final void showVipRewardDialog(int position, String placement) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        // The view is inflated with no parent and then becomes the dialog content.
        View view = LayoutInflater.from(this.context).inflate(R.layout.vip_reward_dialog, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        ((ImageView) view.findViewById(R.id.dismiss_icon)).setOnClickListener(new DismissClickListener(dialog));
        ((Button) view.findViewById(androidx.core.R.id.dialog_button)).setOnClickListener(new ShowAdClickListener(this, dialog, position, placement));
        dialog.show();
    }

    // Shows an ad behind a progress dialog; when counting, only every n-th call shows one.
    public final void showAdWithProgress(int position, String placement, boolean countClicks, boolean useSecondaryCounter, boolean showAd) {
        // A new dialog is created on every call, replacing any earlier one held in the field.
        progressDialog = new ProgressDialog(this.context, R.style.ProgressDialogStyle);
        ActionListener actionListener = listener;
        // onStart always runs first. Every path that shows no ad calls onAdFinished directly, so each
        // call ends in onAdFinished once the ad flow finishes.
        actionListener.onStart();
        // All three conditions are needed; otherwise the dialog was never shown and the flow
        // finishes at once.
        if (AppConfig.adsEnabled && MyApplication.isInForeground && showAd) {
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
            if (countClicks) {
                // Counters are static, so they persist across calls: with adInterval 3, the first
                // two counted calls leave remainders 1 and 2 and skip, and the third gives 0 and
                // shows an ad. An interval of 0 throws ArithmeticException.
                int remainder = useSecondaryCounter
                        ? ++AppConfig.secondaryClickCount % AppConfig.secondaryAdInterval
                        : ++AppConfig.clickCount % AppConfig.adInterval;
                if (remainder == 0) {
                    loadAndShowAd(position, placement);
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    actionListener.onAdFinished(position, placement);
                }
            } else {
                loadAndShowAd(position, placement);
            }
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            actionListener.onAdFinished(position, placement);
        }
    }

    /**
     * When alternate networks are off, placement must not be null, because equals is called on it.
     */
    public final void loadAndShowAd(int position, String placement) {
        if (!AppConfig.useAlternateNetworks) {
            // The "open" placement loads an AdMob app-open ad; other placements load an
            // interstitial on demand or use the cached one through showInterstitial.
            if (placement.equals("open")) {
                AppOpenAd.load(this.context, AppConfig.admobAppOpenAdUnitId, new AdRequest.Builder().build(), 1, new AppOpenShowCallback(this, position, placement));
            } else if (AppConfig.loadInterstitialOnDemand) {
                InterstitialAd.load(this.context, AppConfig.interAdUnit, new AdRequest.Builder().build(), new InterstitialShowCallback(this, position, placement));
            } else {
                showInterstitial(position, placement);
            }
        } else if (AppConfig.alternateInterstitialEnabled) {
            if (AppConfig.adNetworkType == 0) {
                showMaxInterstitial(position, placement);
            } else {
                // AdColony's listener receives position and placement, and the request runs under
                // the configured interstitial zone.
                ColonyInterstitialListener handler = new ColonyInterstitialListener(this, position, placement);
                AdColony.requestInterstitial(AppConfig.adColonyInterstitialZoneId, handler);
            }
        } else {
            // With alternate interstitials off there is nothing to show, so the dialog is closed
            // and the flow ends.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            listener.onAdFinished(position, placement);
        }
    }

    public final void loadMaxBanner(LinearLayout linearLayout) {
        MaxAdView maxAdView = new MaxAdView(AppConfig.maxBannerAdUnitId, this.context);
        // The banner height comes from the banner_height dimension, and the view is added to the
        // layout before loading.
        int height = this.context.getResources().getDimensionPixelSize(R.dimen.banner_height);
        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(-1, height));
        linearLayout.addView(maxAdView);
        maxAdView.loadAd();
        maxAdView.setListener(new MaxBannerListener(this, maxAdView, linearLayout));
    }

    public final void showMaxInterstitial(int position, String placement) {
        // A new MaxInterstitialAd is built on each call, and it needs an Activity context.
        MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(AppConfig.maxInterstitialAdUnitId, (Activity) this.context);
        maxInterstitialAd.setListener(new MaxInterstitialListener(this, maxInterstitialAd, position, placement));
        maxInterstitialAd.loadAd();
    }

    // Shows a short Material snackbar with the toolbar gradient, attached to the nearest suitable parent of the view.
    public static void showSnackbar(View view, String str) {
        // Walking up from view, a CoordinatorLayout is taken at once and the content FrameLayout
        // ends the search; other FrameLayouts are kept as a fallback, and the last one reached
        // wins.
        ViewGroup group = null;
        do {
            if (view instanceof CoordinatorLayout) {
                group = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    group = (ViewGroup) view;
                    break;
                }
                group = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        // A null view, or a chain without a CoordinatorLayout or FrameLayout, leaves group null
        // and ends in this exception.
        if (group == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Snackbar bar = Snackbar.make(group, str, Snackbar.LENGTH_SHORT);
        bar.getView().setBackgroundResource(R.drawable.bg_gradient_toolbar);
        bar.show();
    }

    public static byte[] readFileBytes(File file) throws IOException {
        long length = file.length();
        // Lengths beyond Integer.MAX_VALUE cannot fit one array and are rejected up front.
        if (length > 2147483647L) {
            throw new IOException("File is too large!");
        }
        int i = (int) length;
        byte[] bArr = new byte[i];
        FileInputStream inputStream = new FileInputStream(file);
        int i2 = 0;
        try {
            // read may return fewer bytes than asked, so the loop keeps filling from offset i2; an
            // empty file skips the loop and returns an empty array.
            while (i2 < i) {
                int read = inputStream.read(bArr, i2, i - i2);
                if (read < 0) {
                    break;
                }
                i2 += read;
            }
        } finally {
            inputStream.close();
        }
        // An early end of stream leaves i2 short of the length recorded at the start, and this is
        // reported as an error rather than returning a partly filled array.
        if (i2 < i) {
            throw new IOException("Could not completely read file " + file.getName());
        }
        return bArr;
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityLogged(Context context, Intent intent) {
        // The log line is written even when the intent turns out to be null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Exceptions from startActivity, such as ActivityNotFoundException, reach the caller; the
        // rateapp case in openScreen catches it to try the web link.
        context.startActivity(intent);
    }
}
