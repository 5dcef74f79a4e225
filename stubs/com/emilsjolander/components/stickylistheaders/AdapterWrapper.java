// Stand-in for the StickyListHeaders library's adapter wrapper: each row is the item view with
// its section header above it when the header id changes from the previous row.
package com.emilsjolander.components.stickylistheaders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterWrapperDataObserver;
import unnamed.CheckableWrappedView;
import unnamed.HeaderClickListener;
import unnamed.WrappedView;

public class AdapterWrapper extends BaseAdapter {
    public interface OnHeaderClickListener {
        void onHeaderClick(View header, int position, long headerId);
    }

    public final StickyListHeadersAdapter delegate;
    private final Context context;
    // Header views taken off rows that no longer show one, kept for reuse.
    private final List<View> headerCache = new ArrayList<View>();
    private OnHeaderClickListener headerClickListener;

    public AdapterWrapper(Context context, StickyListHeadersAdapter adapter) {
        this.context = context;
        this.delegate = adapter;
        adapter.registerDataSetObserver(new AdapterWrapperDataObserver(this));
    }

    public static List<View> getHeaderCache(AdapterWrapper wrapper) {
        return wrapper.headerCache;
    }

    public static void notifyInvalidated(AdapterWrapper wrapper) {
        wrapper.notifyDataSetInvalidated();
    }

    public static void notifyChanged(AdapterWrapper wrapper) {
        wrapper.notifyDataSetChanged();
    }

    public static OnHeaderClickListener getOnHeaderClickListener(AdapterWrapper wrapper) {
        return wrapper.headerClickListener;
    }

    @Override
    public int getCount() {
        return delegate.getCount();
    }

    @Override
    public Object getItem(int position) {
        return delegate.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return delegate.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WrappedView row = (WrappedView) convertView;
        View item = delegate.getView(position, row == null ? null : row.wrappedView, parent);
        if (row == null || (item instanceof Checkable) != (row instanceof CheckableWrappedView)) {
            row = item instanceof Checkable ? new CheckableWrappedView(context)
                    : new WrappedView(context);
        }
        View header = row.header;
        if (position == 0 || delegate.getHeaderId(position) != delegate.getHeaderId(position - 1)) {
            if (header == null && !headerCache.isEmpty()) {
                header = headerCache.remove(0);
            }
            header = delegate.getHeaderView(position, header, row);
            header.setOnClickListener(new HeaderClickListener(this, position));
        } else {
            if (header != null) {
                headerCache.add(header);
            }
            header = null;
        }
        row.update(header, item);
        return row;
    }
}
