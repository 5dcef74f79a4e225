/*
 * Static string helpers that treat null either as empty or as a value of its own, plus a regex
 * removal of one entry from a comma-ended list.
 */
package com.lorvenex;

import java.util.regex.Pattern;

/**
 * Null-safe string checks.
 */
public class StringUtils {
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
		// A non-null a is compared with String.equals, so case matters and a null b gives true.
		return a == null ? b != null : !a.equals(b);
	}

	/**
	 * Removes each whole entry from a list of comma-ended entries such as "a_b,c_d,", the entry
	 * taken as plain text. One that only ends with it stays: removing "1_x," keeps "11_x,".
	 */
	public static String removeEntry(String list, String entry) {
		// The lookbehind lets a match begin only at the start or right after a comma, and
		// Pattern.quote makes the entry literal: in "1_x,11_x," removing "1_x," drops the entry at
		// index 0, while the one inside "11_x," is preceded by '1' and stays.
		return list.replaceAll("(?<![^,])" + Pattern.quote(entry), "");
	}
}
