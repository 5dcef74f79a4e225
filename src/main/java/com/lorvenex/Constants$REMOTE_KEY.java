package com.lorvenex;

/**
 * A key and its value for the platform, kept together so both change in step.
 */
public class Constants$REMOTE_KEY {
	
	public static final String PLATFORM_KEY = "platform";
	public static final String PLATFORM_VALUE = "zbskandroid";
	
}
