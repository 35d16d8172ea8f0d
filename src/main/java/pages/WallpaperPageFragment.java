package pages;

import androidx.fragment.app.Fragment;

/**
 * The one page TabPagerAdapter kind 0 builds (argument "pos"); nothing in the tree gives it more.
 */
public final class WallpaperPageFragment extends Fragment {
}
