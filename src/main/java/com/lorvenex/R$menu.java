package com.lorvenex;

/**
 * Menu IDs use type byte 0x0d; main is entry 0.
 */
public final class R$menu {
    /**
     * This is the menu resource main, separate from the layout activity_main, 0x7f030001.
     */
    public static final int main=0x7f0d0000;
}
