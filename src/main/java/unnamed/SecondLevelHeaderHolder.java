/*
 * Looks up a league header's logo, name text and checkbox once, so the adapter can store them on
 * the header view and skip repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenex.R;

public class SecondLevelHeaderHolder {
	public CheckBox attentionBox;
	public ImageView logoImage;
	public TextView nameText;

	public SecondLevelHeaderHolder(View view) {
		logoImage = (ImageView) view.findViewById(R.id.league_image);
		nameText = (TextView) view.findViewById(R.id.league_text);
		attentionBox = (CheckBox) view.findViewById(R.id.attentionCheckBox1);
	}
}
