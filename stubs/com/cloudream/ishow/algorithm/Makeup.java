// Stand-in for the native face-makeup library's Makeup class, which can't be had: the blush shapes.
package com.cloudream.ishow.algorithm;

public class Makeup {

    /**
     * Blush shapes: DISK is a round patch on the cheek, OVAL a long patch slanted up toward the
     * temple.
     */
    public static enum a {
        DISK, OVAL
    }
}
