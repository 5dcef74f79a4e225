package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenex.R;

/**
 * Finds a row's container, title and icon views by id once, in the constructor, and exposes them
 * as fields for callers to fill without repeated lookups.
 */
public class LeagueItemHolder {
	public View container;
	public TextView titleText;
	public ImageView icon;
	
	public LeagueItemHolder(View view) {
		container = view.findViewById(R.id.container);
		titleText = (TextView) view.findViewById(R.id.right_header_first_group);
		icon = (ImageView) view.findViewById(R.id.icon);
	}
}
