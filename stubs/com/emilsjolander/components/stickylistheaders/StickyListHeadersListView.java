// Stand-in for the StickyListHeaders library's list: a ListView that shows section headers above
// items (the headers scroll with the items; they do not stick to the top).
package com.emilsjolander.components.stickylistheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public class StickyListHeadersListView extends ListView {
    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof StickyListHeadersAdapter) {
            adapter = new AdapterWrapper(getContext(), (StickyListHeadersAdapter) adapter);
        }
        super.setAdapter(adapter);
    }
}
