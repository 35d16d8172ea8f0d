/*
 * Click listener that cancels the dialog it was built with, so any cancel listener set on that
 * dialog runs.
 */
package app.gallery.view;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
