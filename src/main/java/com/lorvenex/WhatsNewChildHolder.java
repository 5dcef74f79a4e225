/*
 * Caches a child row's title and checkbox, found once by id in its view.
 */
package com.lorvenex;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/*
 * view hodler
 */
public class WhatsNewChildHolder {
  public TextView titleView;
  public CheckBox checkBox;
	
  /**
   * Missing ids leave the matching field null.
   */
  public WhatsNewChildHolder(View view) {
    titleView = (TextView) view.findViewById(R.id.categoryTitle);
    checkBox = (CheckBox)view.findViewById(R.id.history);
  }	
}
