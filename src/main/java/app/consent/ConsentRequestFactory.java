/*
 * Fills a new fg request on every call from several sources: the caller's
 * ConsentRequestParameters, the app's package and manifest data, the device model and API level,
 * the screen configuration and cutouts, and the default locale. buildRequest resolves the
 * application id first and throws ConsentFormException with code 3 before filling anything else if
 * neither the parameters nor the manifest supply one. Missing debug settings default to a freshly
 * built set for the application. The factory keeps only the application and the parameters
 * provider, whose collectInfo result is copied into each request.
 */
package app.consent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import app.gallery.view.WallpaperClickListener;

import com.google.android.gms.internal.ads.fg;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import display.ScreenInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ConsentRequestFactory {
    public final Application applicationContext;
    public final ConsentParams paramsProvider;

    public ConsentRequestFactory(Application applicationContext, ConsentParams paramsProvider) {
        this.applicationContext = applicationContext;
        this.paramsProvider = paramsProvider;
    }

    /**
     * activity may be null. It is read only to find display cutouts on API 28+, and without it the
     * cutout list is empty.
     */
    public final fg buildRequest(Activity activity, ConsentRequestParameters params) {
        ConsentDebugSettings resolvedDebugSettings = params.getConsentDebugSettings();
        if (resolvedDebugSettings == null) {
            resolvedDebugSettings = new ConsentDebugSettings.Builder(this.applicationContext).build();
        }
        fg request = new fg(5);
        String applicationId = params.zza();
        if (TextUtils.isEmpty(applicationId)) {
            // Fall back to the application id declared in the manifest meta-data
            try {
                // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                // filled. A missing package is ignored and falls through to the empty check below.
                ApplicationInfo applicationInfo = this.applicationContext.getPackageManager()
                        .getApplicationInfo(this.applicationContext.getPackageName(), 128);
                Bundle metaData = applicationInfo.metaData;
                if (metaData != null) {
                    applicationId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (TextUtils.isEmpty(applicationId)) {
                throw new ConsentFormException(
                        3,
                        "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a"
                                + " com.google.android.gms.ads.APPLICATION_ID meta-data tag.\n"
                                + "Example AndroidManifest:\n"
                                + "    <meta-data\n"
                                + "        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n"
                                + "        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
            }
        }
        request.d = applicationId;

        List<DebugGeography> debugGeographies;
        // On a test device, geography 1 adds the EEA override and 2 the non-EEA override, and any
        // other value adds none; PREVIEWING_DEBUG_MESSAGES is always appended. Geography 2 yields
        // [GEO_OVERRIDE_NON_EEA, PREVIEWING_DEBUG_MESSAGES], while a device that is not a test
        // device gets an empty list.
        if (resolvedDebugSettings.isTestDevice()) {
            debugGeographies = new ArrayList<>();
            int debugGeography = resolvedDebugSettings.getDebugGeography();
            if (debugGeography == 1) {
                debugGeographies.add(DebugGeography.GEO_OVERRIDE_EEA);
            } else if (debugGeography == 2) {
                debugGeographies.add(DebugGeography.GEO_OVERRIDE_NON_EEA);
            }
            debugGeographies.add(DebugGeography.PREVIEWING_DEBUG_MESSAGES);
        } else {
            debugGeographies = Collections.emptyList();
        }
        request.i = debugGeographies;
        request.c = paramsProvider.collectInfo();
        request.b = params.isTagForUnderAgeOfConsent();
        // toLanguageTag needs API 21, so older devices use Locale.toString, which joins parts with
        // underscores, e.g. en_US instead of en-US.
        request.e = Build.VERSION.SDK_INT >= 21
                ? Locale.getDefault().toLanguageTag()
                : Locale.getDefault().toString();

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.apiLevel = Build.VERSION.SDK_INT;
        deviceInfo.model = Build.MODEL;
        deviceInfo.platform = 2;
        request.a = deviceInfo;

        Configuration configuration = this.applicationContext.getResources().getConfiguration();
        Configuration unused = this.applicationContext.getResources().getConfiguration();
        ScreenInfo screenMetrics = new ScreenInfo(1);
        screenMetrics.widthDp = configuration.screenWidthDp;
        screenMetrics.heightDp = configuration.screenHeightDp;
        screenMetrics.density = (double) this.applicationContext.getResources().getDisplayMetrics().density;

        List<DisplayCutoutRect> displayCutoutRects;
        // Display cutouts exist from API 28. An earlier API, or a null anywhere from activity down
        // to the cutout, gives an empty list, and null bounding rects are skipped.
        if (Build.VERSION.SDK_INT < 28) {
            displayCutoutRects = Collections.emptyList();
        } else {
            Window window = activity == null ? null : activity.getWindow();
            View decorView = window == null ? null : window.getDecorView();
            WindowInsets rootWindowInsets = decorView == null ? null : decorView.getRootWindowInsets();
            DisplayCutout displayCutout = rootWindowInsets == null ? null : rootWindowInsets.getDisplayCutout();
            if (displayCutout == null) {
                displayCutoutRects = Collections.emptyList();
            } else {
                List boundingRects = displayCutout.getBoundingRects();
                displayCutoutRects = new ArrayList<>();
                Iterator rectIterator = boundingRects.iterator();
                while (rectIterator.hasNext()) {
                    Rect rect = (Rect) rectIterator.next();
                    if (rect != null) {
                        DisplayCutoutRect displayCutoutRect = new DisplayCutoutRect();
                        displayCutoutRect.left = rect.left;
                        displayCutoutRect.right = rect.right;
                        displayCutoutRect.top = rect.top;
                        displayCutoutRect.bottom = rect.bottom;
                        displayCutoutRects.add(displayCutoutRect);
                    }
                }
            }
        }
        screenMetrics.cutoutRects = displayCutoutRects;
        request.f = screenMetrics;

        PackageInfo packageInfo;
        // A missing package leaves only the version unset, while the package name and label are
        // still filled in.
        try {
            packageInfo = this.applicationContext.getPackageManager().getPackageInfo(this.applicationContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException exception) {
            packageInfo = null;
        }
        WallpaperClickListener applicationInfo = new WallpaperClickListener(8);
        applicationInfo.primary = this.applicationContext.getPackageName();
        CharSequence loadLabel = this.applicationContext.getPackageManager()
                .getApplicationLabel(this.applicationContext.getApplicationInfo());
        applicationInfo.secondary = loadLabel != null ? loadLabel.toString() : null;
        if (packageInfo != null) {
            // getLongVersionCode needs API 28, so earlier devices fall back to the int versionCode
            // field.
            applicationInfo.extra = Long.toString(
                    Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
        }
        request.g = applicationInfo;

        com.google.android.gms.common.internal.s_2 versionInfo = new com.google.android.gms.common.internal.s_2();
        versionInfo.b = "2.2.0";
        request.h = versionInfo;
        return request;
    }
}
