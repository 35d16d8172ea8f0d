// Stand-in for Material's package-private DropdownMenuEndIconDelegate: its end icon's click shows or hides the dropdown.
package textinput;

import android.os.Build;

public abstract class DropdownMenuEndIconDelegate {
    public static final boolean IS_LOLLIPOP = Build.VERSION.SDK_INT >= 21;

    public abstract void showHideDropdown();
}
