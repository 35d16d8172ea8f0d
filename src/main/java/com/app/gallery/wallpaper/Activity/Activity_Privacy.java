package com.app.gallery.wallpaper.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.utils.AppConfig;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import app.gallery.view.PrivacyCloseListener;

/**
 * Shows the privacy policy link from the splash configuration; the close button ends the screen.
 */
public final class Activity_Privacy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ((TextView) findViewById(R.id.tv_privacy_link)).setText(AppConfig.aboutInfo.privacy);
        findViewById(R.id.btn_privacy_close).setOnClickListener(new PrivacyCloseListener(this));
    }
}
