// Stand-in for VLC's app helpers: hands out the one media player of the process.
package org.videolan.vlc;

import android.content.Context;

import org.videolan.libvlc.LibVLC;

public class Util {
    private static LibVLC instance;

    public static LibVLC getLibVlcInstance(Context context) {
        if (instance == null)
            instance = new LibVLC();
        return instance;
    }
}
