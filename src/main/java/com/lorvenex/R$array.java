package com.lorvenex;

/**
 * Array IDs share type byte 0x0b, so entries 0 to 3 below differ only in the low 16 bits.
 */
public final class R$array {
        /**
         * Each list array is used beside the values array of the same prefix; the two are separate
         * IDs.
         */
        public static final int deblocking_list=0x7f0b0000;
        public static final int deblocking_values=0x7f0b0001;
        public static final int screen_orientation_list=0x7f0b0002;
        public static final int screen_orientation_values=0x7f0b0003;
}
