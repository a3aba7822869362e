/*
 * A static map from each activity to its current progress dialog. A second show for the same
 * activity first dismisses the earlier dialog, and dismiss can find the dialog without the caller
 * keeping a reference. Dialogs must be shown on the main thread, and the plain HashMap has no
 * locking, so all calls belong there.
 */
package com.pelbevex.livecrickettv.others;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows and dismisses one progress dialog per activity.
 */
public class DialogHelper {

    private static final Map<Activity, Dialog> dialogs = new HashMap<>();

    public static Dialog showProgressDialog(Activity activity) {
        dismissProgressDialog(activity);
        Dialog dialog = ProgressDialog.show(activity, null, "Please wait...");
        dialogs.put(activity, dialog);
        // Callers may dismiss the dialog themselves; the entry must not then keep the activity.
        dialog.setOnDismissListener(d -> {
            // The identity check matters because an older dialog's dismiss callback can run after
            // a newer dialog was stored for the same activity. Without the check, that late
            // callback would drop the newer entry.
            if (dialogs.get(activity) == d) {
                dialogs.remove(activity);
            }
        });
        return dialog;
    }

    /**
     * Does nothing when the activity has no dialog shown through showProgressDialog.
     */
    public static void dismissProgressDialog(Activity activity) {
        Dialog dialog = dialogs.remove(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
