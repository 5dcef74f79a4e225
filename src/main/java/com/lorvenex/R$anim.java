package com.lorvenex;

/**
 * Resource IDs use the 0xPPTTEEEE layout: package byte 0x7f, type byte, then a 16-bit entry index.
 */
public final class R$anim {
    /**
     * Here 0x7f040000 is package 0x7f, type 0x04, entry 0, the first and only entry of this type.
     */
    public static final int anim_circle_128=0x7f040000;
}
