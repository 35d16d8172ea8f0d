package com.app.gallery.wallpaper.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.utils.AdHelper2;
import com.app.utils.AppConfig;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import java.util.ArrayList;

import app.gallery.view.TopMainExitClickListener;
import app.gallery.view.TodayClickListener;
import app.gallery.view.TopMainCallback;
import app.task.JsonLoadTask;

/**
 * The top screen: the newest GIF (a tap opens the GIF details on the loaded list), the GIF tabs,
 * the 4K screen and the exit button.
 */
public final class Activity_TopMain extends AppCompatActivity {
    public AdHelper2 appHelper;
    public final ArrayList items = new ArrayList();
    /** Set once the list has loaded, so a tap on the GIF has something to open. */
    public boolean todayEnabled;
    public View progressBar;
    public ImageView backgroundView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_main);
        appHelper = new AdHelper2(this, new TopMainCallback(this, 0));
        progressBar = findViewById(R.id.pb_top);
        backgroundView = findViewById(R.id.iv_top_today);
        // The listener is set before the load finishes; todayEnabled decides whether a tap can
        // open anything yet.
        backgroundView.setOnClickListener(new TodayClickListener(this));
        // Both buttons go through the ad gate with AppConfig.showAds, each with its own code. The
        // helper reports back to TopMainCallback kind 0.
        findViewById(R.id.btn_top_gifs).setOnClickListener(v -> appHelper.showAdWithProgress(0, "gifs", true, true, AppConfig.showAds));
        findViewById(R.id.btn_top_4k).setOnClickListener(v -> appHelper.showAdWithProgress(0, "4kwall", true, true, AppConfig.showAds));
        findViewById(R.id.btn_top_exit).setOnClickListener(new TopMainExitClickListener(this));
        // The newest-GIF list arrives in TopMainCallback kind 1, which fills items.
        new JsonLoadTask(new TopMainCallback(this, 1)).execute(AppConfig.primaryBaseUrl + AppConfig.latestGifQuery);
    }
}
