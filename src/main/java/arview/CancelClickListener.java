/*
 * Dialog button listener that cancels the dialog it was pressed in, whichever button fired.
 */
package arview;

import android.content.DialogInterface;

/**
 * Closes the snapshot dialog.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
