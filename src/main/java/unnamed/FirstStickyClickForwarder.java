/*
 * Forwards any tap on the view it is attached to into the adapter's shared click listener. It
 * hands over the row's remind button instead of the view that was actually tapped.
 */
package unnamed;

import android.view.View;

import com.lorvenex.StickyListAdapter;

public class FirstStickyClickForwarder implements View.OnClickListener {
	final StickyListAdapter adapter;
	private final StickyItemHolder item;

	public FirstStickyClickForwarder(StickyListAdapter adapter, StickyItemHolder item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		StickyListAdapter.getClickListener(adapter).onClick(item.remindButton);
	}
}
