/*
 * Reports whether a string parses as a JSON array or a JSON object using org.json; null, and any
 * string whose parse throws JSONException, give false.
 */
package com.lorvenex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {
	/**
	 * 判断数据是否为合法的json数组
	 */
	public static Boolean isValidJSONArray(String string) {
		if (string == null)
			return false;

		try {
			new JSONArray(string);
		} catch (JSONException e) {
			return false;
		}

		return true;
	}

	/**
	 * 判断数据是否为合法的json对象
	 */
	public static Boolean isValidJSONObject(String string) {
		if (string == null)
			return false;

		try {
			new JSONObject(string);
		} catch (JSONException e) {
			return false;
		}
		return true;
	}
}
