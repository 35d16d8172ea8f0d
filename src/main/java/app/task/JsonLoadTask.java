/*
 * Which constructor built the task picks its mode. doInBackground and onPostExecute test the
 * fields in one order: configListener, then ratingHandler, then the list listener. onPreExecute
 * tells a config or list listener that loading starts. doInBackground fetches the text, from the
 * fixed settings URL in config mode and from its first argument otherwise, and reads the
 * "HD_WALLPAPER" array off the main thread into AppConfig, rate or items. onPostExecute, on the
 * main thread, hands the outcome over, and in category mode first stores each parsed item.
 */
package app.task;

import android.os.AsyncTask;
import android.util.Log;

import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.app.utils.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.gallery.view.CategoryCallback;
import app.gallery.view.SplashCallback;
import app.gallery.view.WallpaperClickListener;
import library.version.ActivityCallback;
import listeners.BooleanCallback;
import listeners.ListLoadListener;
import model.AboutInfo;
import model.GifItem;
import model.WallpaperItem;

/**
 * Loads one of the API's JSON answers and hands what it parsed to its listener: the splash
 * configuration (into AppConfig), a list of GIFs or wallpapers ({"HD_WALLPAPER":[...]}; a
 * category's list is also kept in `catlist` for offline use), or this device's earlier rating.
 */
public final class JsonLoadTask extends AsyncTask<String, Void, Boolean> {
    public BooleanCallback configListener;
    public SplashActivity splash;
    public ListLoadListener listListener;
    public DatabaseHelper catListStore;
    public WallpaperClickListener ratingHandler;
    /**
     * Each entry is a GifItem or a WallpaperItem, filled in the background and read in
     * onPostExecute.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Stays null when the fetch fails or the rating array is empty.
     */
    public String rate;

    /** The splash configuration, from the primary host. */
    public JsonLoadTask(SplashCallback callback) {
        this.configListener = callback;
        // Kept so readConfig can store the answer's status and message on the splash activity.
        this.splash = callback.activity;
    }

    /** The splash configuration again, after SplashCallback pointed the primary host at the secondary. */
    public JsonLoadTask(ActivityCallback callback) {
        this.configListener = callback;
        // callback.target must be a SplashCallback, or the cast throws ClassCastException.
        this.splash = ((SplashCallback) callback.target).activity;
    }

    public JsonLoadTask(ListLoadListener listener) {
        this.listListener = listener;
    }

    public JsonLoadTask(CategoryCallback callback) {
        this.listListener = callback;
        // Category mode: the callback is also the list listener, and its activity's DatabaseHelper
        // receives each parsed wallpaper.
        this.catListStore = callback.activity.dbHelper;
    }

    public JsonLoadTask(WallpaperClickListener handler) {
        // Rating mode; onPreExecute calls nothing for it.
        this.ratingHandler = handler;
    }

