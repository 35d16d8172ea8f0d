/*
 * Supplies the fragments for a view pager in one of two modes chosen by kind. Mode 0 has one page
 * built as a WallpaperPageFragment, and every other mode has three pages built as
 * WallpaperFragment. Each fragment receives its page index under the "pos" argument.
 */
package app.wallpaper.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.gallery.wallpaper.Activity.GIFActivity;

import app.ui.WallpaperFragment;

import pages.WallpaperPageFragment;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final int kind;

    @Override
    public final int getCount() {
        switch (kind) {
            case 0:
                int appValue = com.app.utils.AppConfig.appMode;
                return 1;
            default:
                return 3;
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (kind) {
            case 0:
                Fragment fragment = new WallpaperPageFragment();
                Bundle args = new Bundle();
                args.putInt("pos", position);
                fragment.setArguments(args);
                return fragment;
            default:
                int appValue = com.app.utils.AppConfig.appMode;
                // Sets the GIF screen's static toolbar title to "Recent" each time a page is
                // created. That toolbar must already exist before the pager asks for items.
                GIFActivity.toolbar.setTitle("Recent");
                Fragment latestFragment = new WallpaperFragment();
                Bundle bundle5 = new Bundle();
                bundle5.putInt("pos", position);
                latestFragment.setArguments(bundle5);
                return latestFragment;
        }
    }

    public TabPagerAdapter(FragmentManager fm, int i) {
        super(fm);
        this.kind = i;
    }
}
