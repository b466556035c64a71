/*
 * Holds int IDs for three menu resources under type byte 0x0d, entries 0 to 2.
 */
package com.melribex.voca;

public final class MenuIds {
    public static final int find_video_options_menu=0x7f0d0000;
    public static final int group_options_menu=0x7f0d0001;
    public static final int options_menu=0x7f0d0002;
}
