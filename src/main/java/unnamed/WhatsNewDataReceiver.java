/*
 * Broadcast receiver that, for the "data_changed" action only, stores the intent's
 * "categorystring" extra as the screen's category JSON; the value is null when the extra is
 * absent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvenex.WhatsNew;

public class WhatsNewDataReceiver extends BroadcastReceiver {
    final WhatsNew whatsNew;

    public WhatsNewDataReceiver(WhatsNew whatsNew) {
        this.whatsNew = whatsNew;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("data_changed"))
            WhatsNew.setCategoryJson(this.whatsNew, intent.getStringExtra("categorystring"));
    }
}
