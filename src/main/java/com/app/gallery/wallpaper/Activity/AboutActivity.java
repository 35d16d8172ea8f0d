/*
 * Fills the about screen from the shared AppConfig.aboutInfo: the logo by Glide, then the name,
 * the description and one multi-line text of version and contact fields.
 */
package com.app.gallery.wallpaper.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.utils.AppConfig;
import com.bumptech.glide.Glide;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

import model.AboutInfo;

/**
 * Shows the app's about row from the splash configuration (AppConfig.aboutInfo).
 */
public final class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // aboutInfo must already be loaded when this screen opens; a null here makes the reads
        // below throw.
        AboutInfo about = AppConfig.aboutInfo;
        // The logo value is passed to Glide as a load source and drawn into the about image.
        Glide.with(this).load(about.logo).into((ImageView) findViewById(R.id.iv_about_logo));
        ((TextView) findViewById(R.id.tv_about_name)).setText(about.name);
        ((TextView) findViewById(R.id.tv_about_desc)).setText(about.description);
        ((TextView) findViewById(R.id.tv_about_info)).setText("Version: " + about.version + "\nAuthor: " + about.author
                + "\nContact: " + about.contact + "\nEmail: " + about.email + "\nWebsite: " + about.website
                + "\nDeveloped by: " + about.developer);
    }
}
