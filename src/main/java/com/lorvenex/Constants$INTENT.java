package com.lorvenex;

/**
 * An intent extra key, a value for it, and an action string for game data updates.
 */
public class Constants$INTENT {
	public static final String REASON = "reason";
	public static final String REASON_DATA_UPDATE_GAME_DATA = "reason_data_update_game_data";
	public static final String ACTION_UPDATE_GAME_DATA = "action_update_game_data";
}
