/*
 * Looks up a team row's title text and checkbox once, so the adapter can keep them on the row and
 * reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorvenex.R;

public class SecondLevelChildHolder {
	public CheckBox attentionBox;
	public TextView titleText;

	public SecondLevelChildHolder(View view) {
		titleText = (TextView) view.findViewById(R.id.allstarteam_text);
		attentionBox = (CheckBox) view.findViewById(R.id.attentionCheckBox2);
	}
}
