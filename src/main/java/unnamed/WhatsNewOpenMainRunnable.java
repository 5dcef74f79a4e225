/*
 * Leaves the intro screen for MainActivity: it starts MainActivity, then finishes this activity so
 * pressing back from the main screen does not return here.
 */
package unnamed;

import android.content.Intent;

import com.lorvenex.MainActivity;
import com.lorvenex.WhatsNew;

public class WhatsNewOpenMainRunnable implements Runnable {
    final WhatsNew whatsNew;

    public WhatsNewOpenMainRunnable(WhatsNew whatsNew) {
        this.whatsNew = whatsNew;
    }

    public void run() {
        Intent intent = new Intent(this.whatsNew, MainActivity.class);
        this.whatsNew.startActivity(intent);
        this.whatsNew.finish();
    }
}