    @Override
    protected void onPreExecute() {
        if (configListener != null) {
            configListener.onStart();
        } else if (listListener != null) {
            listListener.onStart();
        }
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        // Config mode ignores the arguments; every other mode needs the URL as the first argument
        // to execute.
        String url = configListener != null
                ? AppConfig.primaryBaseUrl + AppConfig.settingsQuery + AppConfig.primaryExtension : urls[0];
        String json = AdHelper2.fetchText(url);
        // A failed fetch still reaches onPostExecute with false, so the listener hears back; the
        // rating handler then gets null.
        if (json == null) {
            return false;
        }
        try {
            JSONObject root = new JSONObject(json);
            if (configListener != null) {
                // Only the first object of the array holds the settings.
                readConfig(root.getJSONArray("HD_WALLPAPER").getJSONObject(0));
            } else if (ratingHandler != null) {
                JSONArray rates = root.getJSONArray("HD_WALLPAPER");
                rate = rates.length() == 0 ? null : rates.getJSONObject(0).getString("rate");
            } else {
                JSONArray list = root.getJSONArray("HD_WALLPAPER");
                for (int i = 0; i < list.length(); i++) {
                    // An entry missing a required key throws JSONException and the task reports
                    // false, but items keeps the entries parsed before it.
                    items.add(readItem(list.getJSONObject(i)));
                }
            }
            return true;
        } catch (JSONException e) {
            Log.e("JsonLoadTask", url, e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (configListener != null) {
            configListener.onResult(ok);
        } else if (ratingHandler != null) {
            ratingHandler.showRating(rate);
        } else {
            // Runs whether or not parsing succeeded, so a partial list is stored too; each entry
            // must be a WallpaperItem.
            if (catListStore != null) {
                for (Object item : items) {
                    catListStore.insertCatList((WallpaperItem) item);
                }
            }
            listListener.onLoaded(ok, items);
        }
    }

    /** A GIF entry has "gif_image"; anything else is a wallpaper. */
    private static Object readItem(JSONObject o) throws JSONException {
        if (o.has("gif_image")) {
            // Spaces in the image URLs become %20, so a b.gif becomes a%20b.gif; total_download
            // may be absent and then reads 0, while vip must be a whole number in text.
            return new GifItem(o.getString("id"), o.getString("gif_image").replace(" ", "%20"),
                    o.getString("gif_imagethumb").replace(" ", "%20"), o.getString("total_views"),
                    o.getString("total_rate"), o.getString("rate_avg"), o.optString("total_download", "0"),
                    o.getString("gif_tags"), Integer.parseInt(o.getString("vip")));
        }
        return new WallpaperItem(o.getString("id"), o.getString("cid"), o.getString("category_name"),
                o.getString("wallpaper_image").replace(" ", "%20"), o.getString("wallpaper_image_thumb").replace(" ", "%20"),
                o.getString("total_views"), o.getString("total_rate"), o.getString("rate_avg"),
                o.optString("total_download", "0"), o.getString("wall_tags"), Integer.parseInt(o.getString("vip")));
    }

    /**
     * The app_ keys and latest_version are read with getString, so a missing one throws
     * JSONException and the load fails; the other keys are optional, giving an empty string, 0 or
     * false when absent, except status, which defaults to "0", and click_count, which defaults to
     * 1.
     */
    private void readConfig(JSONObject c) throws JSONException {
        AppConfig.aboutInfo = new AboutInfo(c.getString("app_name"), c.getString("app_logo"),
                c.getString("app_description"), c.getString("app_version"), c.getString("app_author"),
                c.getString("app_contact"), c.getString("app_email"), c.getString("app_website"),
                c.getString("app_privacy_policy"), c.getString("app_developed_by"));
        AppConfig.latestVersionName = c.getString("latest_version");
        AppConfig.minSdk = c.optInt("min_sdk");
        splash.statusCode = c.optString("status", "0");
        splash.message = c.optString("message");
        AppConfig.adFlags = c.optString("ad_flags");
        // One flag switches all three ad settings together.
        AppConfig.adsEnabled = AppConfig.admobEnabled = AppConfig.exitAdsEnabled = c.optBoolean("ads_enabled");
        AppConfig.bannerEnabled = c.optBoolean("banner_enabled");
        AppConfig.interstitialEnabled = c.optBoolean("interstitial_enabled");
        AppConfig.secondaryAdInterval = c.optInt("click_count", 1);
        AppConfig.adNetworkType = c.optInt("ad_network");
        AppConfig.bannerType = c.optInt("banner_type");
        AppConfig.admobAppOpenAdUnitId = c.optString("admob_app_open_id");
        // The banner id fills both bannerAdUnit and adUnitId.
        AppConfig.bannerAdUnit = AppConfig.adUnitId = c.optString("admob_banner_id");
        AppConfig.interAdUnit = c.optString("admob_interstitial_id");
        AppConfig.rewardAdUnit = c.optString("admob_rewarded_id");
        AppConfig.nativeAdId = c.optString("admob_native_id");
        AppConfig.maxBannerAdUnitId = c.optString("max_banner_id");
        AppConfig.maxInterstitialAdUnitId = c.optString("max_interstitial_id");
        AppConfig.maxRewardedAdUnitId = c.optString("max_rewarded_id");
        AppConfig.maxNativeAdUnitId = c.optString("max_native_id");
        AppConfig.adColonyAppId = c.optString("adcolony_app_id");
        AppConfig.adColonyBannerZoneId = c.optString("adcolony_banner_zone");
        AppConfig.adColonyInterstitialZoneId = c.optString("adcolony_interstitial_zone");
        AppConfig.rateLink = c.optString("rate_link");
        AppConfig.shareLink = c.optString("share_link");
        AppConfig.imageBaseUrl = c.optString("image_base_url");
        AppConfig.exitAdMode = c.optInt("exit_ad_mode");
    }
}
