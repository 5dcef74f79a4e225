package unnamed;

import android.database.DataSetObserver;

import com.emilsjolander.components.stickylistheaders.AdapterWrapper;

public class AdapterWrapperDataObserver extends DataSetObserver {
    final AdapterWrapper wrapper;

    public AdapterWrapperDataObserver(AdapterWrapper paramAdapterWrapper) {
        this.wrapper = paramAdapterWrapper;
    }

    /**
     * Clears the wrapper's cached data before the invalidation step, so no stale entries survive.
     */
    public void onInvalidated() {
        AdapterWrapper.a(this.wrapper).clear();
        AdapterWrapper.b(this.wrapper);
    }

    public void onChanged() {
        AdapterWrapper.c(this.wrapper);
    }
}
