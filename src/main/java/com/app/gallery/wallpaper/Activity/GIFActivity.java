/*
 * Builds a screen of three tabs kept in step with a ViewPager whose pages come from
 * TabPagerAdapter kind 1, and routes its menu: search text goes to SearchQueryListener, favourites
 * go through appHelper, and exit opens a confirmation dialog. onCreate stores this activity, the
 * toolbar and the helper in static fields, so they always point at the instance created last.
 */
package com.app.gallery.wallpaper.Activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.google.android.material.tabs.TabLayout;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import app.gallery.view.GifExitClickListener;
import app.gallery.view.ExitDialogNoListener;
import app.gallery.view.SearchQueryListener;
import app.wallpaper.ui.TabPagerAdapter;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import library.version.ActivityCallback;

/**
 * The GIF tabs (popular, latest, top), opened by openScreen("act_gif"). Its menu searches the GIFs,
 * opens the favourites (each behind the ad gate) and exits the app.
 */
public class GIFActivity extends AppCompatActivity {
    public static Toolbar toolbar;
    public static AdHelper2 appHelper;
    /** Where ActivityCallback kind 4 hands the code of the finished ad gate. */
    public static GIFActivity actionHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        // Each new instance overwrites actionHandler, so an ActivityCallback kind 4 reaches the
        // most recently created GIF screen.
        actionHandler = this;
        appHelper = new AdHelper2(this, new ActivityCallback(this, 4));
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Tab order is tied to page index, since the listeners below map tab i to page i, so these
        // titles must line up with the pages TabPagerAdapter kind 1 returns.
        for (String title : new String[]{"Popular", "Latest", "Top"}) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        ViewPager viewPager = findViewById(R.id.container);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), 1));
        // Two-way link: swiping the pager selects the matching tab, and tapping a tab moves the
        // pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    /** "search_gif" (AppConfig.categoryName holds the query) or "favorite". */
    public final void handle(String code) {
        // Delegates wholly to appHelper, so onCreate must have run first.
        appHelper.openScreen(code);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true after inflating makes the menu appear.
        getMenuInflater().inflate(R.menu.menu_gif, menu);
        ((SearchView) menu.findItem(R.id.menu_search).getActionView()).setOnQueryTextListener(new SearchQueryListener());
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_fav) {
            // The favourites screen is not opened here: the code "favorite" goes through
            // appHelper's ad call, which later reaches handle.
            appHelper.showAdWithProgress(0, "favorite", true, false, AppConfig.showAds);
            return true;
        } else if (item.getItemId() == R.id.menu_exit) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.custom_exit_dialog);
            // The exit layout has an ad slot that this screen hides.
            dialog.findViewById(R.id.dialog_ads).setVisibility(View.GONE);
            dialog.findViewById(R.id.button_yes).setOnClickListener(new GifExitClickListener(this));
            dialog.findViewById(R.id.button_no).setOnClickListener(new ExitDialogNoListener(dialog));
            dialog.show();
            return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }
}
