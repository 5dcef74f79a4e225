package com.lorvenex;

/**
 * Null-safe string checks.
 */
public class StringUtils {
	/**
	 * True for null as well as for a string of length zero.
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	/**
	 * Two nulls are equal; a null and a string are not.
	 */
	public static boolean notEquals(String a, String b) {
		return a == null ? b != null : !a.equals(b);
	}
}
