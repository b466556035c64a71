/*
 * Always returns 0, and callers use it as their default rotation.
 */
package com.melribex.voca.util;

/**
 * The rotation used when no override is set.
 */
public class ColorRotation {

    public static int getDefaultRotation() {
        return 0;
    }
}
