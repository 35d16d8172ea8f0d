/*
 * Dialog button handler that always dismisses the dialog and, only when exitOnClick is true,
 * finishes the activity held by helper.callback and then ends the process with System.exit(0).
 */
package com.app.utils;

import android.content.DialogInterface;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final AdHelper2 helper;
    public final boolean exitOnClick;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        dialogInterface.dismiss();
        if (this.exitOnClick) {
            this.helper.callback.activity.finish();
            System.exit(0);

        }
    }

    public ExitDialogClickListener(AdHelper2 helper, boolean exitOnClick) {
        this.helper = helper;
        this.exitOnClick = exitOnClick;
    }
}
