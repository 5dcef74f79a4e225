package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenex.R;

/**
 * Finds a row's title, logo and indicator views by id once, in the constructor, and keeps them so
 * callers can set them without further lookups.
 */
public class GameItemHolder {
	public View indicator;
	public TextView titleText;
	public ImageView logo;
	
	public GameItemHolder(View view) {
		titleText = (TextView) view.findViewById(R.id.league_name_count);
		logo = (ImageView) view.findViewById(R.id.logo);
		indicator = view.findViewById(R.id.indicator);
	}
}
