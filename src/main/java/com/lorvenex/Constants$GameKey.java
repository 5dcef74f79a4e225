package com.lorvenex;

/**
 * Keys for game data. Several values repeat those in Constants$CategoryKey, but the two classes
 * are separate, so editing one leaves the other unchanged.
 */
public class Constants$GameKey {
	public static final String CATEGORIES = "categories"; 
	public static final String GAMES = "games";
	public static final String LEAGUE = "league";
	public static final String NAME = "name";
	public static final String RANK = "rank";
	public static final String TYPE = "type";
	public static final String SPEED = "speed";
	public static final String URL = "url";
	public static final String SIGNIFICANT = "significant";
	public static final String START_STRING = "startString";
	public static final String START = "start";
	public static final String _ID = "_id"; 
	public static final String SERVERTIME = "servertime";
	public static final String END = "end";
	public static final String END_STRING = "endString";
	public static final String TEAMA = "teamA";
	public static final String TEAMB = "teamB";
	public static final String TEXTLIVE = "textLive";
	/**
	 * The key string is plural, playAddrs.
	 */
	public static final String PLAYADDR = "playAddrs";
}
