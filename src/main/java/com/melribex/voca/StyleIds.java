/*
 * Holds int IDs for 30 style resources, all under the 0x7f0c prefix with entry indexes 0x00 to
 * 0x1d. They are ordered by the ASCII codes of the names, which puts every capitalized name before
 * every lowercase one.
 */
package com.melribex.voca;

public final class StyleIds {
    public static final int ActionBar=0x7f0c0000;
    /**
     * A name extended by a suffix sorts just after its stem, so ActionBar is 0x00 and
     * ActionBar_MyActionBarWidgetTheme is 0x01.
     */
    public static final int ActionBar_MyActionBarWidgetTheme=0x7f0c0001;
    public static final int ActionBar_TitleTextStyle=0x7f0c0002;
    public static final int AppBaseTheme=0x7f0c0003;
    public static final int AppTheme=0x7f0c0004;
    public static final int CustomAlertDialogStyle=0x7f0c0005;
    public static final int DividerH=0x7f0c0006;
    public static final int DividerHBottomShadow=0x7f0c0007;
    public static final int DividerHTopShadow=0x7f0c0008;
    public static final int DividerV=0x7f0c0009;
    public static final int DividerVLeftShadow=0x7f0c000a;
    public static final int DividerVRightShadow=0x7f0c000b;
    public static final int LoginFormContainer=0x7f0c000c;
    public static final int Tab=0x7f0c000d;
    public static final int TabBar=0x7f0c000e;
    public static final int TabText=0x7f0c000f;
    public static final int Theme_IAPTheme=0x7f0c0010;
    public static final int Theme_Transparent=0x7f0c0011;
    public static final int VocaTheme=0x7f0c0012;
    /**
     * VocaThemeNoTitleBar follows VocaTheme at 0x13 by the same stem-before-suffix rule.
     */
    public static final int VocaThemeNoTitleBar=0x7f0c0013;
    public static final int WalletFragmentDefaultButtonTextAppearance=0x7f0c0014;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f0c0015;
    public static final int WalletFragmentDefaultDetailsTextAppearance=0x7f0c0016;
    public static final int WalletFragmentDefaultStyle=0x7f0c0017;
    /**
     * com_facebook_loginview_default_style gets 0x18, right after WalletFragmentDefaultStyle at
     * 0x17, because lowercase c sorts after uppercase W in ASCII.
     */
    public static final int com_facebook_loginview_default_style=0x7f0c0018;
    public static final int com_facebook_loginview_silver_style=0x7f0c0019;
    public static final int dialog_title=0x7f0c001a;
    public static final int group_image=0x7f0c001b;
    public static final int tooltip_bubble_text=0x7f0c001c;
    public static final int widget_button=0x7f0c001d;
}
