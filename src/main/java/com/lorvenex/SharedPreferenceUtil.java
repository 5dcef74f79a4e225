/*
 * Reads and writes single int and string values in named private SharedPreferences files. The file
 * and key names used across the program are kept here as constants. Each write opens an editor and
 * commits at once, so the value is written before the call returns. Reads fall back to the
 * caller's default.
 */
package com.lorvenex;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {

    /**
     * File name for reminder data; StickyListAdapter reads KEY_REMIND_ALARM_COUNT from this file.
     */
    public static final String FILE_REMIND = "zbsk_remind_file";
    public static final String GAME_ADDRESS = "zbsh_play_addr";
    public static final String GAME_ADDRESS_DATA = "zbsk_play_addr_data";
    public static final String GAME_GAME="zbsk_game_all";
    public static final String CATEGOTY_ALL="zbsh_category_all";
    public static final String SERVER_TIME="zbsk_server_time";
    public static final String FAVOR_STRING_NAME = "favor_string_name";
    public static final String FAVOR_STRING_DATA = "favor_string_data";

    // 同步记录表，记录上次同步时间
    public static final String FILE_SYNC_RECORD = "sync_record";
    public static final String KEY_SYNC_TIME_HOT_CHANNELS = "hot_channels_sync_time";
    public static final String KEY_SYNC_TIME_DAQUAN_CHANNELS = "daquan_channels_sync_time";

    // 用户频道列表，分别用于上次同步时间和频道列表存储
    public static final String FILE_USER_CHANNELS = "fyzb_user_channels";
    public static final String KEY_SYNC_TIME_USER_CHANNELS = "user_channels_sync_time";
    public static final String KEY_DATA_USER_CHANNELS = "user_channels_data";

    public static final String FILE_DAQUAN_CHANNELS = "fyzb_channels";

    public static final String FILE_HISTORY = "fyzb_history";

    public static final String FILE_SUBSCRIBER = "fyzb_subscriber";
    
    public static final String KEY_REMIND_WAITING_PROGRAMS = "remind_waiting_programs";

    public static final String KEY_REMIND_ALARM_COUNT = "remind_alarm_count";

    // 服务器数据
    public static final String KEY_DATA_CATEGORY = "category_data";
    // 热门频道
    public static final String KEY_DATA_HOT_CHANNELS = "hot_channels_data";
    // 大全频道
    public static final String KEY_DATA_DAQUAN_CHANNELS = "daquan_channels_data";
    public static final String KEY_DATA_SERVER_TIME = "server_time_data";
    // 赛程数据
    public static final String KEY_DATA_GAME_GAME="game_game_data"; 
    
    
	/**
	 * Overwrites any existing value under the key in the named file; the boolean that commit
	 * returns is not passed back to the caller.
	 */
	public static void saveInt(
			Context context,
			String fileName,
			String key,
			int value) {
		SharedPreferences sp =
				context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static int getInt(
			Context context,
			String fileName,
			String key,
			int defaultValue) {
		// Starts as the default, so any exception from the lookup yields the default instead of
		// propagating. One such case is a key that holds a value of another type, which makes
		// getInt throw ClassCastException.
		int value = defaultValue;
		try {
			SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
			value = sp.getInt(key, defaultValue);
		} catch (Exception e) {

		}
		return value;
	}

    /**
     * Same commit behaviour as saveInt, for a string value.
     */
    public static void saveString(
            Context context,
            String fileName,
            String key,
            String value) {
		SharedPreferences sp =
				context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getString(
			Context context,
			String fileName,
			String key,
			String defaultValue) {
		// Same fallback as getInt; a null default is returned as is when the key is absent.
		String value = defaultValue;
		try {
			SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
			value = sp.getString(key, defaultValue);
		} catch (Exception e) {

		}
		return value;
	}

    /**
     * Removing a key that is absent still commits and leaves the file unchanged.
     */
    public static void removeKey(
            Context context,
            String fileName,
            String key) {
        SharedPreferences sp =
                context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }
    
    
}
