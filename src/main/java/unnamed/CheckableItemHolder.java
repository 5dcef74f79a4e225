package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorvenex.R;

/**
 * Caches the name text and checkbox of one selectable row.
 */
public class CheckableItemHolder {
	public TextView nameText;
	CheckBox selectBox;
	
	public CheckableItemHolder(View view) {
		// A raw resource id is used here instead of an R constant.
		this.nameText = (TextView) view.findViewById(2131099777);
		this.selectBox = (CheckBox) view.findViewById(R.id.checkbox);
	}
}
