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
        if (AdapterWrapper.d(this.wrapper) != null) {
            long l = this.wrapper.a.getHeaderId(this.position);
            AdapterWrapper.d(this.wrapper).onHeaderClick(paramView, this.position, l);
        }
    }
}
