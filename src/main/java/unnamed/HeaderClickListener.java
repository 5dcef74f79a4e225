package unnamed;

import android.view.View;

import com.emilsjolander.components.stickylistheaders.AdapterWrapper;

public class HeaderClickListener implements View.OnClickListener {
    final AdapterWrapper wrapper;
    private final int position;

    public HeaderClickListener(AdapterWrapper paramAdapterWrapper, int paramInt) {
        this.wrapper = paramAdapterWrapper;
        this.position = paramInt;
    }

    /**
     * Without a listener the click is ignored; the header id is looked up at click time for the
     * stored position.
     */
    public void onClick(View paramView) {
        if (AdapterWrapper.getOnHeaderClickListener(this.wrapper) != null) {
            long l = this.wrapper.delegate.getHeaderId(this.position);
            AdapterWrapper.getOnHeaderClickListener(this.wrapper).onHeaderClick(paramView, this.position, l);
        }
    }
}
