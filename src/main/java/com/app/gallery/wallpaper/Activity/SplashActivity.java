/*
 * Startup screen that prepares the shared AppConfig state and then sends the user on. onCreate
 * reads the ld_home setting. When online, it records the package version and SDK level and picks
 * at random which of two API hosts is primary, then runs a JsonLoadTask whose results go to the
 * callback with code 2. Offline it shows an alert instead. checkForUpdate either starts the update
 * screen and finishes, or calls requestConsent. requestConsent either goes straight to
 * initServices or first asks the User Messaging Platform for a consent update.
 */
package com.app.gallery.wallpaper.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.app.utils.ConsentErrorListener;
import com.app.utils.ConsentListener;
import com.app.utils.ConsentManager;
import com.app.utils.DatabaseHelper;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;
import com.safedk.android.utils.Logger;

import app.task.JsonLoadTask;

import app.gallery.view.SplashCallback;

import java.math.BigInteger;

@SuppressWarnings({"StringConcatenationMissingWhitespace", "ImplicitNumericConversion", "ConstantConditions"})
public class SplashActivity extends AppCompatActivity {

	public static final int DEFAULT_FLAG = 0;
    public DatabaseHelper configHelper;
    public AdHelper2 appHelper;

    public String statusCode = "0";
    public String message = "";
    // Set only by checkForUpdate, just before the update screen is started.
    public boolean updateRequired = false;

    /**
     * Check for application update
     */
    public static void checkForUpdate(SplashActivity activity) {

        // Below AppConfig.minSdk, and when no latest version is known, the comparison is skipped;
        // every path ends in requestConsent or the update screen.
        if (AppConfig.sdkVersion >= AppConfig.minSdk) {
            String currentVersionName = AppConfig.versionName;
            String latestVersion = AppConfig.latestVersionName;

            if (latestVersion == null || latestVersion.isEmpty()) {
                activity.requestConsent();
            } else {
                // The dot-separated parts are compared in turn as numbers, each from its first run
                // of digits ("3-beta" gives 3, a part with none or a missing part 0), so "1.10" is
                // newer than "1.9" and older than "2.0".
                String[] currentVersion = currentVersionName.split("\\.");
                String[] latest = latestVersion.split("\\.");
                int order = 0;
                // The loop stops at the first part that differs. For installed "1.9.2" against
                // latest "1.10", part 0 gives 1 vs 1 (order 0) and part 1 gives 9 vs 10 (order
                // -1), so the loop ends and an update is required.
                for (int i = 0; order == 0 && i < Math.max(currentVersion.length, latest.length); i++) {
                    String installedPart = i < currentVersion.length ? currentVersion[i].replaceAll("^\\D*(\\d*).*$", "$1") : "";
                    String latestPart = i < latest.length ? latest[i].replaceAll("^\\D*(\\d*).*$", "$1") : "";
                    // Prefixing "0" gives a digit string even when a part has no digits, and
                    // BigInteger keeps long digit runs from overflowing.
                    order = new BigInteger("0" + installedPart).compareTo(new BigInteger("0" + latestPart));
                }
                // Only a strictly older install is sent to the update screen; equal or newer
                // versions go on to consent. finish() removes the splash from the back stack.
                if (order < 0) {
                    activity.updateRequired = true;
                    safedkStartActivity(activity, new Intent(activity.getBaseContext(), ActivityUpdated.class));
                    activity.finish();
                } else {
                    activity.requestConsent();
                }
            }
        } else {
            activity.requestConsent();
        }
    }


// true sets the banner background and hides the gif view; false only shows the gif view again, so
// the background set earlier stays.
public final void toggleBanner(boolean visible) {
	
	RelativeLayout bannerLayout = findViewById(R.id.RelativeLayout1);
	LinearLayout dialogGif =  findViewById(R.id.gifView);;
    if(visible) {
		bannerLayout.setBackground(getResources().getDrawable(R.drawable.bg_banner));
		dialogGif.setVisibility(View.GONE);
	} else {
		dialogGif.setVisibility(View.VISIBLE);
	}
}


@Override
public final void onConfigurationChanged(Configuration newConfig) {
	
	super.onConfigurationChanged(newConfig);
	
	// Any orientation other than landscape or portrait leaves the layout unchanged.
	if (newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE) {
		toggleBanner(true);
	} else if (newConfig.orientation==Configuration.ORIENTATION_PORTRAIT) {
		toggleBanner(false);
	}
}
    public final void requestConsent() {

		// Callback code 3 marks the consent path, apart from codes 0, 1 and 2 used in onCreate.
		ConsentManager consentManager = new ConsentManager(this, new SplashCallback(this, 3));
		// The request is built with the under-age-of-consent tag turned off.
		ConsentRequestParameters parameters = new ConsentRequestParameters.Builder()
				.setTagForUnderAgeOfConsent(false)
				.build();
		Context context = consentManager.context;
		consentManager.consentInformation = UserMessagingPlatform.getConsentInformation(context);
		// Consent info is only refreshed while consent is still required or unknown
		if (consentManager.consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED
				&& consentManager.consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.UNKNOWN) {
			consentManager.callback.initServices();
		} else {
			// Both listeners are given the manager, so the outcome of the update is handled
			// through it.
			consentManager.consentInformation.requestConsentInfoUpdate((Activity) context, parameters,
					new ConsentListener(consentManager), new ConsentErrorListener(consentManager));
		}

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        configHelper = new DatabaseHelper(this);
        // The helper gets two callbacks, with codes 0 and 1.
        appHelper = new AdHelper2(this, new SplashCallback(this, 0),
			
		new SplashCallback(this, 1));

        final SharedPreferences appSettings = getSharedPreferences("setting", MODE_PRIVATE);
        final SharedPreferences.Editor editor = appSettings.edit();

        // Defaults to true when the key has never been saved.
        AppConfig.loadHome = appSettings.getBoolean("ld_home", true);

        if (appHelper.isNetworkAvailable()) {
            try {
                // versionName and sdkVersion set here are what checkForUpdate later compares;
                // userId is the package name.
                AppConfig.versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                AppConfig.userId = getApplicationContext().getPackageName();
                AppConfig.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                AppConfig.sdkVersion = Build.VERSION.SDK_INT;
                String cn = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
	    
		// Both branches use the same two hosts with opposite primary and secondary roles, and each
		// role gets its own extension; the alpha host is primary only when randomInt returns 0.
		final boolean alphaPrimary = AdHelper2.randomInt(0, 3) == 0;
		if(alphaPrimary) {
			AppConfig.primaryBaseUrl = "https://api.host-alpha.example/";
			AppConfig.primaryExtension = ".1J";
			AppConfig.secondaryBaseUrl = "https://api.host-beta.example/";
			AppConfig.secondaryExtension = ".2H";
		} else {
			AppConfig.primaryBaseUrl = "https://api.host-beta.example/";
			AppConfig.primaryExtension = ".1H";
			AppConfig.secondaryBaseUrl = "https://api.host-alpha.example/";
			AppConfig.secondaryExtension = ".2J";
		}
      
	
	
            // Unlike the search screens, this loader is executed without a URL argument.
            final JsonLoadTask loadTask = new JsonLoadTask(new SplashCallback(this, 2));
			loadTask.execute();
        } else {
            // Without a network no loader runs, so startup stops at this alert.
            appHelper.showAlertDialog("Hi Dear,", (getString(R.string.no_internet_chk)), true);
        }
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

	@SuppressWarnings({"override", "EmptyMethod"})
    @Override
    public final void onDestroy() {
        // Only delegates to the superclass; nothing of this screen is released here.
        super.onDestroy();
    }

}
