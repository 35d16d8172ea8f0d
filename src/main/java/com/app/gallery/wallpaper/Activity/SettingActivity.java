/*
 * Settings screen with a toolbar whose Up arrow goes back. It shows a banner when
 * AppConfig.bannerEnabled, choosing the loader by AppConfig.adNetworkType. It reads the consent
 * state from the User Messaging Platform and attaches click listeners to the privacy-options and
 * two ad-debugger rows, while hiding the home and MaxBox rows.
 */
package com.app.gallery.wallpaper.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import app.gallery.view.CreativeDebuggerClickListener;
import app.gallery.view.MediationDebuggerClickListener;
import app.gallery.view.PrivacyOptionsClickListener;

import java.util.Objects;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class SettingActivity extends AppCompatActivity
{

    public Toolbar toolbar;
    public AdHelper2 appHelper;

    public ConsentInformation consentInfo;
    public LinearLayout consentLayout;
    public TextView consentTypeText;

    @SuppressLint("ApplySharedPref")
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        SharedPreferences appSettings = getSharedPreferences("setting", MODE_PRIVATE);
        appSettings.edit();

        // Built without a callback, unlike the search and splash screens.
        appHelper = new AdHelper2(this);
        AdHelper2.setFullScreen(getWindow());
        appHelper.applyRtlLayout(getWindow());

        toolbar = findViewById(R.id.toolbar_setting);
        toolbar.setTitle(getString(R.string.menu_settings));
        setSupportActionBar(toolbar);

        // requireNonNull makes a missing action bar fail here with a NullPointerException rather
        // than later.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        if (AppConfig.bannerEnabled) {

            final LinearLayout adView = findViewById(R.id.adView);


            // Network type 0 loads a MAX banner through the helper instance; any other value uses
            // the static AdColony loader on the same layout.
            if (AppConfig.adNetworkType == 0) {
                appHelper.loadMaxBanner((LinearLayout) adView);
            } else
                AdHelper2.loadAdColonyBanner((LinearLayout) adView);
        }

        // Fetched once per onCreate; the privacy-options row is wired right after.
        consentInfo = UserMessagingPlatform.getConsentInformation(this);

        consentLayout = findViewById(R.id.ll_consent);
        consentTypeText = findViewById(R.id.text_consent_adtype);

        // Each listener is handed this activity, so its click can work with this screen.
        consentLayout.setOnClickListener(new PrivacyOptionsClickListener(this));

        // The home and MaxBox rows stay in the layout but are hidden here every time the screen
        // opens.
        LinearLayout layHome = findViewById(R.id.ll_home);
        layHome.setVisibility(View.GONE);

        LinearLayout layMax = findViewById(R.id.ll_MaxBox);
        layMax.setVisibility(View.GONE);

        // Two separate rows open the creative debugger and the mediation debugger.
        LinearLayout layDebugCr = findViewById(R.id.ll_mxdebugger);
        layDebugCr.setOnClickListener(new CreativeDebuggerClickListener(this));
        LinearLayout layDebugMs = findViewById(R.id.ll_mxMediaDebug);
        layDebugMs.setOnClickListener(new MediationDebuggerClickListener(this));

    }




    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow is handled here; every other item goes to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void attachBaseContext(final Context base) {
        // ViewPump wraps the base context so inflation here goes through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }
}
