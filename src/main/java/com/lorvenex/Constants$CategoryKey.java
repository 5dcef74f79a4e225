package com.lorvenex;

/**
 * Keys for category data. Only the string values are matched, not the constant names.
 */
public class Constants$CategoryKey {
	public static final String CATEGORIES = "categories"; 
	public static final String LEAGUES = "leagues";
	public static final String LEAGUE = "league";
	public static final String TEAMS = "teams";
	public static final String NAME = "name";
	public static final String RANK = "rank";
	public static final String ICON = "icon";
	public static final String _ID = "_id"; 
	public static final String SERVERTIME = "servertime";
	public static final String CATRGORY = "category";
}
