package com.lorvenex;

public class Constants {
	public static final String FIRST_START_UP = "zbsk.first.time";
	/**
	 * Two minutes in milliseconds: 2*60*1000 = 120000.
	 */
	public static final long TIME_TO_SEND_NOTIFICATION = 2*60*1000;
	
	public static final String CATEGOTY_URL  = "http://mini.sportsfeed.example/livetime/categories.do";
	
	public static final String GAME_URL  = "http://mini.sportsfeed.example/livetime/games.do";
}
