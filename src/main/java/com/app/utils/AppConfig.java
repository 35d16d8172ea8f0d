/*
 * Holds the app's shared state as static fields that other classes read and write directly, with
 * no accessors or locking. The fields cover ad switches and unit ids, paging and sort settings,
 * values filled from the splash configuration, runtime flags, and the item lists the screens
 * share. The query constants are relative paths with their parameters already in place, and those
 * ending in "=" take an id or text appended after them. Every value lasts only as long as the
 * process and starts again at these initializers.
 */
package com.app.utils;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import model.AboutInfo;
import model.GifItem;
import model.WallpaperItem;

/**
 * Abstract and holding only static members, so an instance would carry no state, and serializing
 * one writes none of these values because static fields are not serialized.
 */
public abstract class AppConfig implements Serializable {

    //ads
    public static boolean showAds = true;
    public static boolean adsLoaded = false;
    public static AboutInfo aboutInfo = null;
    /**
     * These have no initializers, so the booleans start false and the strings start null until
     * something assigns them.
     */
    public static boolean adsEnabled, bannerEnabled, interstitialEnabled, rewardedEnabled;
    public static String adUnitId, bannerAdUnit, interAdUnit, rewardAdUnit, nativeAdId;
    public static InterstitialAd interstitialAd = null;
    public static RewardedAd rewardedAd = null;

    //app
    public static String sortKeyRate = "H", sortKeyName = "N";
    public static int maxItems = 21;
    public static boolean loadOnStart = true, cacheEnabled = true, isFirstRun = false;
    public static int startPage = 1;

    public static boolean darkMode, isDownloading, isBusy, notifyEnabled;
    public static String currentCategory = "", currentQuery = "";
    public static int currentPage;
    public static double ratingScore;
    public static int ratingCount;
    public static boolean isRated;

    public static String selectedTag = "", selectedSort = "";

    //ads
    public static boolean vipEnabled;
    public static String adCode, appCode = "1110120000", rewardCode, locale, themeName, userId, deviceId;
    public static int appVersion;
    public static boolean hasConsent = true;
    public static long lastSyncTime;
    /**
     * Raw List types, so no element type is checked and readers must cast each element. Both lists
     * start null.
     */
    public static List categories, gifCategories;
    public static String sortOrder, lastFilter, filterName, shareText;
    public static String downloadFolder, cacheFolder;

    public static boolean wallpapersLoaded, gifsLoaded;
    public static int wallpaperOffset = 0, gifOffset = 0;

    public static boolean trackViews;
    public static String lastSearch, statusMessage, extraText;
    public static int gridColumns = 6, columnCount, rowCount, spanCount = 2;
    public static int clickCount, adInterval;
    public static String apiBase;

    /* Data Containers */
    public static final ArrayList viewedIds = new ArrayList<>();
    public static final ArrayList downloadQueue = new ArrayList<>();
    public static final ArrayList recentItems = new ArrayList<>();
    public static final ArrayList favoriteWallpapers = new ArrayList<>();
    public static final ArrayList favoriteGifs = new ArrayList<>();

    //services

    public static final String homeGifQuery = "api.php?appid=14&vip&homegif";
    public static final String latestGifQuery = "api.php?appid=14&vip&latest_gif";
    /**
     * Search text is appended directly after the "=".
     */
    public static final String gifSearchQuery = "api.php?appid=14&vip&gif_search_text=";
    public static final String gifCategoryListQuery = "api.php?appid=14&gifs_cat_lists";
    /**
     * Ends with "=", so appending an id such as 42 gives "api.php?gif_id=42". The other id and
     * post_id queries work the same way.
     */
    public static final String gifIdQuery = "api.php?gif_id=";
    public static final String getGifRateQuery = "api.php?get_gif_rate&post_id=";
    public static final String gifMostViewedQuery = "api.php?appid=14&vip&get_gif_wallpaper_most_viewed";
    public static final String gifMostRatedQuery = "api.php?appid=14&vip&get_gif_wallpaper_most_rated";
    public static final String gifDownloadQuery = "api.php?vip&gif_download_id=";
    public static final String gifRateQuery = "api.php?appid=14&gif_rate&post_id=";

