/*
 * Builds and shows an alert for a network failure, but only when BasicToolUtil.isActivityAtTop
 * approves the context; the dialog's two buttons hand off to the two imported listener classes.
 */
package com.lorvenex.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.lorvenex.BasicToolUtil;
import com.lorvenex.R;

import unnamed.WifiSettingsDialogListener;
import unnamed.ActivityFinishDialogListener;

public class UIUtil {
	

	/**
	 * 弹出网络不可用提示框   
	 * @param context
	 */
	public static void showNotNetworkDialog(Context context){ 
			// When the check fails, nothing is shown and the method returns quietly.
			if (BasicToolUtil.isActivityAtTop(context)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38.");
				builder.setTitle("\u63d0\u793a");
				builder.setIcon(context.getResources().getDrawable(R.drawable.app_icon));
				// Back press and outside taps cannot dismiss it, so the user must choose one
				// button.
				builder.setCancelable(false);
				builder.setPositiveButton("\u6253\u5f00\u7f51\u7edc",
						new WifiSettingsDialogListener());
				builder.setNegativeButton("\u9000\u51fa",
						new ActivityFinishDialogListener(context));
				builder.create().show();
			} 
	}


}
