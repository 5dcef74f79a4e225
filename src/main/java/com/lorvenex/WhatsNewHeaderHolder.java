/*
 * Caches a header row's icon, title and checkbox, each found once by id in the given view.
 */
package com.lorvenex;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/*
 * view hodler
 */
public class WhatsNewHeaderHolder {
  public ImageView iconView;
  public TextView titleView;
  public CheckBox checkBox;
	
  /**
   * Missing ids leave the matching field null.
   */
  public WhatsNewHeaderHolder(View view) {
	iconView = (ImageView) view.findViewById(R.id.boutiqueIcon);
    titleView = (TextView) view.findViewById(R.id.boutiqueTitle);
    checkBox = (CheckBox)view.findViewById(R.id.boutiqueCheckBox);
  }	
}
