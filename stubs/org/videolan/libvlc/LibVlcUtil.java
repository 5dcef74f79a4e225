// Stand-in for VLC's CPU check: there is no native code here, so there is nothing the CPU must
// support.
package org.videolan.libvlc;

import android.content.Context;

public class LibVlcUtil {
    public static void checkCPUInfo(Context context) {
    }
}
