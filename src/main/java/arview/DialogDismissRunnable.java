/*
 * Runnable that dismisses the dialog given at construction, so the dismissal can be scheduled to
 * run later as a task.
 */
package arview;

import android.app.AlertDialog;

/**
 * Closes the snapshot dialog; one already closed stays closed.
 */
public class DialogDismissRunnable implements Runnable {
    public final AlertDialog dialog;

    public DialogDismissRunnable(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
