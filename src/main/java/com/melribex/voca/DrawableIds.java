/*
 * Holds int IDs for nine drawable resources; all share the 0x7f06 high half, and the low half
 * numbers the entries 0 through 8 in name order.
 */
package com.melribex.voca;

public final class DrawableIds {
    public static final int button_down=0x7f060000;
    public static final int gtm_analytics=0x7f060001;
    public static final int message=0x7f060002;
    public static final int message1=0x7f060003;
    public static final int pop=0x7f060004;
    public static final int sent=0x7f060005;
    public static final int sent2=0x7f060006;
    public static final int toast=0x7f060007;
    public static final int watermark=0x7f060008;
}
