// Stand-in for VLC's WeakHandler: a Handler that holds its owner weakly, so a pending message
// does not keep a closed screen alive.
package org.videolan.vlc;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class WeakHandler<T> extends Handler {
    private final WeakReference<T> owner;

    public WeakHandler(T owner) {
        this.owner = new WeakReference<T>(owner);
    }

    public T getOwner() {
        return owner.get();
    }
}
