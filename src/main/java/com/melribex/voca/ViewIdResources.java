/*
 * Maps 162 names to distinct int constants. Each value has 0x7f0e in its upper 16 bits, and the
 * low halves cover 0x0000 to 0x00a1 with each value used once. Declarations are mostly
 * alphabetical but do not follow value order, so no field's value follows from its position. As
 * with any static final int set from a constant expression, readers get the number copied in at
 * compile time and must be recompiled after a change.
 */
package com.melribex.voca;

public final class ViewIdResources {  
         
    /**
     * The smallest value is none at 0x7f0e0000 and the largest is open_drawer at 0x7f0e00a1, both
     * further down. This first field is 0x7f0e0002, so it does not mark either end of the range.
     */
    public static final int adjust_height = 0x7f0e0002;
    public static final int adjust_width = 0x7f0e0003;
    public static final int action_button = 0x7f0e0035;
    public static final int book_now = 0x7f0e0011;
    public static final int bottom = 0x7f0e001b;
    public static final int box_count = 0x7f0e0018;
    public static final int buy_now = 0x7f0e0012;
    public static final int buy_with_google = 0x7f0e0013;
    public static final int buyButton = 0x7f0e000d;
    public static final int button = 0x7f0e0019;
    public static final int button_choose_from_gallery = 0x7f0e0072;
    public static final int button_take_a_pic = 0x7f0e0071;
    /**
     * Several cancel-like constants hold distinct values: cancel 0x7f0e0085,
     * colorpicker_cancel_button 0x7f0e007f, create_category_cancel_button 0x7f0e0083 and
     * createclip_cancel_button 0x7f0e008e. A comparison against one matches only that one, so code
     * handling all of them must list each.
     */
    public static final int cancel = 0x7f0e0085;
    public static final int categories_listview = 0x7f0e006f;
    public static final int category_clipsCount_textView = 0x7f0e004c;
    /**
     * The category_ values are not contiguous. category_container is 0x7f0e0047 and
     * category_color_circle is 0x7f0e0049, with group_item_container taking 0x7f0e0048 between
     * them.
     */
    public static final int category_color_circle = 0x7f0e0049;
    public static final int category_container = 0x7f0e0047;
    public static final int category_creator_textView = 0x7f0e004b;
    public static final int category_name_textView = 0x7f0e004a;
    public static final int category_timestamp_textView = 0x7f0e004d;
    public static final int center = 0x7f0e001e;
    public static final int check_again = 0x7f0e0041;
    public static final int choose_category_button = 0x7f0e008b;
    public static final int choose_pic_textview = 0x7f0e0070;
    public static final int classic = 0x7f0e0015;                
    /**
     * The six clip_ constants fill 0x7f0e004f to 0x7f0e0054 without gaps, but not in declaration
     * order. clip_name_textView is 0x7f0e0052, while clip_thumb_image_view, declared later, is
     * 0x7f0e0050.
     */
    public static final int clip_item_container = 0x7f0e004f;
    public static final int clip_name_textView = 0x7f0e0052;
    public static final int clip_report_button = 0x7f0e0051;
    public static final int clip_thumb_image_view = 0x7f0e0050;
    public static final int clip_timestamp_textView = 0x7f0e0054;
    public static final int clip_uploader_textView = 0x7f0e0053;
    public static final int clips_container = 0x7f0e0024;
    public static final int clips_listview = 0x7f0e0025;
    public static final int colorpicker_cancel_button = 0x7f0e007f;
    /**
     * The 25 com_facebook_ constants cover 0x7f0e0055 to 0x7f0e006e except 0x7f0e0064, which
     * belongs to picker_subtitle. A range check over that span would also match picker_subtitle.
     */
    public static final int com_facebook_body_frame = 0x7f0e0067;
    public static final int com_facebook_button_xout = 0x7f0e0069;
    public static final int com_facebook_login_activity_progress_bar = 0x7f0e0057;
    public static final int com_facebook_picker_activity_circle = 0x7f0e0056;
    public static final int com_facebook_picker_checkbox = 0x7f0e0059;
    public static final int com_facebook_picker_checkbox_stub = 0x7f0e005d;
    public static final int com_facebook_picker_divider = 0x7f0e0061;
    public static final int com_facebook_picker_done_button = 0x7f0e0060;
    public static final int com_facebook_picker_image = 0x7f0e005a;
    public static final int com_facebook_picker_list_section_header = 0x7f0e005e;
    public static final int com_facebook_picker_list_view = 0x7f0e0055;
    public static final int com_facebook_picker_profile_pic_stub = 0x7f0e005b;
    public static final int com_facebook_picker_row_activity_circle = 0x7f0e0058;
    public static final int com_facebook_picker_search_text = 0x7f0e0066;
    public static final int com_facebook_picker_title = 0x7f0e005c;
    public static final int com_facebook_picker_title_bar = 0x7f0e0063;
    public static final int com_facebook_picker_title_bar_stub = 0x7f0e0062;
    public static final int com_facebook_picker_top_bar = 0x7f0e005f;
    public static final int com_facebook_search_bar_view = 0x7f0e0065;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0e006b;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0e006a;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0e0068;
    public static final int com_facebook_usersettingsfragment_login_button = 0x7f0e006e;
    public static final int com_facebook_usersettingsfragment_logo_image = 0x7f0e006c;
    public static final int com_facebook_usersettingsfragment_profile_name = 0x7f0e006d;
    public static final int comments_textview = 0x7f0e009d;
    public static final int create_category_cancel_button = 0x7f0e0083;
    public static final int create_category_color_picker = 0x7f0e0082;
    public static final int create_category_creator_name_textview = 0x7f0e0081;
    public static final int create_category_ok_button = 0x7f0e0084;
    public static final int create_category_title_textview = 0x7f0e0080;
    public static final int create_clip_title_textview = 0x7f0e008c;
    public static final int create_clip_uploader_name_textview = 0x7f0e008d;
    public static final int createclip_cancel_button = 0x7f0e008e;
    public static final int createclip_image_button = 0x7f0e0088;
    public static final int createclip_ok_button = 0x7f0e008f;
    public static final int createclip_pic_container_layout = 0x7f0e0089;
    public static final int createclip_pic_imageview = 0x7f0e008a;
    public static final int delete_button = 0x7f0e004e;
    public static final int detail = 0x7f0e0097;
    public static final int dirty_text = 0x7f0e009c;
    public static final int donate_with_google = 0x7f0e0014;
    public static final int drawer_container_layout = 0x7f0e0090;
    public static final int drawer_frame = 0x7f0e0026;
    public static final int drawer_layout = 0x7f0e0023;
    public static final int draweritem_image = 0x7f0e0092;
    public static final int draweritem_textview = 0x7f0e0093;
    public static final int edittext_action_login = 0x7f0e0034;
    public static final int email_edit_text = 0x7f0e003f;
    public static final int error_details_sent_text_view = 0x7f0e0095;
    public static final int error_title_text_view = 0x7f0e0094;
    public static final int forgot_button = 0x7f0e0037;
    public static final int grayscale = 0x7f0e0016;
    public static final int group_item_container = 0x7f0e0048;
    /**
     * help_container_n equals help_container_1 + (n - 1) only for n up to 5. For n = 6 that sum
     * gives 0x7f0e002c, which is welcome_logo, while help_container_6 is 0x7f0e002f and
     * help_container_7 is 0x7f0e002d. privacy_policy_agree_textview holds 0x7f0e002e between those
     * two.
     */
    public static final int help_container_1 = 0x7f0e0027;
    public static final int help_container_2 = 0x7f0e0028;
    public static final int help_container_3 = 0x7f0e0029;
    public static final int help_container_4 = 0x7f0e002a;
    public static final int help_container_5 = 0x7f0e002b;
    public static final int help_container_6 = 0x7f0e002f;
    public static final int help_container_7 = 0x7f0e002d;
    public static final int holo_dark = 0x7f0e0008;
    public static final int holo_light = 0x7f0e0009;
    public static final int hybrid = 0x7f0e0004;
    public static final int inline = 0x7f0e001c;
    public static final int left = 0x7f0e001f;
    public static final int large = 0x7f0e0021;
    public static final int left_drawer = 0x7f0e0091;
    public static final int login_form = 0x7f0e0031;
    public static final int match_parent = 0x7f0e000f;
    public static final int monochrome = 0x7f0e0017;
    public static final int my_voca_clips_listview = 0x7f0e0096;
    public static final int none = 0x7f0e0000;
    public static final int normal = 0x7f0e0005;
    public static final int npe_logo = 0x7f0e0030;
    /**
     * ok is 0x7f0e0086, separate from create_category_ok_button (0x7f0e0084) and
     * createclip_ok_button (0x7f0e008f).
     */
    public static final int ok = 0x7f0e0086;
    /**
     * This is the largest value in the class, so 0x7f0e00a2 is the first unused value above the
     * range.
     */
    public static final int open_drawer = 0x7f0e00a1;
    public static final int pager = 0x7f0e0038;
    public static final int password = 0x7f0e0033;
    public static final int password_edit_text = 0x7f0e0040;
    public static final int picker_subtitle = 0x7f0e0064;
    public static final int production = 0x7f0e000a;
    public static final int privacy_policy_agree_textview = 0x7f0e002e;
    public static final int play = 0x7f0e003b;
    public static final int record = 0x7f0e003c;
    public static final int release_textview = 0x7f0e0046;
    public static final int remind = 0x7f0e0087;
    public static final int right = 0x7f0e0020;
    public static final int sandbox = 0x7f0e000b;
    public static final int satellite = 0x7f0e0006;
    public static final int search_button = 0x7f0e00a0;
    public static final int selectionDetails = 0x7f0e000e;
    public static final int send_email_again = 0x7f0e0042;
    public static final int share = 0x7f0e003d;
    public static final int signup_button = 0x7f0e0036;
    public static final int signup_form = 0x7f0e003e;
    public static final int sign_in_different_method = 0x7f0e0043;
    public static final int slide = 0x7f0e0001;
    public static final int small = 0x7f0e0022;
    public static final int standard = 0x7f0e001a;
    public static final int strict_sandbox = 0x7f0e000c;
    public static final int tab_dirty_icon = 0x7f0e009b;
    public static final int tab_icon = 0x7f0e0099;
    public static final int tab_item = 0x7f0e0098;
    public static final int tab_text = 0x7f0e009a;
    public static final int terrain = 0x7f0e0007;
    public static final int text = 0x7f0e009f;
    public static final int thumb_imageview = 0x7f0e003a;
    public static final int top = 0x7f0e001d;
    public static final int username = 0x7f0e0032;
    public static final int video_view = 0x7f0e0039;
    public static final int visualizer_player_line1 = 0x7f0e0073;
    public static final int visualizer_player_line2 = 0x7f0e0074;
    public static final int visualizer_player_line3 = 0x7f0e0075;
    public static final int visualizer_player_line4 = 0x7f0e0076;
    public static final int visualizer_player_line5 = 0x7f0e0077;
    public static final int visualizer_player_line6 = 0x7f0e0078;
    public static final int visualizer_player_line7 = 0x7f0e0079;
    public static final int visualizer_player_line8 = 0x7f0e007a;
    public static final int visualizer_player_line9 = 0x7f0e007b;
    public static final int visualizer_player_line10 = 0x7f0e007c;
    public static final int visualizer_player_line11 = 0x7f0e007d;
    public static final int visualizer_player_line12 = 0x7f0e007e;
    public static final int voca_toast_layout = 0x7f0e009e;
    public static final int welcome_container = 0x7f0e0045;
    public static final int welcome_logo = 0x7f0e002c;
    public static final int welcome_spacer = 0x7f0e0044;
    public static final int wrap_content = 0x7f0e0010;
}
