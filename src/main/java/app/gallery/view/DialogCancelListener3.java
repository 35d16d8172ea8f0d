package app.gallery.view;

import android.app.Dialog;
import android.view.View;

/**
 * Cancelling, rather than dismissing, fires the dialog's cancel listener.
 */
public final class DialogCancelListener3 implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener3(Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.cancel();
    }
}
