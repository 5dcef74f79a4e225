package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenex.R;

/**
 * Caches the title, logo and indicator views of one game row.
 */
public class GameItemHolder {
	public View indicator;
	public TextView titleText;
	public ImageView logo;
	
	public GameItemHolder(View view) {
		// A raw resource id is used here instead of an R constant.
		titleText = (TextView) view.findViewById(2131099678);
		logo = (ImageView) view.findViewById(R.id.logo);
		indicator = view.findViewById(R.id.indicator);
	}
}
