package com.app.Wallpaper4K.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.utils.AdHelper2;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import library.version.ActivityCallback;

/**
 * The 4K wallpaper list (MainActivity's menu_wall4k, the drawer's "act_4kwall"): a toolbar over
 * app.wallpaper.WallpaperFragment, whose layout holds the banner.
 */
public final class Activity4KWallpaper extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_4k_wallpaper);
        setSupportActionBar(findViewById(R.id.toolbar_4k));
        // The banner goes into fl_adplaceholder and adView. The list itself comes from the
        // layout's fragment.
        new AdHelper2(this, new ActivityCallback(this, 1)).showBannerAd(findViewById(R.id.fl_adplaceholder), findViewById(R.id.adView));
    }
}
