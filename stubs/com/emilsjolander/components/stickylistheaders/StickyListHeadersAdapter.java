// Stand-in for the StickyListHeaders library's adapter interface: items grouped under headers.
package com.emilsjolander.components.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {
    View getHeaderView(int position, View convertView, ViewGroup parent);

    // Neighbouring items with the same id share one header.
    long getHeaderId(int position);
}
