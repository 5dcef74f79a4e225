package com.lorvenex;

/**
 * Drawable IDs use type byte 0x02; here the entry numbers follow the field names in string order.
 */
public final class R$drawable {
    /**
     * The animation frames sort as strings, so _10 and _11 take entries 2 and 3, before _2 at
     * entry 4.
     */
    public static final int anim_circle_128_0=0x7f020000;
    public static final int anim_circle_128_1=0x7f020001;
    /**
     * 0x7f020002 is the third drawable entry because "10" sorts before "2" as text.
     */
    public static final int anim_circle_128_10=0x7f020002;
    public static final int anim_circle_128_11=0x7f020003;
    public static final int anim_circle_128_2=0x7f020004;
    public static final int anim_circle_128_3=0x7f020005;
    public static final int anim_circle_128_4=0x7f020006;
    public static final int anim_circle_128_5=0x7f020007;
    public static final int anim_circle_128_6=0x7f020008;
    public static final int anim_circle_128_7=0x7f020009;
    public static final int anim_circle_128_8=0x7f02000a;
    public static final int anim_circle_128_9=0x7f02000b;
    /**
     * app_icon follows the twelve frames, so its entry is 0x0c, twelve in decimal.
     */
    public static final int app_icon=0x7f02000c;
    public static final int back_btn_selected=0x7f02000d;
    public static final int back_button=0x7f02000e;
    /**
     * bakc_btn_selected and back_btn_selected are distinct resources with distinct IDs, 0x0f and
     * 0x0d.
     */
    public static final int bakc_btn_selected=0x7f02000f;
    public static final int category_header_image=0x7f020010;
    public static final int categoty_header_select=0x7f020011;
    public static final int categoty_header_unselect=0x7f020012;
    public static final int checkbox_pressed=0x7f020013;
    public static final int checkbox_style=0x7f020014;
    public static final int checked=0x7f020015;
    public static final int dots=0x7f020016;
    public static final int empty=0x7f020017;
    public static final int fifth=0x7f020018;
    public static final int first=0x7f020019;
    public static final int fourth=0x7f02001a;
    public static final int fyzb_page=0x7f02001b;
    public static final int fyzb_page_now=0x7f02001c;
    public static final int green_solid_line=0x7f02001d;
    public static final int green_stroke_line=0x7f02001e;
    public static final int header_icon_audio=0x7f02001f;
    public static final int header_icon_subtitle=0x7f020020;
    public static final int ic_backward=0x7f020021;
    public static final int ic_backward_glow=0x7f020022;
    public static final int ic_backward_normal=0x7f020023;
    public static final int ic_forward=0x7f020024;
    public static final int ic_forward_glow=0x7f020025;
    public static final int ic_forward_normal=0x7f020026;
    public static final int ic_lock=0x7f020027;
    public static final int ic_lock_glow=0x7f020028;
    public static final int ic_pause=0x7f020029;
    public static final int ic_pause_glow=0x7f02002a;
    public static final int ic_pause_normal=0x7f02002b;
    public static final int ic_play=0x7f02002c;
    public static final int ic_play_glow=0x7f02002d;
    public static final int ic_play_normal=0x7f02002e;
    public static final int ic_seekbar_thumb=0x7f02002f;
    public static final int ic_size=0x7f020030;
    public static final int ic_size_glow=0x7f020031;
    public static final int ic_size_normal=0x7f020032;
    public static final int left_button=0x7f020033;
    public static final int left_choose_team=0x7f020034;
    public static final int left_choose_team_selected=0x7f020035;
    public static final int list_item_background=0x7f020036;
    public static final int live_game_item_devider=0x7f020037;
    public static final int login_picture=0x7f020038;
    public static final int nothing_followed=0x7f020039;
    public static final int player_back_btn_selector=0x7f02003a;
    public static final int player_back_normal=0x7f02003b;
    public static final int player_back_pressed=0x7f02003c;
    public static final int po_seekbar=0x7f02003d;
    public static final int progress=0x7f02003e;
    public static final int right_button=0x7f02003f;
    public static final int right_choose_team=0x7f020040;
    public static final int right_choose_team_selected=0x7f020041;
    public static final int secondaryshadow=0x7f020042;
    public static final int seekbar_define_style=0x7f020043;
    public static final int seekbar_selected_bg=0x7f020044;
    public static final int shadow=0x7f020045;
    public static final int shape_banner=0x7f020046;
    public static final int show_all_down=0x7f020047;
    public static final int show_all_up=0x7f020048;
    public static final int show_more=0x7f020049;
    public static final int speed_bar_bg=0x7f02004a;
    public static final int speed_bar_green=0x7f02004b;
    public static final int speed_bar_rocket=0x7f02004c;
    public static final int speed_bar_trace=0x7f02004d;
    public static final int splash_screen=0x7f02004e;
    public static final int stickylist_item_background=0x7f02004f;
    public static final int tab_divider_vertical_line=0x7f020050;
    public static final int tabhost_bg=0x7f020051;
    public static final int tabhost_text_bg=0x7f020052;
    public static final int tabhost_text_bg_selected=0x7f020053;
    public static final int tabwidget_style=0x7f020054;
    public static final int tabwidget_textstyle=0x7f020055;
    public static final int third=0x7f020056;
    public static final int top_back_button=0x7f020057;
    public static final int tv_logo=0x7f020058;
    public static final int two=0x7f020059;
    public static final int unchecked=0x7f02005a;
    public static final int video_list_length_bg=0x7f02005b;
    public static final int vlc_ic_size=0x7f02005c;
    public static final int vlc_ic_size_glow=0x7f02005d;
    public static final int vlc_ic_size_normal=0x7f02005e;
    public static final int welcome_center=0x7f02005f;
    public static final int zbsk_text_bg=0x7f020060;
    /**
     * zbsk_text_bg_live_transcript is the last entry, 0x61, so this type holds 98 drawables.
     */
    public static final int zbsk_text_bg_live_transcript=0x7f020061;
}
