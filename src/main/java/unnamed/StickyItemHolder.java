/*
 * Holds the views of one game row in the sticky list, found by id once in the constructor. The
 * adapter can then rebind a reused row without searching its view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenex.R;
import com.lorvenex.StickyListAdapter;

public class StickyItemHolder {
	public Button remindButton;
	public TextView subtitleText;
	public TextView titleText;
	public TextView statusText;
	public ImageView iconImage;
	/**
	 * Kept alongside the views; nothing in this class reads it.
	 */
	final StickyListAdapter adapter;

	public StickyItemHolder(StickyListAdapter adapter, View view) {
		this.adapter = adapter;
		titleText = (TextView) view.findViewById(R.id.title_text);
		subtitleText = (TextView) view.findViewById(R.id.subtitle_text);
		statusText = (TextView) view.findViewById(R.id.status_text);
		remindButton = (Button) view.findViewById(R.id.remind_button);
		iconImage = (ImageView) view.findViewById(R.id.icon_image);
	}
}
