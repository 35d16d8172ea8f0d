/*
 * Builds the pages of a fragment pager and gives each new fragment its page index as the int
 * argument "pos". FragmentPagerAdapter calls getItem only for a page that has no fragment yet and
 * keeps the fragments it gets back.
 */
package app.gallery.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.FavoriteFragment;
import app.ui.FavoritesFragment;
import app.ui.WallpaperListFragment;

/**
 * Kind 0 pages FavouriteActivity's two favourites lists; any other kind WallpaperActivity's three
 * wallpaper lists.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    public final int kind;

    public MainPagerAdapter(FragmentManager manager, int kind) {
        super(manager);
        this.kind = kind;
    }

    @Override
    public int getCount() {
        byte count;
        // Kind 0 (FavouriteActivity) shows both favourites pages: GIFs, then wallpapers.
        if (this.kind == 0) {
            int appMode = com.app.utils.AppConfig.appMode;
            count = 2;
        } else {
            count = 3;
        }

        return count;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        Bundle bundle;
        // With kind 0, position 0 gets a FavoritesFragment and position 1 a FavoriteFragment.
        if (this.kind == 0) {
            if (position != 0) {
                if (position != 1) {
                    fragment = new FavoritesFragment();
                    bundle = new Bundle();
                    bundle.putInt("pos", position);
                    fragment.setArguments(bundle);
                } else {
                    fragment = new FavoriteFragment();
                    bundle = new Bundle();
                    bundle.putInt("pos", position);
                    fragment.setArguments(bundle);
                }
            } else {
                int appMode = com.app.utils.AppConfig.appMode;
                fragment = new FavoritesFragment();
                bundle = new Bundle();
                bundle.putInt("pos", position);
                fragment.setArguments(bundle);
            }
        } else {
            // Every position of the other kind gets a WallpaperListFragment, and these differ only
            // by their "pos" argument.
            fragment = new WallpaperListFragment();
            bundle = new Bundle();
            bundle.putInt("pos", position);
            fragment.setArguments(bundle);
        }

        return fragment;
    }
}
