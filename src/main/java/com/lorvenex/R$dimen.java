package com.lorvenex;

/**
 * Dimension IDs use type byte 0x08, with entries 0x00 to 0x0d for the 14 fields.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f080000;
    public static final int activity_vertical_margin=0x7f080001;
    public static final int left_button_to_left=0x7f080008;
    public static final int left_button_to_top=0x7f080009;
    public static final int list_padding=0x7f080006;
    public static final int padding_large=0x7f080004;
    public static final int padding_medium=0x7f080003;
    public static final int padding_small=0x7f080002;
    public static final int right_concern_checbox=0x7f08000a;
    public static final int right_concern_header=0x7f08000b;
    public static final int shadow_width=0x7f080007;
    /**
     * slidingmenu_offset is entry 5, 0x7f080005, independent of its place in this list.
     */
    public static final int slidingmenu_offset=0x7f080005;
    public static final int stickylistviewitem_left=0x7f08000c;
    public static final int stickylistviewitem_right=0x7f08000d;
}
