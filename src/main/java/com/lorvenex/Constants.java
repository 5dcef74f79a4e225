/*
 * Shared constants: two HTTP endpoints, key names for category and game data, intent extra names
 * and an action, labels passed to the stat proxy, and a platform key/value pair. The nested static
 * classes only group the names and hold no state. Every value is a compile-time constant, so Java
 * copies it into each class that uses it, and a change needs those classes rebuilt.
 */
package com.lorvenex;

public class Constants {
	public static final String FIRST_START_UP = "zbsk.first.time";
	/**
	 * 2 * 60 * 1000 = 120000 milliseconds, that is two minutes.
	 */
	public static final long TIME_TO_SEND_NOTIFICATION = 2*60*1000;
	
	/**
	 * Endpoint for categories. GAME_URL below uses the same host and path prefix, and both are
	 * plain HTTP.
	 */
	public static final String CATEGOTY_URL  = "http://mini.sportsfeed.example/livetime/categories.do";
	
	public static final String GAME_URL  = "http://mini.sportsfeed.example/livetime/games.do";

	/**
	 * Key strings for category data. The values, not the field names, are what must match the
	 * data, so CATRGORY holds "category".
	 */
	public static class CategoryKey {
		public static final String CATEGORIES = "categories"; 
		public static final String LEAGUES = "leagues";
		public static final String LEAGUE = "league";
		public static final String TEAMS = "teams";
		public static final String NAME = "name";
		public static final String RANK = "rank";
		public static final String ICON = "icon";
		/**
		 * The leading underscore is part of the value as well.
		 */
		public static final String _ID = "_id"; 
		public static final String SERVERTIME = "servertime";
		public static final String CATRGORY = "category";
	}

	/**
	 * Keys for game data. Several values repeat those in CategoryKey, but the two classes
	 * are separate, so editing one leaves the other unchanged.
	 */
	public static class GameKey {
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
		public static final String PLAYADDR = "playAddrs";
	}

	/**
	 * An extra key, a reason value and an action string. Both sides of an intent must use these
	 * same strings for the values to match.
	 */
	public static class INTENT {
		public static final String REASON = "reason";
		public static final String REASON_DATA_UPDATE_GAME_DATA = "reason_data_update_game_data";
		public static final String ACTION_UPDATE_GAME_DATA = "action_update_game_data";
	}

	/**
	 * Labels for the stat proxy. FavorActivity passes STANDING_CHOOSE_SOURCE to both onEventStart
	 * and onEventEnd, so a STANDING_ label has to be the same string at the start and at the end
	 * of one event.
	 */
	public static class LABLE {		
		public static final String STANDING_MAIN_PAGE = "standing_main_page";
		public static final String STANDING_TAB_ALL = "standing_tab_all";
		public static final String STANDING_TAB_HOT = "standing_tab_hot";
		public static final String STANDING_TAB_ATTENTION = "standing_tab_attention";
		public static final String STANDING_DRAWER_LEFT = "standing_drawer_letf";
		public static final String STANDING_DRAWER_RIGHT = "standing_drawer_right";
		public static final String STANDING_CHOOSE_SOURCE = "standing_choose_source";
		public static final String STANDING_VIDEO_PLAY_VIDEO = "standing_video_play_video";
		public static final String STANDING_VIDEO_PLAY_WEBPAGE = "standing_video_play_webpage";		
		public static final String STANDING_LIVETRANSCRIPT = "standing_livetranscript";

		/**
		 * The COUNT_ labels below are grouped by screen area: drawers, player, sources, reminders,
		 * attention, main buttons, tabs, device keys and the welcome screen.
		 */
		public static final String COUNT_DRAWER_LEFT_ITEM_CLICK = "drawer_left_item_click";
		public static final String COUNT_DRAWER_RIGHT_ITEM_CLICK_OPEN = "drawer_right_item_click_open";
		public static final String COUNT_DRAWER_RIGHT_ITEM_CLICK_CLOSE = "drawer_right_item_click_close";
		public static final String COUNT_DRAWER_RIGHT_ADD_ATTENTION = "drawer_right_add_attention";
		public static final String COUNT_DRAWER_RIGHT_CANCEL_ATTENTION = "drawer_right_cancel_attention";
		public static final String COUNT_PLAYER_CHANGE_SIZE = "player_change_size";
		public static final String COUNT_PLAYER_BACK_BTN = "player_back_btn";
		public static final String COUNT_CALL_CHOOSE_SOURCE = "call_choose_source";
		public static final String COUNT_PLAY_VIDEO_M3U8 = "play_video_m3u8";
		public static final String COUNT_PLAY_VIDEO_FENGYUN = "play_video_fengyun";
		public static final String COUNT_PLAY_VIDEO_WEBPAGE = "play_video_webpage";
		public static final String COUNT_PLAY_LIVETRANSCRIPT = "play_livetranscript";

		public static final String COUNT_FYZB_CLICK = "fyzb_click";

		public static final String COUNT_REMIND = "remind";
		public static final String COUNT_CANCEL_REMIND = "cancel_remind";
		public static final String COUNT_CANNOT_REMIND = "cannot_remind";

		public static final String COUNT_ADD_ATTENTION = "add_attention";
		public static final String COUNT_REMOVE_ATTENTION = "remove_attention";

		public static final String COUNT_MAIN_BTN_LEFT = "main_btn_left";
		public static final String COUNT_MAIN_BTN_RIGHT = "main_btn_right";

		public static final String COUNT_TAB_ALL_CLICK = "tab_all_click";
		public static final String COUNT_TAB_HOT_CLICK = "tab_hot_click";
		public static final String COUNT_TAB_ATTENTION_CLICK = "tab_attention_click";

		public static final String COUNT_MOBILE_BACK_CLICK = "mobile_back_click";
		public static final String COUNT_MOBILE_MENU_CLICK = "mobile_menu_click";

		public static final String COUNT_WELCOME_ITEM_CLICK_OPEN = "welcome_item_click_open";
		public static final String COUNT_WELCOME_ITEM_CLICK_CLOSE = "welcome_item_click_close";
		public static final String COUNT_WELCOME_ADD_ATTENTION = "welcome_add_attention";
		public static final String COUNT_WELCOME_CANCEL_ATTENTION = "welcome_cancel_attention";

		/**
		 * The batch labels have values distinct from the single add and cancel labels, so the two
		 * kinds of action stay distinguishable.
		 */
		public static final String COUNT_WELCOME_ADD_BATCH_ATTENTION = "welcome_add_batch_attention";
		public static final String COUNT_WELCOME_CANCEL_BATCH_ATTENTION = "welcome_cancel_batch_attention";

		public static final String COUNT_DRAWER_RIGHT_ADD_BATCH_ATTENTION = "drawer_right_add_batch_attention";
		public static final String COUNT_DRAWER_RIGHT_CANCEL_BATCH_ATTENTION = "drawer_right_cancel_batch_attention";
	}

	/**
	 * A key/value pair naming the platform, with PLATFORM_VALUE as the value paired with
	 * PLATFORM_KEY.
	 */
	public static class REMOTE_KEY {

		public static final String PLATFORM_KEY = "platform";
		public static final String PLATFORM_VALUE = "zbskandroid";

	}
}
