/*
 * One poll step: logs a debug line under the FYZB tag, then calls updateData on the service it was
 * built with.
 */
package unnamed;

import android.util.Log;

import com.lorvenex.Zbskservice;

public class ZbskservicePollRunnable implements Runnable {
    final Zbskservice zbskservice;

    public ZbskservicePollRunnable(Zbskservice zbskservice) {
        this.zbskservice = zbskservice;
    }

    public void run() {
        Log.d("FYZB", "## polling server ...");
        this.zbskservice.updateData();
    }
}
