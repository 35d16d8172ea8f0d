/*
 * Callback for CategoriesFragment whose role is fixed by kind: 0 for the ad helper, 1 for the
 * category download and 2 for item touches. onAdFinished resolves the tapped position to a
 * category and starts WallpaperByCatActivity with its "cid" and "cname" extras. onStart shows the
 * fragment's progress bar for every kind other than 0. The static startActivityLogged helper is
 * also used by SearchQueryListener.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import listeners.ActionListener;
import model.CategoryItem;
import com.app.gallery.wallpaper.Activity.WallpaperByCatActivity;
import com.app.utils.AppConfig;
import com.safedk.android.utils.Logger;

public final class CategoryListener implements ActionListener {
    /**
     * Selects the behaviour of onStart; it is set once in the constructor.
     */
    public final int kind;
    public final CategoriesFragment fragment;
    /**
     * pos indexes the adapter's own list, and the id found there is searched for in
     * fragment.categories. If no match is found, index stays 0 and the first category is opened.
     * Example: adapter list [A, B], fragment list [B, A], pos 0 gives id A and index 1.
     */
    @Override
    public final void onAdFinished(int pos, String s) {
        CategoriesFragment categoriesFragment = fragment;
        String categoryId = ((CategoryItem) categoriesFragment.categoriesAdapter.categories.get(pos)).catId;
        int index = 0;
        for (int i = 0; i < categoriesFragment.categories.size(); i++) {
            if (categoryId.equals(((CategoryItem) categoriesFragment.categories.get(i)).catId)) {
                index = i;
                break;
            }
        }
        Intent intent = new Intent(categoriesFragment.getActivity(), WallpaperByCatActivity.class);
        intent.putExtra("cid", ((CategoryItem) categoriesFragment.categories.get(index)).catId);
        intent.putExtra("cname", ((CategoryItem) categoriesFragment.categories.get(index)).catName);
        startActivityLogged(categoriesFragment, intent);
    }
    /**
     * Kind 0 leaves the progress bar alone; kinds 1, 2 and any other value show it.
     */
    @Override
    public final void onStart() {
        switch (kind) {
            case 0:
                if (Build.VERSION.SDK_INT >= 24) {
                    fragment.getActivity().isInMultiWindowMode();
                    int pageSize = AppConfig.defaultPageSize;
                }
                break;
            default:
                fragment.progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    public CategoryListener(final CategoriesFragment owner, final int kind) { this.kind = kind
        ; this.fragment = owner ;
    }

    /**
     * Logs a fixed line through Logger, then starts the intent; a null intent returns without
     * starting anything.
     */
    public static void startActivityLogged(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }}
