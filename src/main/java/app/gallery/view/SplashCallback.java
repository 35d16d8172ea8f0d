/*
 * Takes the splash screen from startup to the next activity. onResult handles the config load. On
 * success it rewrites the about table from AppConfig and checks for an update; on failure it
 * switches AppConfig to the secondary base URL and extension and reloads through a new
 * JsonLoadTask. initServices starts the ad SDKs, applies the ad flag string and requests the
 * "open" ad. When that ad finishes, or consent is unavailable, onAdFinished opens either
 * MainActivity or WallpaperByCatActivity and finishes the splash.
 */
package app.gallery.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import library.version.ActivityCallback;
import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.gallery.wallpaper.Activity.SplashActivity;
import com.app.gallery.wallpaper.Activity.WallpaperByCatActivity;
import com.app.utils.AppConfig;
import com.app.utils.DatabaseHelper;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.safedk.android.utils.Logger;

import listeners.ActionListener;
import listeners.BooleanCallback;
import app.task.JsonLoadTask;

public final class SplashCallback implements ActionListener, BooleanCallback {
    public final int kind;
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        int kind = this.kind;
        SplashActivity splash = this.activity;
        // Any kind other than 0 starts the "s1" timing, and both branches of onResult close it
        // with "end".
        if (kind == 0) {
            if (Build.VERSION.SDK_INT >= 24) {
                splash.isInMultiWindowMode();
                int appMode = AppConfig.appMode;
            }
        } else {
            splash.appHelper.trackTiming("start", "s1");
            int appMode = AppConfig.appMode;
        }

    }

    @Override
    public void onResult(Boolean result) {
        SplashActivity splash;
        int appMode;
        if (result) {
            splash = this.activity;
            splash.appHelper.trackTiming("end", "s1");
            appMode = AppConfig.appMode;
            DatabaseHelper db = splash.configHelper;
            db.getClass();

            try {
                // All existing rows are deleted first, so the table holds only the row inserted
                // next.
                db.execSql("delete from about");
                // Text values go through sqlValue, while the banner flag, interstitial flag and
                // click count are concatenated as they are, without escaping.
                String query = "insert into about (name,logo,version,author,contact,email,website,desc,developed,privacy, ad_pub, ad_banner, ad_inter, isbanner, isinter, click) values ('" + sqlValue(AppConfig.aboutInfo.name) + "','" + sqlValue(AppConfig.aboutInfo.logo) + "','" + sqlValue(AppConfig.aboutInfo.version) + "','" + sqlValue(AppConfig.aboutInfo.author) + "','" + sqlValue(AppConfig.aboutInfo.contact) + "','" + sqlValue(AppConfig.aboutInfo.email) + "','" + sqlValue(AppConfig.aboutInfo.website) + "','" + sqlValue(AppConfig.aboutInfo.description) + "','" + sqlValue(AppConfig.aboutInfo.developer) + "','" + sqlValue(AppConfig.aboutInfo.privacy) + "','pub-0000000000000000','" + sqlValue(AppConfig.bannerAdUnit) + "','" + sqlValue(AppConfig.interAdUnit) + "','" + AppConfig.bannerEnabled + "','" + AppConfig.interstitialEnabled + "','" + AppConfig.clickCount + "')";
                db.execSql(query);
            } catch (Exception e) {
                e.printStackTrace();
            }

            SplashActivity.checkForUpdate(this.activity);
        } else {
            splash = this.activity;
            splash.appHelper.trackTiming("end", "s1");
            appMode = AppConfig.appMode;
            // After this fallback, any URL built from primaryBaseUrl, such as the rating URL, uses
            // the secondary server too.
            AppConfig.primaryBaseUrl = AppConfig.secondaryBaseUrl;
            AppConfig.primaryExtension = AppConfig.secondaryExtension;
            (new JsonLoadTask(new ActivityCallback(this, 9))).execute(new String[0]);
        }

    }

    // Escapes single quotes so the value can be embedded in a SQL string literal
    private static String sqlValue(Object value) {
        // For example it's becomes it''s, and a null value becomes the text null.
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public void onAdFinished(int position, String type) {
        // While an update is required nothing happens here, so the splash stays open.
        if (!this.activity.updateRequired) {
            // A statusCode of "0" leads to MainActivity; any other value is passed on as the "cid"
            // extra, with message as "cname".
            if (this.activity.statusCode.equals("0")) {
                int appMode = AppConfig.appMode;
                Intent mainIntent = new Intent(this.activity, MainActivity.class);
                startActivitySafely(this.activity, mainIntent);
                // finish removes the splash, so pressing Back on the next screen does not return
                // to it.
                this.activity.finish();
            } else {
                Intent categoryIntent = new Intent(this.activity, WallpaperByCatActivity.class);
                categoryIntent.putExtra("cid", this.activity.statusCode);
                categoryIntent.putExtra("cname", this.activity.message);
                startActivitySafely(this.activity, categoryIntent);
                this.activity.finish();
            }
        }

    }

    public void initServices() {
        int defaultFlag = SplashActivity.DEFAULT_FLAG;
        SplashActivity splash = this.activity;
        splash.getClass();
        // This step is skipped when AdMob is off or admobInitialized is already set; the mode-0
        // InitCompleteListener sets that flag once initialisation completes.
        if (AppConfig.admobEnabled && !AppConfig.admobInitialized) {
            com.google.android.gms.ads.MobileAds.initialize(splash, new InitCompleteListener(splash, 0));
        }

        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(splash.appHelper.context);
        byte consentGiven;
        // Consent counts as given only for the OBTAINED and NOT_REQUIRED statuses; every other
        // status gives 0.
        if (consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.OBTAINED && consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            consentGiven = 0;
        } else {
            consentGiven = 1;
        }

        String consentString;
        if (consentGiven != 0) {
            consentString = "1";
        } else {
            consentString = "0";
        }

        // AdColony is configured with GDPR marked as required and the "1" or "0" consent string
        // from the check above.
        AdColonyAppOptions options = new AdColonyAppOptions();
        options = options.setKeepScreenOn(true);
        options = options.setPrivacyFrameworkRequired("GDPR", true);
        options = options.setPrivacyConsentString("GDPR", consentString);
        AdColony.configure(splash, options, AppConfig.adColonyAppId);
        AppLovinSdk.getInstance(splash).setMediationProvider("max");
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, splash);
        AppLovinSdk.initializeSdk(splash);
        AppLovinSdk.getInstance(splash).getSettings().setCreativeDebuggerEnabled(false);

        // Each character of the flags string sets one ad option
        int rewardInterval;
        // A flag string shorter than ten characters leaves the later options at their current
        // values, and characters after the tenth are ignored.
        for (int index = 0; index < AppConfig.adFlags.length(); ++index) {
            switch (index) {
                case 0:
                    AppConfig.showOpenAd = AppConfig.adFlags.charAt(index) == '1';
                    break;
                case 1:
                    AppConfig.showCategoryAd = AppConfig.adFlags.charAt(index) == '1';
                    break;
                case 2:
                    AppConfig.showSearchGifAd = AppConfig.adFlags.charAt(index) == '1';
                    break;
                case 3:
                    AppConfig.adsDisabled = AppConfig.adFlags.charAt(index) == '1';
                    break;
                case 4:
                    AppConfig.showDetailAd = AppConfig.adFlags.charAt(index) == '1';
                    break;
                case 5:
                    // Character 5 must be a digit: '3' sets rewardInterval to 3 and turns
                    // rewardEnabled on, '0' leaves rewardEnabled as it was, and a non-digit throws
                    // NumberFormatException.
                    rewardInterval = Integer.parseInt(String.valueOf(AppConfig.adFlags.charAt(index)));
                    AppConfig.rewardInterval = rewardInterval;
                    if (rewardInterval > 0) {
                        AppConfig.rewardEnabled = true;
                    }
                    break;
                case 6:
                    AppConfig.showDownloadAd = AppConfig.adFlags.charAt(index) == '1';
                    break;
                case 7:
                    AppConfig.showShareAd = AppConfig.adFlags.charAt(index) == '1';
                    break;
                case 8:
                    AppConfig.adsRemoved = AppConfig.adFlags.charAt(index) == '1';
                    break;
                case 9:
                    // Character 9 sets adInterval to its digit value, from 0 to 9.
                    AppConfig.adInterval = Integer.parseInt(String.valueOf(AppConfig.adFlags.charAt(index)));
            }
        }

        // Interstitial and rewarded ads are preloaded only when the flags set neither adsDisabled
        // nor adsRemoved.
        if (!AppConfig.adsDisabled && !AppConfig.adsRemoved) {
            splash.appHelper.preloadInterstitialAd();
            splash.appHelper.preloadRewardedAd();
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // These layout flags let the splash draw under the status bar, which is made
            // transparent on the next line.
            splash.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            splash.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }

        // The "cid" and "cname" extras replace statusCode and message, and onAdFinished later uses
        // these to choose the next screen.
        if (splash.getIntent().hasExtra("cid")) {
            splash.statusCode = splash.getIntent().getStringExtra("cid");
            splash.message = splash.getIntent().getStringExtra("cname");
        }

        splash.appHelper.setupDimensions();
        splash.appHelper.showAdWithProgress(0, "open", false, false, AppConfig.showOpenAd);
    }

    /** Consent does not allow ads: the splash goes on to the next screen without them. */
    public void onConsentUnavailable() {
        onAdFinished(0, "open");
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored instead of being passed to startActivity.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
