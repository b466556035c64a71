/*
 * Maps layout resource names to int IDs usable wherever Android expects a layout resource ID. Each
 * value packs the package byte 0x7f, the type byte 0x03 shared by every layout here, and a 16-bit
 * entry index; the indexes run from 0x00 to 0x30 with no gaps. The fields are static final
 * compile-time constants, so classes compiled against them carry copies of the numbers instead of
 * reading this class at run time, and a changed value only reaches them when they are recompiled.
 */
package com.melribex.voca;

public final class LayoutIds {
    /**
     * Entries follow ASCII order of their names, so activity_clips, first alphabetically, gets
     * index 0 and each later name gets the next index.
     */
    public static final int activity_clips=0x7f030000;
    public static final int activity_find_video=0x7f030001;
    public static final int activity_help=0x7f030002;
    public static final int activity_login=0x7f030003;
    public static final int activity_main=0x7f030004;
    public static final int activity_make_voca=0x7f030005;
    public static final int activity_preview_save=0x7f030006;
    public static final int activity_signup=0x7f030007;
    public static final int activity_waiting_email_verification=0x7f030008;
    public static final int activity_welcome=0x7f030009;
    public static final int category_list_item=0x7f03000a;
    public static final int clip_list_item=0x7f03000b;
    /**
     * The com_facebook_ names are numbered in the same sequence as the other names, purely by sort
     * order: com_facebook_friendpickerfragment lands at 0x0c because it follows clip_list_item at
     * 0x0b.
     */
    public static final int com_facebook_friendpickerfragment=0x7f03000c;
    public static final int com_facebook_login_activity_layout=0x7f03000d;
    public static final int com_facebook_picker_activity_circle_row=0x7f03000e;
    public static final int com_facebook_picker_checkbox=0x7f03000f;
    public static final int com_facebook_picker_image=0x7f030010;
    public static final int com_facebook_picker_list_row=0x7f030011;
    public static final int com_facebook_picker_list_section_header=0x7f030012;
    public static final int com_facebook_picker_search_box=0x7f030013;
    public static final int com_facebook_picker_title_bar=0x7f030014;
    public static final int com_facebook_picker_title_bar_stub=0x7f030015;
    public static final int com_facebook_placepickerfragment=0x7f030016;
    public static final int com_facebook_placepickerfragment_list_row=0x7f030017;
    public static final int com_facebook_search_bar_layout=0x7f030018;
    public static final int com_facebook_tooltip_bubble=0x7f030019;
    public static final int com_facebook_usersettingsfragment=0x7f03001a;
    public static final int dialog_categories_selector=0x7f03001b;
    public static final int dialog_choose_video_clip=0x7f03001c;
    public static final int dialog_color_picker=0x7f03001d;
    public static final int dialog_create_category=0x7f03001e;
    public static final int dialog_delete_category=0x7f03001f;
    public static final int dialog_delete_clip=0x7f030020;
    public static final int dialog_delete_voca=0x7f030021;
    public static final int dialog_rate_voca=0x7f030022;
    public static final int dialog_report_voca=0x7f030023;
    public static final int dialog_upload_clip=0x7f030024;
    public static final int drawer_layout=0x7f030025;
    public static final int drawer_list_item=0x7f030026;
    public static final int error_reporting_activity=0x7f030027;
    public static final int fragment_categories=0x7f030028;
    public static final int fragment_my_voca_clips=0x7f030029;
    public static final int fragment_top=0x7f03002a;
    public static final int menu_detail_fragment=0x7f03002b;
    public static final int tab_item=0x7f03002c;
    public static final int view_load_more=0x7f03002d;
    public static final int voca_bad_toast=0x7f03002e;
    public static final int voca_clip_list_item=0x7f03002f;
    /**
     * voca_toast has the highest index, 0x30 = 48, so indexes 0 through 48 give the count of 49
     * layouts.
     */
    public static final int voca_toast=0x7f030030;
}
