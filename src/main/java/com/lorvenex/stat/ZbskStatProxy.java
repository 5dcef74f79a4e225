/*
 * Single shared entry point for statistics, implementing ZbskStat_V1. The view, item, scroll,
 * drag, page, touch and function-trigger callbacks have empty bodies and record nothing. The
 * event, duration, resume, pause and kill-process calls forward to the matching ThirdPartyStat
 * method when proxyClass is null. That field starts null and nothing in this class assigns it, so
 * those calls always forward. Callers pair onEventStart with onEventEnd and onResume with onPause,
 * as ThirdPartyStat requires.
 */
package com.lorvenex.stat;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorvenex.stat.v.ZbskStat_V1;

/**
 * 逻辑需要根据项目而定，此处进行了部分必须方法的处理，异常情况导致逻辑只能放到ThirdPartyStat
 * 中进行处理
 */
public class ZbskStatProxy implements ZbskStat_V1{
    /**
     * Created on the first instance call and reused afterwards.
     */
    private static ZbskStatProxy instance = null;
    /**
     * 第三方统计平台代理类
     */
    private Class proxyClass = null;
    /**
     * 第三方统计平台代理实例
     */
    private Object proxyInstance = null;

    private ZbskStatProxy() {

    }

    public static ZbskStatProxy instance() {
        if (instance == null) instance = new ZbskStatProxy();

        return instance;
    }

    /**
     * Accepts the click details but records nothing.
     */
    @Override
    public void onViewClick(Activity activity, String page, View view, String vs_ele, String desc) {

    }

    @Override
    public void onViewLongClick(Activity activity, String page, View view, String vs_ele, String desc) {

    }

    @Override
    public void onItemClick(Activity activity, String page, View parent, String p_vs_ele, View item, String vs_ele, String desc) {

    }

    @Override
    public void onItemLongClick(Activity activity, String page, View parent, String p_vs_ele, View item, String vs_ele, String desc) {

    }

    @Override
    public void onScrollStart(Activity activity, String page, View view, String vs_ele, ZbskDirectionEnum direction, String desc) {

    }

    @Override
    public void onScrollEnd(Activity activity, String page, View view, String vs_ele, ZbskDirectionEnum direction, String desc) {

    }

    @Override
    public void onPageStart(Activity activity, String page, String desc) {

    }

    @Override
    public void onPageEnd(Activity activity, String page, String desc) {

    }

    @Override
    public void onScreenTouch(Activity activity, int action, int index, String desc) {

    }

    @Override
    public void onDragStart(Activity activity, String page, View view, String vs_ele, ZbskDirectionEnum direction, String desc) {

    }

    @Override
    public void onDragEnd(Activity activity, String page, View view, String vs_ele, ZbskDirectionEnum direction, String desc) {

    }

    @Override
    public void onFunctionTrigger(Activity activity, String page, String vs_ele, String desc) {

    }

    /**
     * The proxyClass check decides the route; while it is null, the event and its count go to both
     * analytics SDKs through ThirdPartyStat.
     */
    @Override
    public void onEvent(Context context, StatEnum view, String label, int id) {
        if (proxyClass == null) ThirdPartyStat.onEvent(context, view, label, id);
    }

    @Override
    public void onEvent(Context context, StatEnum view, String label) {
        if (proxyClass == null) ThirdPartyStat.onEvent(context, view, label);
    }

    @Override
    public void onEventStart(Context context, StatEnum view, String label) {
        if (proxyClass == null) ThirdPartyStat.onEventStart(context, view, label);
    }

    @Override
    public void onEventEnd(Context context, StatEnum view, String label) {
        if (proxyClass == null) ThirdPartyStat.onEventEnd(context, view, label);
    }

    @Override
    public void onEventDuration(Context context, StatEnum view, String label, int duration) {
        // Duration bucketing, when it applies, happens inside ThirdPartyStat, not here.
        if (proxyClass == null) ThirdPartyStat.onEventDuration(context, view, label, duration);
    }

    @Override
    public void onResume(Activity activity) {
        if (proxyClass == null) ThirdPartyStat.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        // Must follow an onResume for the same activity so the platforms can measure time on the
        // page.
        if (proxyClass == null) ThirdPartyStat.onPause(activity);
    }

    @Override
    public void onKillProcess(Activity activity) {
        if (proxyClass == null) ThirdPartyStat.onKillProcess(activity);
    }
}
