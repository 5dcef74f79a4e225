/*
 * Forwards data-set events from the wrapped adapter to the AdapterWrapper's own observers; an
 * invalidation first clears the wrapper's header cache so header views built for the old data are
 * not reused.
 */
package unnamed;

import android.database.DataSetObserver;

import com.emilsjolander.components.stickylistheaders.AdapterWrapper;

public class AdapterWrapperDataObserver extends DataSetObserver {
    final AdapterWrapper wrapper;

    public AdapterWrapperDataObserver(AdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void onInvalidated() {
        AdapterWrapper.getHeaderCache(this.wrapper).clear();
        AdapterWrapper.notifyInvalidated(this.wrapper);
    }

    /**
     * A plain change leaves the header cache in place.
     */
    public void onChanged() {
        AdapterWrapper.notifyChanged(this.wrapper);
    }
}
