package com.lorvenex;

/**
 * Layout IDs use type byte 0x03; entries 0x00 to 0x2c follow the field names in string order.
 */
public final class R$layout {
    /**
     * activity_favor is entry 0, 0x7f030000, the first name in this list.
     */
    public static final int activity_favor=0x7f030000;
    public static final int activity_main=0x7f030001;
    public static final int category_list_header=0x7f030002;
    public static final int category_list_item=0x7f030003;
    public static final int concern_league=0x7f030004;
    public static final int fyzb_download=0x7f030005;
    public static final int left_menu=0x7f030006;
    public static final int list_header_view=0x7f030007;
    public static final int live_game_item=0x7f030008;
    public static final int live_transcript_item=0x7f030009;
    public static final int main_page_game_item=0x7f03000a;
    public static final int manage_concern=0x7f03000b;
    public static final int moredata=0x7f03000c;
    public static final int not_compatible=0x7f03000d;
    public static final int nothing_followed=0x7f03000e;
    public static final int play_addr_item=0x7f03000f;
    public static final int player=0x7f030010;
    public static final int right_category_header=0x7f030011;
    public static final int right_category_item=0x7f030012;
    public static final int right_category_list_header=0x7f030013;
    public static final int right_category_list_item=0x7f030014;
    public static final int right_menu=0x7f030015;
    public static final int slidingmenumain=0x7f030016;
    public static final int speed_bar_trace=0x7f030017;
    public static final int splash_screen=0x7f030018;
    public static final int test=0x7f030019;
    public static final int title_bar=0x7f03001a;
    public static final int view_loading=0x7f03001b;
    public static final int whats_new=0x7f03001c;
    public static final int whats_new_category_header=0x7f03001d;
    public static final int whats_new_category_item=0x7f03001e;
    public static final int whats_new_category_list_header=0x7f03001f;
    public static final int whats_new_category_list_item=0x7f030020;
    public static final int you_xi_item=0x7f030021;
    public static final int zbsk_live_transcript=0x7f030022;
    public static final int zbsk_live_webview=0x7f030023;
    public static final int zbsk_m3u8_player=0x7f030024;
    /**
     * Layouts zbsk_page1 to zbsk_page6 are entries 0x25 to 0x2a; they have no page0, unlike the
     * view IDs.
     */
    public static final int zbsk_page1=0x7f030025;
    public static final int zbsk_page2=0x7f030026;
    public static final int zbsk_page3=0x7f030027;
    public static final int zbsk_page4=0x7f030028;
    public static final int zbsk_page5=0x7f030029;
    public static final int zbsk_page6=0x7f03002a;
    public static final int zbsk_vlc_player=0x7f03002b;
    /**
     * zbsk_webpagerplayer is the last entry, 0x2c, so this type holds 45 layouts.
     */
    public static final int zbsk_webpagerplayer=0x7f03002c;
}
