/*
 * Sends each statistic call to two analytics SDKs at once, Baidu Mobile Stat through StatService
 * and Umeng through MobclickAgent, using the StatEnum key as the event id. The event methods swap
 * an empty label for default before sending. Timed events need onEventStart and onEventEnd with
 * the same type and label, and page timing needs onResume and onPause from the same activity.
 * onStart and onKillProcess each reach only one of the two SDKs.
 */
package com.lorvenex.stat;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.lorvenex.StringUtils;

/**
 * 第三方统计平台上传代理
 */
public class ThirdPartyStat {
    /**
     * 统计事件与事件次数，如：新闻点击次数
     * @param view : 统计事件类型
     * @param label : 保留子属性
     * @param id : 事件次数
     */
    public static void onEvent(Context context, StatEnum view, String label, int id) {
        // Null or empty labels become default, so both SDKs always receive a non-empty label.
        if (StringUtils.isEmpty(label)) label = "default";// label一般不不为null
        StatService.onEvent(context, view.getKey(), label, id);
        MobclickAgent.onEvent(context, view.getKey(), label, id);
    }

    /**
     * 统计事件与事件次数，如：新闻点击次数
     * @param view : 统计事件类型
     * @param label : 保留子属性
     */
    public static void onEvent(Context context, StatEnum view, String label) {
        // Counts one occurrence.
        onEvent(context, view, label, 1);
    }

    /**
     * 统计事件开始,一般与onEventEnd一起使用
     * @param view : 统计事件类型
     * @param label : 保留子属性
     */
    public static void onEventStart(Context context, StatEnum view, String label) {
        if (StringUtils.isEmpty(label)) label = "default";
        StatService.onEventStart(context, view.getKey(), label);
        MobclickAgent.onEventBegin(context, view.getKey(), label);
    }

    /**
     * 统计事件结束与记录事件时长
     * @param view : 统计事件类型
     * @param label : 保留子属性
     */
    public static void onEventEnd(Context context, StatEnum view, String label) {
        if (StringUtils.isEmpty(label)) label = "default";
        StatService.onEventEnd(context, view.getKey(), label);
        MobclickAgent.onEventEnd(context, view.getKey(), label);
    }

    /**
     * @param context : 与onEvent中context一致
     * @param view : 统计事件类型
     * @param label : 保留子属性
     * @param duration : 时长（毫秒）
     */
    public static void onEventDuration(Context context, StatEnum view, String label, int duration) {
        if (StringUtils.isEmpty(label)) label = "default";

        // Only when the constant's name contains duration, ignoring case, is the caller's label
        // replaced by a time bucket. For example, 420000 ms is not under 300000 but is under
        // 900000, so it becomes less15, and exactly 60000 ms becomes less5.
        if (view.toString().toLowerCase().contains("duration")) {
            if (duration < 60000) {
                label = "leave";
            }else if (duration < 300000) {
                label = "less5";
            }else if (duration < 900000) {
                label = "less15";
            }else if (duration < 1800000) {
                label = "less30";
            }else if (duration < 3600000) {
                label = "less60";
            }else if (duration < 7200000) {
                label = "less120";
            }else if (duration < 10800000) {
                label = "less180";
            }else label = "more180";
        }

        // The raw duration in milliseconds is still sent alongside the label.
        StatService.onEventDuration(context, view.getKey(), label, duration);
        MobclickAgent.onEventDuration(context, view.getKey(), label, duration);
    }

    /**
     * 统计页面切换时退出页面时停留的时长，与onResume配合使用,类似onEventStart与onEventEnd
     * @param activity : Activity
     */
    public static void onPause(Activity activity) {
        StatService.onPause(activity);
        MobclickAgent.onPause(activity);
    }

    /**
     * 统计页面切换时进入页面时与onPause配合使用
     * @param activity : Activity
     */
    public static void onResume(Activity activity) {
        StatService.onResume(activity);
        MobclickAgent.onResume(activity);
    }

    /**
     * 只开启两家统计平台中的百度统计
     * @param activity
     */
    public static void onStart(Activity activity) {
        StatService.setOn(activity, 1);
    }

    /**
     * 停止报数，触发收集缓存中的上报事件进行上报处理
     * @param activity : Activity
     */
    public static void onKillProcess(Activity activity) {
        // Only Umeng has a call here; Baidu gets nothing.
        MobclickAgent.onKillProcess(activity);
    }
}
