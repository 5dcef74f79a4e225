package com.lorvenex;

/**
 * Raw resource IDs use type byte 0x05; this class holds one entry.
 */
public final class R$raw {
    /**
     * category is entry 0 of the raw type, 0x7f050000, and is read as an unprocessed file.
     */
    public static final int category=0x7f050000;
}
