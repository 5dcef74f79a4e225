/*
 * Lists the statistic event types, each carrying the string key that ThirdPartyStat sends to the
 * analytics platforms as the event id; createStatEnum turns such a key back into its constant.
 */
package com.lorvenex.stat;

import com.lorvenex.StringUtils;

public enum StatEnum{
    CRASH("crash"),//crash日志记录
    STANDING_APP("standing_app"),//apk停留时长
    STANDING_IMPORTANT_PAGE("standing_important_page"),//重要界面停留时长(界面：直播时刻、热点视频、最新视频、节目单、搜索、全屏播放界面的停留时长)
    STANDING_DRAWER("standing_drawer"),//抽屉停留时长
    STANDING_MAIN_PAGE_TAB("standing_main_page_tab"),//标签停留在主界面的时长
    LAUNCH_COUNT("launch_count"),//用户启动次数
    MAIN_PAGE_CLICK("main_page_click"),//主界面内点击事件
    PHYSICAL_BTN_CLICK("physical_btn_click"),//手机按钮点击次数
    DRAWER_INNER_CLICK("drawer_inner_click"),//侧边抽屉内部点击事件
    CHOOSE_SOURCE_INNER_CLICK("choose_source_inner_click"),//点击换源按钮
    PLAYER_INNER_CLICK("player_inner_click"),//播放界面内点击（点击事件，左右滑动事件，音量变化事件，切台事件）
    WELCOME_PAGE_CLICK("welcome_page_click"),//引导页界面的点击事件
    OTHER("other");//其他点击事件，或模块中没规定的。

    /**
     * Event id sent to the platforms, fixed per constant.
     */
    private String key;

    private StatEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Compares the value with every constant's key in turn, case-sensitively. Null or empty input
     * and any unmatched key give OTHER, so launch_count yields LAUNCH_COUNT while Launch_Count
     * yields OTHER. A constant added to the enum must also be added to this chain, or its key maps
     * to OTHER.
     */
    public static StatEnum createStatEnum(String value){
        return StringUtils.isEmpty(value)?OTHER:(value.equals(CRASH.key)?CRASH:
                (value.equals(STANDING_APP.key)?STANDING_APP: (value.equals(STANDING_IMPORTANT_PAGE.key)?STANDING_IMPORTANT_PAGE:
                (value.equals(STANDING_DRAWER.key)?STANDING_DRAWER:(value.equals(STANDING_MAIN_PAGE_TAB.key)?STANDING_MAIN_PAGE_TAB:
                (value.equals(LAUNCH_COUNT.key)?LAUNCH_COUNT:(value.equals(MAIN_PAGE_CLICK.key)?MAIN_PAGE_CLICK:
                (value.equals(PHYSICAL_BTN_CLICK.key)?PHYSICAL_BTN_CLICK:(value.equals(DRAWER_INNER_CLICK.key)?DRAWER_INNER_CLICK:
                (value.equals(CHOOSE_SOURCE_INNER_CLICK.key)?CHOOSE_SOURCE_INNER_CLICK:(value.equals(OTHER.key)?OTHER:
                (value.equals(PLAYER_INNER_CLICK.key)?PLAYER_INNER_CLICK:(value.equals(WELCOME_PAGE_CLICK.key)?WELCOME_PAGE_CLICK:
                        OTHER)))))))))))));
    }
}
