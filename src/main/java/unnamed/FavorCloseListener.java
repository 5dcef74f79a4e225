package unnamed;

import android.view.View;

import com.lorvenex.FavorActivity;

/**
 * Finishes the FavorActivity it was created with whenever the attached view is clicked.
 */
public class FavorCloseListener implements View.OnClickListener {
	final FavorActivity activity;
	
	public FavorCloseListener(FavorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
