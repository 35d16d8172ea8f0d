package com.app.gallery.wallpaper.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import app.gallery.view.ClickHandler;

/**
 * Shown by SplashActivity.checkForUpdate when the server names a newer version; the button opens
 * the store link.
 */
public final class ActivityUpdated extends AppCompatActivity {
    /** Read into a local that nothing uses (ClickHandler kind 0). */
    public static int code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updated);
        // The update button's action is ClickHandler kind 0.
        findViewById(R.id.btn_update).setOnClickListener(new ClickHandler(this, 0));
    }
}
