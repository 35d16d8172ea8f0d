/*
 * Hosts a tabbed ViewPager backed by MainPagerAdapter, opening at the tab index in the "pos"
 * extra, with a banner unless ads are removed. A page-change listener and a tab-selected listener
 * keep tabs and pages in sync both ways. Menu choices are forwarded to AdHelper2.openScreen as key
 * strings.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import library.version.ActivityCallback;

import com.app.utils.AdHelper2;
import com.app.utils.ZoomOutPageTransformer;
import com.app.utils.AppConfig;
import com.google.android.material.tabs.TabLayout;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import app.gallery.view.MainPagerAdapter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class WallpaperActivity extends AppCompatActivity {

    public AdHelper2 appUtils;
    public int position;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wallpaper);
        this.appUtils = new AdHelper2(this, new ActivityCallback(this, 11));
        AdHelper2.setFullScreen(getWindow());
        this.appUtils.applyRtlLayout(getWindow());
        // Defaults to the first tab; the value is used only as the pager's starting page.
        this.position = getIntent().getIntExtra("pos", 0);
        if (!AppConfig.adsRemoved) {
            LinearLayout linearLayout = findViewById(R.id.adView);
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
            this.appUtils.showBannerAd(frameLayout, linearLayout);
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_wallpaper));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), 1);
        ViewPager viewPager = findViewById(R.id.container);
        // Keeps up to three pages on each side alive, so switching tabs nearby does not rebuild
        // their fragments.
        viewPager.setOffscreenPageLimit(3);
        // Passing true draws pages in reverse order, which the zoom-out transformer relies on for
        // overlapping pages.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.setCurrentItem(this.position);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Swiping updates the selected tab, and the next line makes tab taps move the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_fav:
                this.appUtils.openScreen("favorite");
                return true;
            case R.id.nav_rate:
                this.appUtils.openScreen("rateapp");
                return true;
            case R.id.nav_shareapp:
                this.appUtils.openScreen("shareapp");
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }
}
