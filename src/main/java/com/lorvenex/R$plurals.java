package com.lorvenex;

/**
 * Plural IDs use type byte 0x0a, with entries 0 to 5, listed here by name rather than by value.
 */
public final class R$plurals {
    public static final int albums_quantity=0x7f0a0002;
    public static final int mediafiles_quantity=0x7f0a0004;
    /**
     * search_found_results_quantity is entry 0, though it sorts in the middle by name.
     */
    public static final int search_found_results_quantity=0x7f0a0000;
    public static final int songs_quantity=0x7f0a0001;
    public static final int subfolders_quantity=0x7f0a0003;
    public static final int track_channels_info_quantity=0x7f0a0005;
}
