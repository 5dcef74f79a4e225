/*
 * Looks up a row's name text view and checkbox by id once, in the constructor, and keeps them in
 * fields for reuse.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorvenex.R;

public class CheckableItemHolder {
	public TextView nameText;
	CheckBox selectBox;
	
	public CheckableItemHolder(View view) {
		this.nameText = (TextView) view.findViewById(R.id.you_xi_name);
		this.selectBox = (CheckBox) view.findViewById(R.id.checkbox);
	}
}