    public static final String wallpaperIdQuery = "api.php?wallpaper_id=";
    public static final String getWallpaperRateQuery = "api.php?get_wallpaper_rate&post_id=";
    public static final String latestQuery = "api.php?appid=14&vip&latest";
    public static final String searchQuery = "api.php?appid=14&vip&search_text=";
    public static final String adTextQuery = "api.php?appid=14&adtxt";
    public static final String categoryListQuery = "api.php?appid=14&cat_list";
    public static final String wallpaperMostViewedQuery = "api.php?appid=14&vip&get_wallpaper_most_viewed";
    public static final String wallpaperMostRatedQuery = "api.php?appid=14&vip&get_wallpaper_most_rated";
    public static final String categoryQuery = "api.php?vip&cat_id=";
    public static final String wallpaperDownloadQuery = "api.php?vip&wallpaper_download_id=";
    public static final String wallpaperRateQuery = "api.php?appid=14&wallpaper_rate&post_id=";

    /** The splash configuration; the host's extension (primaryExtension) follows. */
    public static final String settingsQuery = "api.php?appid=14&settings&ext=";

    /** The 4K photo feed (liveQuery loads the live one). */
    public static final String photoQuery = "api.php?appid=14&4k&act=load&type=photo";
    public static final String liveQuery = "api.php?appid=14&4k&act=load&type=live";
    /**
     * These four differ only in the act value, and like the id queries above they take the item id
     * appended after "id=".
     */
    public static final String countViewQuery = "api.php?4k&act=count_view&id=";
    public static final String countSetQuery = "api.php?4k&act=count_set&id=";
    public static final String countShareQuery = "api.php?4k&act=count_share&id=";
    public static final String countDownloadQuery = "api.php?4k&act=count_download&id=";

    /**
     * Not final, unlike the query paths, so these bases can be replaced while the app runs.
     */
    public static String primaryBaseUrl = "https://api1.example/";
    public static String secondaryBaseUrl = "https://api2.example/";

    /* Filled from the splash configuration (JsonLoadTask) */
    public static String primaryExtension, secondaryExtension, latestVersionName, versionName, imageBaseUrl;
    /**
     * adFlags starts as an empty string rather than null, so reading it before it is filled needs
     * no null check.
     */
    public static String rateLink, shareLink, adFlags = "";
    /**
     * Like the other uninitialized fields, these ints start at 0 and the booleans start false
     * until the splash configuration fills them.
     */
    public static int versionCode, sdkVersion, minSdk, exitAdMode, adNetworkType, bannerType, secondaryAdInterval;
    public static boolean admobEnabled, useAlternateNetworks, alternateInterstitialEnabled, loadInterstitialOnDemand;
    public static boolean maxRewardedEnabled, skipAdMobRewarded, useMaxNative, destroyAdOnRecycle, useThumbnail, useAltUrl;
    public static boolean showBackAd, backAdFullscreen, exitAdsEnabled, compactMode, loadHome;
    public static String admobAppOpenAdUnitId, maxBannerAdUnitId, maxInterstitialAdUnitId, maxRewardedAdUnitId, maxNativeAdUnitId;
    public static String adColonyAppId, adColonyBannerZoneId, adColonyInterstitialZoneId;

    /* The ad flags (SplashCallback.initServices) */
    public static boolean showOpenAd, showCategoryAd, showSearchGifAd, adsDisabled, showDetailAd, rewardEnabled;
    public static boolean showDownloadAd, showShareAd, adsRemoved;
    public static int rewardInterval;

    /* Runtime state */
    public static boolean admobInitialized, bannerLoaded, bannerFailed, userRewarded, isDataLoaded;
    public static int itemWidth, itemHeight, secondaryClickCount;
    public static long timerStart;
    public static double elapsedSeconds;
    public static String gifPath, gifName, exitAdTitle, exitAdBody, exitAdUrl;
    /** The search text of SearchGIFActivity and SearchWallActivity, and the GIF category id. */
    public static String categoryName = "", categoryId = "";
    /** Read into locals that nothing uses. */
    public static int appMode, counter, defaultPageSize, storageMode;

    /** The lists the details screens page through. */
    public static final ArrayList<GifItem> gifItems = new ArrayList<>();
    /**
     * wallpaperList is typed. fourKItems is raw, so its elements are read as Object and must be
     * cast.
     */
    public static final ArrayList<WallpaperItem> wallpaperList = new ArrayList<>();
    public static final ArrayList fourKItems = new ArrayList<>();

}
