/*
 * Maps 240 names to distinct int constants. Each value has 0x7f02 in its upper 16 bits, and the
 * low halves cover 0x0000 to 0x00ef with every value in that range used exactly once. Callers read
 * the fields by name and compare or pass the int; nothing here computes anything, so the only
 * shared state is the table itself. Each field is a static final int set from a constant
 * expression, so Java copies its value into every class that reads it at compile time. A changed
 * number here reaches those classes only after they are recompiled.
 */
package com.melribex.voca;

/**
 * Only static constants live here and nothing assigns them at run time, so there is no setup step
 * and no order of calls to keep.
 */
public final class DrawableResources {  
    
    /**
     * Values rise by one per line in declaration order from 0x7f020000, with a single exception
     * further down. A new constant can take 0x7f0200f0, the first value above the current maximum
     * of 0x7f0200ef, and stay unique.
     */
    public static final int action_action_bar_icon = 0x7f020000;
    public static final int action_bar_background = 0x7f020001;
    public static final int action_bar_background_net_down = 0x7f020002;
    public static final int action_bar_icon = 0x7f020003;
    public static final int bottom_toolbar = 0x7f020004;
    public static final int categories_icon = 0x7f020005;
    /**
     * The color_circle names are ordered as strings, so 1, 10, 11 and 12 come before 2, and the
     * values follow that order rather than the numeric suffix. color_circle_1 + 1 is 0x7f020007,
     * which is color_circle_10, and color_circle_2 is 0x7f02000a. A circle's constant therefore
     * cannot be reached by adding its number to color_circle_1; select it by name or from an
     * explicit table.
     */
    public static final int color_circle_1 = 0x7f020006;
    public static final int color_circle_10 = 0x7f020007;
    public static final int color_circle_11 = 0x7f020008;
    public static final int color_circle_12 = 0x7f020009;
    public static final int color_circle_2 = 0x7f02000a;
    public static final int color_circle_3 = 0x7f02000b;
    public static final int color_circle_4 = 0x7f02000c;
    public static final int color_circle_5 = 0x7f02000d;
    public static final int color_circle_6 = 0x7f02000e;
    public static final int color_circle_7 = 0x7f02000f;
    public static final int color_circle_8 = 0x7f020010;
    public static final int color_circle_9 = 0x7f020011;
    /**
     * The com_facebook_ constants run without a gap from 0x7f020012 to 0x7f020028. They resume at
     * 0x7f020029 on the line after the one entry that breaks the sequence.
     */
    public static final int com_facebook_button_blue = 0x7f020012;
    public static final int com_facebook_button_blue_focused = 0x7f020013;
    public static final int com_facebook_button_blue_normal = 0x7f020014;
    public static final int com_facebook_button_blue_pressed = 0x7f020015;
    public static final int com_facebook_button_check = 0x7f020016;
    public static final int com_facebook_button_check_off = 0x7f020017;
    public static final int com_facebook_button_check_on = 0x7f020018;
    public static final int com_facebook_button_grey_focused = 0x7f020019;
    public static final int com_facebook_button_grey_normal = 0x7f02001a;
    public static final int com_facebook_button_grey_pressed = 0x7f02001b;
    public static final int com_facebook_button_like = 0x7f02001c;
    public static final int com_facebook_button_like_background = 0x7f02001d;
    public static final int com_facebook_button_like_background_selected = 0x7f02001e;
    public static final int com_facebook_button_like_icon = 0x7f02001f;
    public static final int com_facebook_button_like_icon_selected = 0x7f020020;
    public static final int com_facebook_button_like_pressed = 0x7f020021;
    public static final int com_facebook_button_like_selected = 0x7f020022;
    public static final int com_facebook_close = 0x7f020023;
    public static final int com_facebook_inverse_icon = 0x7f020024;
    public static final int com_facebook_list_divider = 0x7f020025;
    public static final int com_facebook_list_section_header_background = 0x7f020026;
    public static final int com_facebook_loginbutton_silver = 0x7f020027;
    public static final int com_facebook_logo = 0x7f020028;
    /**
     * This is the one declaration out of value order. It holds 0x7f0200ef, the largest value in
     * the class, while its neighbours hold 0x7f020028 and 0x7f020029. Code that treats the
     * com_facebook_picker_ constants as one contiguous range, or that takes declaration order as
     * value order, would miss this field.
     */
    public static final int com_facebook_picker_default_separator_color = 0x7f0200ef;
    /**
     * From here to the last field the values again rise by exactly one per line, from 0x7f020029
     * to 0x7f0200ee.
     */
    public static final int com_facebook_picker_item_background = 0x7f020029;
    public static final int com_facebook_picker_list_focused = 0x7f02002a;
    public static final int com_facebook_picker_list_longpressed = 0x7f02002b;
    public static final int com_facebook_picker_list_pressed = 0x7f02002c;
    public static final int com_facebook_picker_list_selector = 0x7f02002d;
    public static final int com_facebook_picker_list_selector_background_transition = 0x7f02002e;
    public static final int com_facebook_picker_list_selector_disabled = 0x7f02002f;
    public static final int com_facebook_picker_magnifier = 0x7f020030;
    public static final int com_facebook_picker_top_button = 0x7f020031;
    public static final int com_facebook_place_default_icon = 0x7f020032;
    public static final int com_facebook_profile_default_icon = 0x7f020033;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f020034;
    public static final int com_facebook_profile_picture_blank_square = 0x7f020035;
    public static final int com_facebook_tooltip_black_background = 0x7f020036;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f020037;
    public static final int com_facebook_tooltip_black_topnub = 0x7f020038;
    public static final int com_facebook_tooltip_black_xout = 0x7f020039;
    public static final int com_facebook_tooltip_blue_background = 0x7f02003a;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f02003b;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f02003c;
    public static final int com_facebook_tooltip_blue_xout = 0x7f02003d;
    public static final int com_facebook_top_background = 0x7f02003e;
    public static final int com_facebook_top_button = 0x7f02003f;
    public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f020040;
    /**
     * Dark and light forms are not adjacent in value because the values follow alphabetical
     * declaration order. common_signin_btn_icon_dark is 0x7f020043 and
     * common_signin_btn_icon_light is 0x7f02004a, seven apart. The twelve icon forms fill
     * 0x7f020043 to 0x7f02004e, and the twelve text forms follow at 0x7f02004f to 0x7f02005a.
     */
    public static final int common_full_open_on_phone = 0x7f020041;
    public static final int common_ic_googleplayservices = 0x7f020042;
    public static final int common_signin_btn_icon_dark = 0x7f020043;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f020044;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020045;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020046;
    public static final int common_signin_btn_icon_disabled_light = 0x7f020047;
    public static final int common_signin_btn_icon_focus_dark = 0x7f020048;
    public static final int common_signin_btn_icon_focus_light = 0x7f020049;
    public static final int common_signin_btn_icon_light = 0x7f02004a;
    public static final int common_signin_btn_icon_normal_dark = 0x7f02004b;
    public static final int common_signin_btn_icon_normal_light = 0x7f02004c;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f02004d;
    public static final int common_signin_btn_icon_pressed_light = 0x7f02004e;
    public static final int common_signin_btn_text_dark = 0x7f02004f;
    public static final int common_signin_btn_text_disabled_dark = 0x7f020050;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020051;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f020052;
    public static final int common_signin_btn_text_disabled_light = 0x7f020053;
    public static final int common_signin_btn_text_focus_dark = 0x7f020054;
    public static final int common_signin_btn_text_focus_light = 0x7f020055;
    public static final int common_signin_btn_text_light = 0x7f020056;
    public static final int common_signin_btn_text_normal_dark = 0x7f020057;
    public static final int common_signin_btn_text_normal_light = 0x7f020058;
    public static final int common_signin_btn_text_pressed_dark = 0x7f020059;
    public static final int common_signin_btn_text_pressed_light = 0x7f02005a;
    public static final int down_shadow = 0x7f02005b;
    public static final int follow_off = 0x7f02005c;
    public static final int follow_on = 0x7f02005d;
    public static final int following_check = 0x7f02005e;
    public static final int home_up_indicator = 0x7f02005f;
    /**
     * The 47 ic_action_ constants fill 0x7f020060 through 0x7f02008e with no other names mixed in.
     */
    public static final int ic_action_action_account_box = 0x7f020060;
    public static final int ic_action_action_bar_icon = 0x7f020061;
    /**
     * Names that differ only by a trailing _s are not a fixed distance apart.
     * ic_action_action_favorite and ic_action_action_favorite_s differ by 1 (0x7f020062,
     * 0x7f020063). ic_action_social_group and ic_action_social_group_s differ by 2 (0x7f02007e,
     * 0x7f020080), and ic_action_social_person and ic_action_social_person_s differ by 3
     * (0x7f020085, 0x7f020088). Each form must be named directly rather than reached by an offset.
     */
    public static final int ic_action_action_favorite = 0x7f020062;
    public static final int ic_action_action_favorite_s = 0x7f020063;
    public static final int ic_action_action_list = 0x7f020064;
    public static final int ic_action_action_pageview = 0x7f020065;
    public static final int ic_action_action_reorder = 0x7f020066;
    public static final int ic_action_action_search = 0x7f020067;
    public static final int ic_action_action_settings_remote = 0x7f020068;
    public static final int ic_action_action_toc = 0x7f020069;
    public static final int ic_action_av_videocam = 0x7f02006a;
    public static final int ic_action_av_videocam_on = 0x7f02006b;
    public static final int ic_action_communication_messenger = 0x7f02006c;
    public static final int ic_action_communication_messenger_s = 0x7f02006d;
    public static final int ic_action_device_storage = 0x7f02006e;
    public static final int ic_action_echo = 0x7f02006f;
    public static final int ic_action_hardware_cast = 0x7f020070;
    public static final int ic_action_hardware_keyboard_control = 0x7f020071;
    /**
     * Each _off/_on pair in this class has its _on value exactly one above its _off value. The
     * pairs are ic_action_ic_categories, ic_action_ic_top, ic_social_notifications and follow;
     * here 0x7f020072 is followed by 0x7f020073. This is only a property of the listed numbers,
     * and code that relies on it stops working if either value in a pair is changed alone.
     */
    public static final int ic_action_ic_categories_off = 0x7f020072;
    public static final int ic_action_ic_categories_on = 0x7f020073;
    public static final int ic_action_ic_top_off = 0x7f020074;
    public static final int ic_action_ic_top_on = 0x7f020075;
    public static final int ic_action_image_dehaze = 0x7f020076;
    public static final int ic_action_image_navigate_before = 0x7f020077;
    public static final int ic_action_image_navigate_next = 0x7f020078;
    public static final int ic_action_like = 0x7f020079;
    public static final int ic_action_navigation_arrow_back = 0x7f02007a;
    public static final int ic_action_navigation_chevron_right = 0x7f02007b;
    public static final int ic_action_navigation_close = 0x7f02007c;
    public static final int ic_action_navigation_menu = 0x7f02007d;
    public static final int ic_action_social_group = 0x7f02007e;
    public static final int ic_action_social_group_add = 0x7f02007f;
    public static final int ic_action_social_group_s = 0x7f020080;
    public static final int ic_action_social_notifications = 0x7f020081;
    public static final int ic_action_social_notifications_s = 0x7f020082;
    public static final int ic_action_social_people = 0x7f020083;
    public static final int ic_action_social_people_outline = 0x7f020084;
    public static final int ic_action_social_person = 0x7f020085;
    public static final int ic_action_social_person_add = 0x7f020086;
    public static final int ic_action_social_person_outline = 0x7f020087;
    public static final int ic_action_social_person_s = 0x7f020088;
    public static final int ic_action_social_public = 0x7f020089;
    public static final int ic_action_social_public_s = 0x7f02008a;
    public static final int ic_action_social_share = 0x7f02008b;
    public static final int ic_action_toggle_check_box = 0x7f02008c;
    public static final int ic_action_visibility = 0x7f02008d;
    public static final int ic_action_visibility_off = 0x7f02008e;
    /**
     * The 64 ic_ constants without the ic_action_ prefix start here at 0x7f02008f and run through
     * ic_twitter_icon at 0x7f0200ce.
     */
    public static final int ic_alert_error = 0x7f02008f;
    public static final int ic_av_mic = 0x7f020090;
    public static final int ic_av_moff = 0x7f020091;
    public static final int ic_av_play_arrow = 0x7f020092;
    public static final int ic_av_play_circle_fill = 0x7f020093;
    public static final int ic_av_stop = 0x7f020094;
    public static final int ic_av_video_collection = 0x7f020095;
    public static final int ic_av_videocam = 0x7f020096;
    public static final int ic_av_volume_off = 0x7f020097;
    public static final int ic_av_volume_up = 0x7f020098;
    public static final int ic_communication_voicemail = 0x7f020099;
    public static final int ic_content_clear = 0x7f02009a;
    public static final int ic_content_clear_big = 0x7f02009b;
    public static final int ic_content_report = 0x7f02009c;
    public static final int ic_content_send = 0x7f02009d;
    public static final int ic_content_text_format = 0x7f02009e;
    public static final int ic_dirty = 0x7f02009f;
    public static final int ic_echo = 0x7f0200a0;
    public static final int ic_email = 0x7f0200a1;
    public static final int ic_facebook = 0x7f0200a2;
    public static final int ic_facebook_icon = 0x7f0200a3;
    public static final int ic_google = 0x7f0200a4;
    public static final int ic_google_plus_icon = 0x7f0200a5;
    public static final int ic_group = 0x7f0200a6;
    /**
     * Similar names are separate constants. ic_ic_action_account_box is 0x7f0200a7 while
     * ic_action_action_account_box is 0x7f020060, 71 apart, so mixing them up selects a different
     * entry. The same holds for ic_echo (0x7f0200a0) and ic_action_echo (0x7f02006f).
     */
    public static final int ic_ic_action_account_box = 0x7f0200a7;
    public static final int ic_ic_add_button = 0x7f0200a8;
    public static final int ic_ic_play = 0x7f0200a9;
    public static final int ic_ic_preview = 0x7f0200aa;
    public static final int ic_ic_rec = 0x7f0200ab;
    public static final int ic_ic_rec_d = 0x7f0200ac;
    public static final int ic_ic_stop = 0x7f0200ad;
    public static final int ic_image_brush = 0x7f0200ae;
    public static final int ic_image_camera_alt = 0x7f0200af;
    public static final int ic_image_collections = 0x7f0200b0;
    public static final int ic_image_edit = 0x7f0200b1;
    public static final int ic_image_photo = 0x7f0200b2;
    public static final int ic_image_photo_camera = 0x7f0200b3;
    public static final int ic_image_photo_library = 0x7f0200b4;
    public static final int ic_image_portrait = 0x7f0200b5;
    public static final int ic_launcher = 0x7f0200b6;
    public static final int ic_load_more = 0x7f0200b7;
    public static final int ic_logo = 0x7f0200b8;
    public static final int ic_logout = 0x7f0200b9;
    public static final int ic_navigation_cancel = 0x7f0200ba;
    public static final int ic_navigation_check = 0x7f0200bb;
    public static final int ic_navigation_close = 0x7f0200bc;
    public static final int ic_navigation_exit = 0x7f0200bd;
    /**
     * The four ic_plusone_ values follow the alphabetical order medium, small, standard, tall,
     * from 0x7f0200be to 0x7f0200c1.
     */
    public static final int ic_plusone_medium_off_client = 0x7f0200be;
    public static final int ic_plusone_small_off_client = 0x7f0200bf;
    public static final int ic_plusone_standard_off_client = 0x7f0200c0;
    public static final int ic_plusone_tall_off_client = 0x7f0200c1;
    public static final int ic_search_explained = 0x7f0200c2;
    public static final int ic_share = 0x7f0200c3;
    public static final int ic_social_group = 0x7f0200c4;
    public static final int ic_social_group_add = 0x7f0200c5;
    public static final int ic_social_notifications_off = 0x7f0200c6;
    public static final int ic_social_notifications_on = 0x7f0200c7;
    public static final int ic_social_person_add = 0x7f0200c8;
    public static final int ic_social_share = 0x7f0200c9;
    public static final int ic_splash = 0x7f0200ca;
    public static final int ic_stat_logo_simple = 0x7f0200cb;
    public static final int ic_toggle_star = 0x7f0200cc;
    public static final int ic_twitter = 0x7f0200cd;
    public static final int ic_twitter_icon = 0x7f0200ce;
    public static final int image_border = 0x7f0200cf;
    public static final int image_loading = 0x7f0200d0;
    public static final int left_shadow = 0x7f0200d1;
    public static final int my_uploads_icon = 0x7f0200d2;
    public static final int my_vocas_background = 0x7f0200d3;
    public static final int my_vocas_icon = 0x7f0200d4;
    public static final int notification_icon = 0x7f0200d5;
    public static final int notification_large_icon = 0x7f0200d6;
    public static final int play_button = 0x7f0200d7;
    public static final int powered_by_google_dark = 0x7f0200d8;
    public static final int powered_by_google_light = 0x7f0200d9;
    /**
     * The six recorder_ constants are contiguous, from 0x7f0200da to 0x7f0200df. Each _start form
     * sits one above the name it extends, for example recorder_background_start at 0x7f0200db.
     */
    public static final int recorder_background = 0x7f0200da;
    public static final int recorder_background_start = 0x7f0200db;
    public static final int recorder_background_transition = 0x7f0200dc;
    public static final int recorder_visualization_background_transition = 0x7f0200dd;
    public static final int recorder_visualizer_background = 0x7f0200de;
    public static final int recorder_visualizer_background_start = 0x7f0200df;
    public static final int right_shadow = 0x7f0200e0;
    public static final int simple_border = 0x7f0200e1;
    /**
     * The five tab_bar_background constants run from 0x7f0200e2 to 0x7f0200e6 in alphabetical
     * order of their endings.
     */
    public static final int tab_bar_background = 0x7f0200e2;
    public static final int tab_bar_background_pressed = 0x7f0200e3;
    public static final int tab_bar_background_selected = 0x7f0200e4;
    public static final int tab_bar_background_selected_pressed = 0x7f0200e5;
    public static final int tab_bar_background_selected_text = 0x7f0200e6;
    public static final int text_input = 0x7f0200e7;
    public static final int top_icon = 0x7f0200e8;
    public static final int up_shadow = 0x7f0200e9;
    public static final int voca_button = 0x7f0200ea;
    public static final int voca_echo_item = 0x7f0200eb;
    public static final int voca_item = 0x7f0200ec;
    public static final int welcome = 0x7f0200ed;
    /**
     * This field holds 0x7f0200ee, the last value in declaration order. The class maximum of
     * 0x7f0200ef belongs to com_facebook_picker_default_separator_color, so the last field and the
     * largest value are different constants.
     */
    public static final int welcome_background = 0x7f0200ee;
}
