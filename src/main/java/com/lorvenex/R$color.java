package com.lorvenex;

/**
 * Color IDs share type byte 0x07, with entries 0x00 to 0x1c, so there are 29 colors.
 */
public final class R$color {
    /**
     * Fields are listed by name, not by ID; a value must never be inferred from a field's
     * position.
     */
    public static final int background_common=0x7f070012;
    public static final int background_menu=0x7f070014;
    public static final int background_menu_divider=0x7f070013;
    public static final int black=0x7f070019;
    public static final int concerndevider=0x7f07001b;
    public static final int darkblue=0x7f070001;
    public static final int darkorange=0x7f070018;
    public static final int font_default=0x7f070015;
    public static final int font_light=0x7f070016;
    public static final int gameleagues=0x7f070006;
    public static final int gameteamcolor=0x7f070005;
    public static final int green=0x7f070002;
    public static final int header=0x7f070008;
    public static final int item_common_pressed=0x7f070010;
    public static final int item_common_selected=0x7f070011;
    public static final int item_divider=0x7f07000f;
    public static final int leagueconcernbackgroundcolor=0x7f07000d;
    public static final int listViewHeaderBackground=0x7f07000a;
    public static final int listViewHeaderText=0x7f070009;
    public static final int nothing=0x7f07001c;
    public static final int orange=0x7f070017;
    public static final int playingbutton=0x7f070007;
    public static final int stickyListbackgroundcolor=0x7f07000e;
    public static final int subtitlebarcolor=0x7f07000c;
    public static final int tabtextcolor=0x7f070003;
    public static final int titlebarcolor=0x7f070004;
    public static final int transparent_gray=0x7f07001a;
    public static final int welcomebackground=0x7f07000b;
    /**
     * white is entry 0 of the color type, 0x7f070000, despite being listed last.
     */
    public static final int white=0x7f070000;
}
