package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenex.R;

/**
 * Caches the views of one league list row.
 */
public class LeagueItemHolder {
	public View container;
	public TextView titleText;
	public ImageView icon;
	
	public LeagueItemHolder(View view) {
		container = view.findViewById(R.id.container);
		// A raw resource id is used here instead of an R constant, so it must match the generated
		// id.
		titleText = (TextView) view.findViewById(2131099741);
		icon = (ImageView) view.findViewById(R.id.icon);
	}
}
