/*
 * Shows the favourites in two tabs over a ViewPager whose pages come from MainPagerAdapter kind 0.
 * A pair of listeners keeps the tabs and the pages in step in both directions. The base context is
 * wrapped by ViewPump.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import app.gallery.view.MainPagerAdapter;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The favourites, opened by openScreen("favorite"): GIFs (table gif) and wallpapers (table fav).
 */
public class FavouriteActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        setSupportActionBar(findViewById(R.id.toolbar));
        TabLayout tabLayout = findViewById(R.id.tabs);
        // The tabs are added by hand, so their order must match the adapter's page order: GIFs
        // first, then Wallpapers.
        tabLayout.addTab(tabLayout.newTab().setText("GIFs"));
        tabLayout.addTab(tabLayout.newTab().setText("Wallpapers"));
        ViewPager viewPager = findViewById(R.id.container);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), 0));
        // A swipe moves the tab indicator here, and the next line makes a tab tap move the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Wrapping the base context routes this activity's view inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }
}
