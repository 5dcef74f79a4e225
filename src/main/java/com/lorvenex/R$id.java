package com.lorvenex;

/**
 * View IDs use type byte 0x06. The entries run from 0x00 to 0x8e, but they are not in name order.
 */
public final class R$id {
    /**
     * action_settings holds the highest entry, 0x8e, which is 142 in decimal.
     */
    public static final int action_settings=0x7f06008e;
    public static final int add_follow_button=0x7f060040;
    public static final int all_game_count=0x7f060026;
    public static final int all_tv_program=0x7f060028;
    public static final int auto_scroll=0x7f060085;
    public static final int backButton=0x7f060007;
    public static final int backbtn=0x7f06008c;
    public static final int bannerText=0x7f06006d;
    public static final int cat_list=0x7f06005e;
    public static final int channel_list=0x7f06000f;
    public static final int checkBox=0x7f06001b;
    public static final int choose_text1=0x7f060088;
    public static final int choose_text2=0x7f060089;
    /**
     * An ID field names a view inside a layout; the same ID can occur in more than one layout.
     */
    public static final int content=0x7f060034;
    public static final int divider=0x7f060041;
    public static final int errormsg=0x7f06003b;
    public static final int fullscreen=0x7f060003;
    /**
     * fyzb_download here is a view ID, 0x7f06001f; the layout of the same name is a separate
     * value, 0x7f030005.
     */
    public static final int fyzb_download=0x7f06001f;
    public static final int fyzb_pagertitle=0x7f060071;
    public static final int fyzb_pagex=0x7f060072;
    public static final int fyzb_whatsnew_viewpager=0x7f060070;
    public static final int game=0x7f06000b;
    public static final int game_all_list=0x7f06002c;
    public static final int game_entry=0x7f060032;
    public static final int game_list_item_details=0x7f06002e;
    public static final int game_source=0x7f060042;
    public static final int game_time=0x7f06002f;
    public static final int greeting=0x7f06000e;
    public static final int header_check=0x7f060019;
    public static final int header_group=0x7f060018;
    public static final int header_text=0x7f06002d;
    public static final int header_view=0x7f060017;
    public static final int league_devider1=0x7f06001d;
    public static final int league_name=0x7f060030;
    public static final int league_name_count=0x7f06001e;
    /**
     * left and right are entries 0 and 1 of the ID type, the lowest values in this class.
     */
    public static final int left=0x7f060000;
    public static final int leftButton=0x7f06006c;
    public static final int list_devider=0x7f060033;
    public static final int live_content=0x7f060035;
    public static final int live_field=0x7f060086;
    public static final int live_play=0x7f06000d;
    public static final int live_time=0x7f060036;
    public static final int loading_view=0x7f06006f;
    public static final int loadmore_foot_progressbar=0x7f060037;
    public static final int loadmore_foot_text=0x7f060038;
    public static final int lock_overlay_button=0x7f060054;
    public static final int login_devider=0x7f060025;
    public static final int login_devider1=0x7f060027;
    public static final int login_devider3=0x7f06002b;
    public static final int login_msg=0x7f060024;
    public static final int login_name=0x7f060023;
    /**
     * login_picture exists both as this view ID and as a drawable, 0x7f020038; they are separate
     * resources.
     */
    public static final int login_picture=0x7f060021;
    public static final int login_text=0x7f060022;
    public static final int login_title=0x7f060020;
    public static final int logo=0x7f060039;
    /**
     * mProgress is a view ID like the others, entry 0x8b.
     */
    public static final int mProgress=0x7f06008b;
    public static final int manage_concern=0x7f060065;
    public static final int margin=0x7f060002;
    public static final int message=0x7f06003a;
    public static final int more_image=0x7f06001c;
    public static final int none=0x7f060004;
    /**
     * nothing_followed is this ID, and also a layout and a drawable, each with its own type byte.
     */
    public static final int nothing_followed=0x7f06003c;
    public static final int nothing_followed_alert=0x7f06003e;
    public static final int nothing_followed_greeting=0x7f06003f;
    public static final int nothing_followed_image=0x7f06003d;
    public static final int option_overlay=0x7f06004f;
    public static final int path=0x7f060044;
    public static final int player_overlay_adv_function=0x7f06005a;
    public static final int player_overlay_audio=0x7f060052;
    public static final int player_overlay_backward=0x7f060055;
    public static final int player_overlay_battery=0x7f06004d;
    public static final int player_overlay_forward=0x7f060059;
    public static final int player_overlay_header=0x7f06004b;
    public static final int player_overlay_info=0x7f06004a;
    public static final int player_overlay_length=0x7f060058;
    public static final int player_overlay_play=0x7f060049;
    public static final int player_overlay_seekbar=0x7f060057;
    public static final int player_overlay_size=0x7f060053;
    public static final int player_overlay_subtitle=0x7f060051;
    public static final int player_overlay_systime=0x7f06004e;
    public static final int player_overlay_time=0x7f060056;
    public static final int player_overlay_title=0x7f06004c;
    public static final int player_surface=0x7f060048;
    public static final int player_surface_frame=0x7f060047;
    public static final int progress_overlay=0x7f060050;
    public static final int right=0x7f060001;
    public static final int rightButton=0x7f06006e;
    public static final int right_checkBox=0x7f060063;
    public static final int right_devider=0x7f060066;
    public static final int right_header_check=0x7f060061;
    public static final int right_header_devider=0x7f06005b;
    public static final int right_header_first_group=0x7f06005d;
    public static final int right_header_first_image=0x7f06005c;
    public static final int right_header_group=0x7f060060;
    public static final int right_header_image=0x7f06005f;
    public static final int right_menu_contianer=0x7f060064;
    public static final int right_textView=0x7f060062;
    public static final int rocket=0x7f060046;
    public static final int score=0x7f060084;
    public static final int scroll_layout=0x7f060009;
    public static final int scroll_layout_child=0x7f06000a;
    public static final int selected_view=0x7f060005;
    /**
     * slidingmenumain as a view ID, 0x7f060068, differs from the layout slidingmenumain,
     * 0x7f030016.
     */
    public static final int slidingmenumain=0x7f060068;
    public static final int speed_bar=0x7f060043;
    public static final int splash=0x7f060069;
    public static final int sport_list=0x7f060067;
    public static final int startfavor_sport_list=0x7f06008a;
    public static final int team_name=0x7f060031;
    public static final int teams=0x7f060083;
    public static final int test1=0x7f06006a;
    public static final int test2=0x7f06006b;
    public static final int textView=0x7f06001a;
    public static final int text_play=0x7f060010;
    public static final int text_play_button=0x7f060012;
    public static final int text_play_text=0x7f060011;
    public static final int time=0x7f06000c;
    public static final int titleText=0x7f060008;
    public static final int titlebar=0x7f060006;
    public static final int trace=0x7f060045;
    /**
     * tv_logo as a view ID, 0x7f060029, differs from the drawable tv_logo, 0x7f020058.
     */
    public static final int tv_logo=0x7f060029;
    public static final int tv_program_text=0x7f06002a;
    public static final int view1=0x7f060013;
    public static final int view2=0x7f060014;
    public static final int view3=0x7f060015;
    public static final int view4=0x7f060016;
    public static final int whats_new_cat_list=0x7f06007b;
    public static final int whats_new_checkBox=0x7f060080;
    public static final int whats_new_header_check=0x7f06007e;
    public static final int whats_new_header_devider=0x7f060078;
    public static final int whats_new_header_first_group=0x7f06007a;
    public static final int whats_new_header_first_image=0x7f060079;
    public static final int whats_new_header_group=0x7f06007d;
    public static final int whats_new_header_image=0x7f06007c;
    public static final int whats_new_textView=0x7f06007f;
    public static final int you_xi_check=0x7f060082;
    public static final int you_xi_name=0x7f060081;
    /**
     * zbsk_live_webview as an ID, 0x7f060087, differs from the layout of the same name,
     * 0x7f030023.
     */
    public static final int zbsk_live_webview=0x7f060087;
    /**
     * zbsk_page0 to zbsk_page4 are consecutive entries 0x73 to 0x77, so their order matches their
     * suffix.
     */
    public static final int zbsk_page0=0x7f060073;
    public static final int zbsk_page1=0x7f060074;
    public static final int zbsk_page2=0x7f060075;
    public static final int zbsk_page3=0x7f060076;
    public static final int zbsk_page4=0x7f060077;
    public static final int zbsk_player_webview=0x7f06008d;
}
