/*
 * Holds the title text view of a sticky section header, looked up once so the adapter can reuse
 * it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.lorvenex.R;
import com.lorvenex.StickyListAdapter;

public class StickyTitleHolder {
	public TextView titleText;
	final StickyListAdapter adapter;

	public StickyTitleHolder(StickyListAdapter adapter, View view) {
		this.adapter = adapter;
		titleText = (TextView) view.findViewById(R.id.title_left_top_text);
	}
}
