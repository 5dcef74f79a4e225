/*
 * Closes the screen from a dialog button: whichever button is pressed, the stored context is cast
 * to Activity and finished, so it must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class ActivityFinishDialogListener implements DialogInterface.OnClickListener {
    private final Context context;

    public ActivityFinishDialogListener(Context context) {
        this.context = context;
    }

    public void onClick(DialogInterface dialog, int which) {
        ((Activity) this.context).finish();
    }
}
