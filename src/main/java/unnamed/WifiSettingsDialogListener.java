/*
 * Dialog button handler that calls BasicToolUtil.openWifi for any button pressed and keeps no
 * state of its own.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorvenex.BasicToolUtil;

public class WifiSettingsDialogListener
        implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
        BasicToolUtil.openWifi();
    }
}
