/*
 * Callback whose one method reports whether a data request succeeded.
 */
package com.lorvenex;

public interface DataRequestCallBack {
	public void onFinish(boolean ifSuccess);
}
