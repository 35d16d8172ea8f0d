/*
 * Cancels the given dialog when the view it is attached to is clicked, so any cancel listener on
 * that dialog runs.
 */
package app.gallery.view;

import android.app.Dialog;
import android.view.View;

public final class ExitDialogNoListener implements View.OnClickListener {
    public final Dialog dialog;

    public ExitDialogNoListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.cancel();
    }
}
