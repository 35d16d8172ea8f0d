/*
 * Handles HomeFragment events in a role chosen by mode. onItemClick passes each tap to
 * HomeFragment.onGifItemClicked or onGifClicked, together with the type string and list for that
 * section. onStart shows the loading state for modes 0 and 4. onAdFinished runs once the ad step
 * completes and dispatches on the type string. It opens GIF details from the matching list, opens
 * the 4K wallpaper screen, or swaps the home fragment for a CategoryFragment.
 */
package app.ui;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import listeners.ActionListener;
import listeners.ClickActionListener;
import model.HistoryEntry;
import com.app.gallery.wallpaper.Activity.MainActivity;
import com.app.utils.AppConfig;
import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

public final class HomeCallbacks implements ClickActionListener, ActionListener {

    public final int mode;
    public final HomeFragment owner;

    public HomeCallbacks(HomeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAdFinished(int position, String type) {
        switch (type) {
            case "latest":
                // With rewards on, the tapped GIF is recorded as unlocked (AdHelper2.containsEntry).
                if(AppConfig.rewardEnabled) {
                    // The entry takes owner.currentId and owner.currentKey as they stand when the
                    // ad finishes, not values derived from position.
                    AppConfig.recentItems.add(new HistoryEntry(owner.currentId, owner.currentKey));
                }
                // The position indexes the list that matches the type, so "latest" with position 3
                // opens latestItems entry 3.
                owner.openGifDetails(owner.latestItems, position);
                break;
            case "viewed":
                if(AppConfig.rewardEnabled) {
                    AppConfig.recentItems.add(new HistoryEntry(owner.currentId, owner.currentKey));
                }
                owner.openGifDetails(owner.mostViewItems, position);
                break;
            case "rated":
                if(AppConfig.rewardEnabled) {
                    AppConfig.recentItems.add(new HistoryEntry(owner.currentId,owner.currentKey));
                }
                owner.openGifDetails(owner.ratedItems, position);
                break;
            // "today" adds no history entry, whether or not rewards are enabled.
            case "today":
                int interval = AppConfig.adInterval;
                owner.openGifDetails(owner.todayItems, position);
                break;
            case "4kwall":
                owner.rewardHelper.openScreen("act_4kwall");
                break;
            // The current content of frame_layout is replaced by a new CategoryFragment tagged
            // with the menu_gifs string, exitPending is cleared, and the toolbar title is set to
            // the same string.
            case "cats":
                MainActivity.exitPending = false;
                int catsInterval = AppConfig.adInterval;
                CategoryFragment fragment = new CategoryFragment();
                String tag = owner.getResources().getString(R.string.menu_gifs);
                FragmentTransaction ft = owner.fragmentManager.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // No back-stack entry is added, so the back button does not undo this replacement.
                ft.replace(R.id.frame_layout, fragment, tag);
                ft.commit();

                String title = owner.getResources().getString(R.string.menu_gifs);
                MainActivity.toolbar.setTitle(title);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        // Modes 0 and 4 do the same thing: hide the content and show both spinners. Any other mode
        // changes no visible state.
        switch (mode) {
            case 0:
                owner.contentLayout.setVisibility(View.GONE);
                owner.homeProgress.setVisibility(View.VISIBLE);
                owner.todayProgress.setVisibility(View.VISIBLE);
                break;
            case 4:
                owner.contentLayout.setVisibility(View.GONE);
                owner.homeProgress.setVisibility(View.VISIBLE);
                owner.todayProgress.setVisibility(View.VISIBLE);
                break;
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    boolean isInMultiWindowMode = owner.getActivity().isInMultiWindowMode();
                    int ff = AppConfig.adInterval;
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Modes 1 to 3 go to onGifItemClicked without a list, while modes 5 and 6 go to
        // onGifClicked with their list. Any other mode, including 0 and 4, falls through to the
        // "rated" onGifClicked case.
        switch (mode) {
            case 1:
                HomeFragment.onGifItemClicked(owner, "latest", position, null);
                break;
            case 2:
                HomeFragment.onGifItemClicked(owner, "viewed", position, null);
                break;
            case 3:
                HomeFragment.onGifItemClicked(owner, "rated", position, null);
                break;
            case 5:
                HomeFragment.onGifClicked(owner, "latest", position, owner.latestItems);
                break;
            case 6:
                HomeFragment.onGifClicked(owner, "viewed", position, owner.mostViewItems);
                break;
            default:
                HomeFragment.onGifClicked(owner, "rated", position, owner.ratedItems);
                break;
        }
    }
}
