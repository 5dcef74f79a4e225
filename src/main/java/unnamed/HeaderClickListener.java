/*
 * Click listener bound to one list position that reports header taps to the AdapterWrapper's
 * header-click listener, if one is set, along with the header id the wrapper's delegate gives for
 * that position.
 */
package unnamed;

import android.view.View;

import com.emilsjolander.components.stickylistheaders.AdapterWrapper;

public class HeaderClickListener implements View.OnClickListener {
    final AdapterWrapper wrapper;
    private final int position;

    public HeaderClickListener(AdapterWrapper wrapper, int position) {
        this.wrapper = wrapper;
        this.position = position;
    }

    public void onClick(View view) {
        // With no listener registered the click is dropped and getHeaderId is never called.
        if (AdapterWrapper.getOnHeaderClickListener(this.wrapper) != null) {
            long headerId = this.wrapper.delegate.getHeaderId(this.position);
            AdapterWrapper.getOnHeaderClickListener(this.wrapper).onHeaderClick(view, this.position, headerId);
        }
    }
}
