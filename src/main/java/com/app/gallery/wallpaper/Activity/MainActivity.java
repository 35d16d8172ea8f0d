/*
 * Runs the main screen: a toolbar, a navigation drawer and a fragment container that starts with
 * CategoryFragment under the GIFs title. Drawer and menu choices either swap the fragment in
 * frame_layout through replaceFragment or pass a screen key to AdHelper2.openScreen. Back closes
 * an open drawer or shows an exit dialog. AppConfig.exitAdMode picks that dialog's ad layout, and
 * AppConfig.exitAdsEnabled can hide the ad area. adHelper is created in onCreate and reloads
 * remote data on every resume.
 */
package com.app.gallery.wallpaper.Activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import library.version.ActivityCallback;

import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.google.android.material.navigation.NavigationView;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import app.gallery.view.MainExitClickListener;
import app.gallery.view.ExitDialogNoListener;
import ui.ExitAdClickListener;

import app.ui.CategoriesFragment;
import app.ui.CategoryFragment;
import app.ui.HomeFragment;

import java.util.Objects;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so it holds the toolbar of the most recently created MainActivity.
     */
    public static Toolbar toolbar;
    public static boolean exitPending = true;
    public AdHelper2 adHelper;
    public FragmentManager fragmentManager;

    /**
     * Replace removes whatever fragment is in frame_layout and uses the title as the fragment's
     * tag. Nothing is added to the back stack, so Back never returns to an earlier fragment.
     * commit schedules the change rather than applying it at once.
     */
    public final void replaceFragment(Fragment fragment, String title, FragmentManager fragmentManager) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.frame_layout, fragment, title);
        ft.commit();
    }

    public final void showExitDialog() {
        Dialog qDialog = new Dialog(this);

        // Mode 1 uses the native-style layout and mode 2 the banner layout. Any other value
        // chooses between the two through adHelper.randomInt(1, 2) each time the dialog opens.
        switch (AppConfig.exitAdMode) {
            case 1:
                qDialog.setContentView(R.layout.custom_exit_dialog);
                populateNativeAd(qDialog);
                break;
            case 2:
                qDialog.setContentView(R.layout.custom_exit_dialog_banner);
                loadBannerAd(qDialog);
                break;
            default:
                if (adHelper.randomInt(1, 2) == 1) {
                    qDialog.setContentView(R.layout.custom_exit_dialog);
                    populateNativeAd(qDialog);
                } else {
                    qDialog.setContentView(R.layout.custom_exit_dialog_banner);
                    loadBannerAd(qDialog);
                }
        }

        // The cast requires the manifest's application class to be MyApplication. getDiskCacheSize
        // sums the Glide cache folder.
        MyApplication application = (MyApplication) getApplication();
        long cacheSize = application.getDiskCacheSize();
        Formatter.formatFileSize(application, cacheSize);

        // setContentView must happen first, because both layouts are expected to provide
        // button_yes and button_no, and the buttons are looked up in the chosen one.
        Button buttonYes = qDialog.findViewById(R.id.button_yes);
        Button buttonNo = qDialog.findViewById(R.id.button_no);
        buttonYes.setOnClickListener(new MainExitClickListener(this));
        buttonNo.setOnClickListener(new ExitDialogNoListener(qDialog));
        qDialog.show();
    }

    public final void populateNativeAd(Dialog qDialog) {
        RelativeLayout relativeLayout = qDialog.findViewById(R.id.dialog_ads);

        if(!AppConfig.exitAdsEnabled) {
            relativeLayout.setVisibility(View.GONE);
            return;
        }

        // Only the title and URL are checked, and the body is set even if it is null. Without
        // both, the ad area is hidden instead.
        if (AppConfig.exitAdTitle != null && AppConfig.exitAdUrl != null) {
            TextView alternativeText = qDialog.findViewById(R.id.text_ads_title);
            TextView textBody = qDialog.findViewById(R.id.text_ads_body);
            LinearLayout adViewBox = qDialog.findViewById(R.id.ads_box);

            alternativeText.setText(AppConfig.exitAdTitle);
            textBody.setText(AppConfig.exitAdBody);
            adViewBox.setOnClickListener(new ExitAdClickListener(this));
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    public final void loadBannerAd(Dialog qDialog) {
        RelativeLayout relativeLayout = qDialog.findViewById(R.id.dialog_ads);
        LinearLayout linearLayout = qDialog.findViewById(R.id.adView);
        FrameLayout frameLayout = qDialog.findViewById(R.id.fl_adplaceholder);

        if(!AppConfig.exitAdsEnabled) {
            relativeLayout.setVisibility(View.GONE);
            return;
        }

        // The banner variant loads a native ad into the dialog's placeholder frame.
        adHelper.loadNativeAd(frameLayout);
    }

    /**
     * Back closes an open drawer; otherwise it shows the exit dialog.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else
            showExitDialog();
    }

    /**
     * The drawer: home and categories show the home lists and the wallpaper categories in this
     * screen; the other entries open what AdHelper2.openScreen offers. The drawer closes after each choice.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_home:
                replaceFragment(new HomeFragment(), item.getTitle().toString(), fragmentManager);
                toolbar.setTitle(item.getTitle());
                break;
            case R.id.nav_category:
                replaceFragment(new CategoriesFragment(), item.getTitle().toString(), fragmentManager);
                toolbar.setTitle(item.getTitle());
                break;
            case R.id.nav_gif:
                adHelper.openScreen("act_gif");
                break;
            case R.id.nav_4k:
                adHelper.openScreen("act_4kwall");
                break;
            case R.id.nav_fav:
                adHelper.openScreen("favorite");
                break;
            case R.id.nav_setting:
                adHelper.openScreen("setting");
                break;
            case R.id.nav_about:
                adHelper.openScreen("about");
                break;
            case R.id.nav_privacy:
                adHelper.openScreen("privacy");
                break;
            case R.id.nav_shareapp:
                adHelper.openScreen("shareapp");
                break;
            case R.id.nav_rate:
                adHelper.openScreen("rateapp");
                break;
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adHelper = new AdHelper2(MainActivity.this, new ActivityCallback(this, 7));
        // Applied after setContentView, to the window of this activity.
        AdHelper2.setFullScreen(getWindow());
        adHelper.applyRtlLayout(getWindow());

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        fragmentManager = getSupportFragmentManager();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState sets the toolbar's drawer indicator to match the drawer's current state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The first screen uses the same replace path, so no back stack entry is created for it.
        replaceFragment(new CategoryFragment(), getResources().getString(R.string.menu_gifs), fragmentManager);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.menu_gifs));

        LinearLayout adView = findViewById(R.id.adView);
        FrameLayout adPlaceholder = findViewById(R.id.fl_adplaceholder);
        adHelper.showBannerAd(adPlaceholder, adView);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_exit, menu);
        // Forces the item visible whatever the menu resource declares.
        menu.findItem(R.id.menu_wall4k).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_exit:
                showExitDialog();
                return true;
            case R.id.menu_wall4k:
                adHelper.openScreen("act_4kwall");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        adHelper.loadRemoteData();
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }
}
