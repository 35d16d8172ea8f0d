package app.gallery.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.FavoriteFragment;
import app.ui.FavoritesFragment;
import app.ui.WallpaperListFragment;

/**
 * Pager for the main screen; kind 0 has one page and any other kind has three.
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
        // getItem handles positions 1 and up for kind 0, but getCount only exposes position 0 for
        // that kind.
        if (this.kind == 0) {
            int appMode = com.app.utils.AppConfig.appMode;
            count = 1;
        } else {
            count = 3;
        }

        return count;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        Bundle bundle;
        // For kind 0, position 1 gets FavoriteFragment and every other position gets
        // FavoritesFragment; each page receives its position as "pos".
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
            fragment = new WallpaperListFragment();
            bundle = new Bundle();
            bundle.putInt("pos", position);
            fragment.setArguments(bundle);
        }

        return fragment;
    }
}
