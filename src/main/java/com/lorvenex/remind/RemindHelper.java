/*
 * Keeps the games the user asked to be reminded of as one JSON string in the shared-preference
 * file zbsk_remind_file under key remind_waiting_programs. The string is an object whose
 * remind_waiting_programs array holds one object per game with id, name, start and
 * key_remind_alarm_count. saveRemindGames rewrites the whole list each time, and getRemindGames
 * rebuilds fresh Game objects from it. Both go through the lazily created single instance and use
 * the shared KEY constants.
 */
package com.lorvenex.remind;

import android.content.Context;

import com.lorvenex.GlobalConfig;
import com.lorvenex.SharedPreferenceUtil;
import com.lorvenex.StringUtils;
import com.lorvenex.game.Game;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemindHelper {
    private static RemindHelper instance;

    /*
     * 每次预约节目
     */
    public static final String KEY_REMIND_ID = "id";
    // 预约名字
    public static final String KEY_REMIND_NAME = "name";
    // 预约时间
    public static final String KEY_REMIND_START = "start";
    // 预约闹钟触发次数
    public static final String KEY_REMIND_ALARM_COUNT = "key_remind_alarm_count";

    private RemindHelper() {
    }

    public static RemindHelper instance() {
        if (instance == null) {
            instance = new RemindHelper();
        }
        return instance;
    }

    /**
     * 记录预约信息
     */
    public void saveRemindGames(LinkedList<Game> games) {
        JSONObject jsonData = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (Game game : games) {
            jsonArray.put(toJson(game));
        }

        try {
            jsonData.put("remind_waiting_programs", jsonArray);
        } catch (JSONException e) {
            // do nothing.
        }

        // Overwrites whatever list was stored before, so callers pass the full list; an empty list
        // stores an empty array.
        SharedPreferenceUtil.saveString(GlobalConfig.instance().getApplicationContext(), "zbsk_remind_file", "remind_waiting_programs", jsonData.toString());
    }

    /**
     * 获取提前设置的提醒节目
     */
    public LinkedList<Game> getRemindGames() {
        Context context = GlobalConfig.instance().getApplicationContext();
        // When nothing is saved yet the result is an empty string, which skips parsing and returns
        // an empty list.
        String json = SharedPreferenceUtil.getString(context, "zbsk_remind_file", "remind_waiting_programs", "");
        LinkedList<Game> games = new LinkedList<Game>();
        try {
            if(!StringUtils.isEmpty(json)){
                JSONObject jsonData = new JSONObject(json);
                JSONArray jsonArray = jsonData.getJSONArray("remind_waiting_programs");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Game g = new Game();
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    // The opt getters turn a missing field into an empty string or zero instead of
                    // failing.
                    g.setId(jsonObject.optString(RemindHelper.KEY_REMIND_ID));
                    g.setName(jsonObject.optString(RemindHelper.KEY_REMIND_NAME));
                    g.setStart(jsonObject.optLong(RemindHelper.KEY_REMIND_START));
                    g.setAlarmCount(jsonObject.optInt(RemindHelper.KEY_REMIND_ALARM_COUNT));
                    games.add(g);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return games;
    }

    /**
     * 将Game转换为jsonObject
     */
    private JSONObject toJson(Game game) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_REMIND_ID, game.getId());
            jsonObject.put(KEY_REMIND_NAME, game.getName());
            jsonObject.put(KEY_REMIND_START, game.getStart());
            // The alarm count is stored with the other fields so it survives a restart.
            jsonObject.put(KEY_REMIND_ALARM_COUNT, game.getAlarmCount());
        } catch (JSONException e) {
            // do nothing.
        }
        return jsonObject;
    }


}
