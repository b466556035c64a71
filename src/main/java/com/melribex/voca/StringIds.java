/*
 * Maps string resource names to the int IDs used to fetch their text, for example through
 * Context.getString or Resources.getString. All 249 IDs share the 0x7f0b high half, and the low
 * half is a gap-free entry index from 0x00 to 0xf8 handed out in ASCII order of the names. Each
 * index is a position in the string table packaged with the app, so these numbers and that table
 * have to change together; asking Resources for an ID with no matching entry throws
 * Resources.NotFoundException. The fields are compile-time constants, so callers compiled against
 * them keep their own copies of each number.
 */
package com.melribex.voca;

/**
 * Declared final with only static members; the fields are constant variables, so they can serve as
 * case labels in a switch over resource IDs and are folded into any expression that uses them.
 */
public final class StringIds {
    /**
     * Names starting with an underscore sort ahead of every lowercase name, because underscore
     * 0x5F precedes a at 0x61 in ASCII, so _111234100 takes index 0.
     */
    public static final int _111234100=0x7f0b0000;
    public static final int _111234101=0x7f0b0001;
    public static final int _111234102=0x7f0b0002;
    public static final int _111234103=0x7f0b0003;
    public static final int _111234104=0x7f0b0004;
    public static final int _111234105=0x7f0b0005;
    public static final int _111234106=0x7f0b0006;
    public static final int _111234107=0x7f0b0007;
    public static final int _111234108=0x7f0b0008;
    public static final int _111234109=0x7f0b0009;
    public static final int _111234110=0x7f0b000a;
    /**
     * The name numbers jump from 111234110 to 111234120, yet the IDs continue from 0x0a to 0x0b,
     * since indexes count entries and ignore what the names contain.
     */
    public static final int _111234120=0x7f0b000b;
    public static final int _111234121=0x7f0b000c;
    public static final int _111234122=0x7f0b000d;
    public static final int _111234123=0x7f0b000e;
    public static final int _111234124=0x7f0b000f;
    public static final int _111234125=0x7f0b0010;
    public static final int _111234126=0x7f0b0011;
    public static final int _111234127=0x7f0b0012;
    public static final int _111234128=0x7f0b0013;
    public static final int _111234129=0x7f0b0014;
    public static final int _111234130=0x7f0b0015;
    public static final int _111234131=0x7f0b0016;
    public static final int _111234132=0x7f0b0017;
    public static final int _111234133=0x7f0b0018;
    public static final int _111234134=0x7f0b0019;
    public static final int _111234135=0x7f0b001a;
    public static final int _111234136=0x7f0b001b;
    public static final int _111234137=0x7f0b001c;
    public static final int _111234138=0x7f0b001d;
    /**
     * _111234139 ends the underscore block at index 0x1e = 30; its 31 entries are the 11 names
     * from 100 to 110 plus the 20 from 120 to 139.
     */
    public static final int _111234139=0x7f0b001e;
    /**
     * accept is the first lowercase name and takes the next index, 0x1f = 31. Under this gap-free
     * sorted numbering, adding a string whose name sorts earlier would move accept and every later
     * entry up by one.
     */
    public static final int accept=0x7f0b001f;
    /**
     * adbuddiz_add_unit_id precedes add_category because b sorts before d at the third character,
     * not because of length or meaning.
     */
    public static final int adbuddiz_add_unit_id=0x7f0b0020;
    public static final int add_category=0x7f0b0021;
    public static final int add_video=0x7f0b0022;
    public static final int admob_add_unit_id=0x7f0b0023;
    public static final int app_facebook_url=0x7f0b0024;
    public static final int app_facebook_web_url=0x7f0b0025;
    public static final int app_image=0x7f0b0026;
    /**
     * app_name holds only the position 0x27 = 39 in the string table, not the text itself; the
     * text comes from a lookup with this ID.
     */
    public static final int app_name=0x7f0b0027;
    public static final int app_support_email=0x7f0b0028;
    public static final int by_signing_up_you_agree=0x7f0b0029;
    public static final int by_x=0x7f0b002a;
    public static final int camera=0x7f0b002b;
    public static final int cant_be_undone=0x7f0b002c;
    public static final int cant_signin_network_unavailable=0x7f0b002d;
    public static final int cant_upload_that_length=0x7f0b002e;
    public static final int cant_upload_that_type=0x7f0b002f;
    public static final int cant_voca_network_down=0x7f0b0030;
    public static final int categories=0x7f0b0031;
    /**
     * categories at 0x31 precedes category_x_created at 0x32 because i sorts before y at the
     * eighth character.
     */
    public static final int category_x_created=0x7f0b0032;
    public static final int category_x_deleted=0x7f0b0033;
    public static final int check_again=0x7f0b0034;
    public static final int choose_video=0x7f0b0035;
    public static final int choose_video_to_upload=0x7f0b0036;
    public static final int click_to_send_email_again=0x7f0b0037;
    public static final int clip_x_uploaded=0x7f0b0038;
    /**
     * clips_x follows clip_x_uploaded because underscore sorts before s, the same rule that put
     * the underscore-prefixed names first.
     */
    public static final int clips_x=0x7f0b0039;
    /**
     * The com_facebook_ block runs from 0x3a to 0x56, 29 entries, and is numbered in the same
     * sequence as the other names rather than in a range of its own.
     */
    public static final int com_facebook_choose_friends=0x7f0b003a;
    public static final int com_facebook_dialogloginactivity_ok_button=0x7f0b003b;
    public static final int com_facebook_image_download_unknown_error=0x7f0b003c;
    public static final int com_facebook_internet_permission_error_message=0x7f0b003d;
    public static final int com_facebook_internet_permission_error_title=0x7f0b003e;
    public static final int com_facebook_like_button_liked=0x7f0b003f;
    public static final int com_facebook_like_button_not_liked=0x7f0b0040;
    public static final int com_facebook_loading=0x7f0b0041;
    public static final int com_facebook_loginview_cancel_action=0x7f0b0042;
    public static final int com_facebook_loginview_log_in_button=0x7f0b0043;
    public static final int com_facebook_loginview_log_out_action=0x7f0b0044;
    public static final int com_facebook_loginview_log_out_button=0x7f0b0045;
    public static final int com_facebook_loginview_logged_in_as=0x7f0b0046;
    public static final int com_facebook_loginview_logged_in_using_facebook=0x7f0b0047;
    public static final int com_facebook_logo_content_description=0x7f0b0048;
    public static final int com_facebook_nearby=0x7f0b0049;
    public static final int com_facebook_picker_done_button_text=0x7f0b004a;
    public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f0b004b;
    public static final int com_facebook_placepicker_subtitle_format=0x7f0b004c;
    public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f0b004d;
    public static final int com_facebook_requesterror_password_changed=0x7f0b004e;
    public static final int com_facebook_requesterror_permissions=0x7f0b004f;
    public static final int com_facebook_requesterror_reconnect=0x7f0b0050;
    public static final int com_facebook_requesterror_relogin=0x7f0b0051;
    public static final int com_facebook_requesterror_web_login=0x7f0b0052;
    public static final int com_facebook_tooltip_default=0x7f0b0053;
    public static final int com_facebook_usersettingsfragment_log_in_button=0x7f0b0054;
    public static final int com_facebook_usersettingsfragment_logged_in=0x7f0b0055;
    public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f0b0056;
    /**
     * coming_soon follows the whole com_facebook_ block because com_ has an underscore at its
     * fourth character where coming_soon has i, and underscore sorts lower.
     */
    public static final int coming_soon=0x7f0b0057;
    /**
     * The common_ names run from 0x58 to 0x76; commono_google_play_services_api_unavailable_text
     * comes last among them because o sorts after underscore at the seventh character.
     */
    public static final int common_android_wear_notification_needs_update_text=0x7f0b0058;
    public static final int common_android_wear_update_text=0x7f0b0059;
    public static final int common_android_wear_update_title=0x7f0b005a;
    public static final int common_google_play_services_enable_button=0x7f0b005b;
    public static final int common_google_play_services_enable_text=0x7f0b005c;
    public static final int common_google_play_services_enable_title=0x7f0b005d;
    public static final int common_google_play_services_error_notification_requested_by_msg=0x7f0b005e;
    public static final int common_google_play_services_install_button=0x7f0b005f;
    public static final int common_google_play_services_install_text_phone=0x7f0b0060;
    public static final int common_google_play_services_install_text_tablet=0x7f0b0061;
    public static final int common_google_play_services_install_title=0x7f0b0062;
    public static final int common_google_play_services_invalid_account_text=0x7f0b0063;
    public static final int common_google_play_services_invalid_account_title=0x7f0b0064;
    public static final int common_google_play_services_needs_enabling_title=0x7f0b0065;
    public static final int common_google_play_services_network_error_text=0x7f0b0066;
    public static final int common_google_play_services_network_error_title=0x7f0b0067;
    public static final int common_google_play_services_notification_needs_installation_title=0x7f0b0068;
    public static final int common_google_play_services_notification_needs_update_title=0x7f0b0069;
    public static final int common_google_play_services_notification_ticker=0x7f0b006a;
    public static final int common_google_play_services_sign_in_failed_text=0x7f0b006b;
    public static final int common_google_play_services_sign_in_failed_title=0x7f0b006c;
    public static final int common_google_play_services_unknown_issue=0x7f0b006d;
    public static final int common_google_play_services_unsupported_text=0x7f0b006e;
    public static final int common_google_play_services_unsupported_title=0x7f0b006f;
    public static final int common_google_play_services_update_button=0x7f0b0070;
    public static final int common_google_play_services_update_text=0x7f0b0071;
    public static final int common_google_play_services_update_title=0x7f0b0072;
    public static final int common_open_on_phone=0x7f0b0073;
    public static final int common_signin_button_text=0x7f0b0074;
    public static final int common_signin_button_text_long=0x7f0b0075;
    public static final int commono_google_play_services_api_unavailable_text=0x7f0b0076;
    /**
     * community at 0x77 comes after commono_ because u sorts after o at the fifth character.
     */
    public static final int community=0x7f0b0077;
    /**
     * create_calendar_message precedes create_calendar_title since m sorts before t, and both
     * precede create_category because l sorts before t at the tenth character.
     */
    public static final int create_calendar_message=0x7f0b0078;
    public static final int create_calendar_title=0x7f0b0079;
    public static final int create_category=0x7f0b007a;
    public static final int decline=0x7f0b007b;
    public static final int delete_category=0x7f0b007c;
    public static final int delete_clip=0x7f0b007d;
    public static final int delete_voca=0x7f0b007e;
    public static final int description=0x7f0b007f;
    public static final int downloading_please_wait=0x7f0b0080;
    public static final int email_not_verified_error=0x7f0b0081;
    /**
     * A name that only adds a suffix, as email_not_verified_error_extended does, sorts directly
     * after its stem here: 0x81 then 0x82.
     */
    public static final int email_not_verified_error_extended=0x7f0b0082;
    public static final int email_still_not_verified_error=0x7f0b0083;
    public static final int email_verification_sent=0x7f0b0084;
    public static final int enter_label=0x7f0b0085;
    public static final int enter_your_name=0x7f0b0086;
    public static final int error_blank_email=0x7f0b0087;
    public static final int error_blank_nickname=0x7f0b0088;
    public static final int error_blank_password=0x7f0b0089;
    public static final int error_blank_profile_pic=0x7f0b008a;
    public static final int error_details_sent=0x7f0b008b;
    public static final int error_end=0x7f0b008c;
    public static final int error_intro=0x7f0b008d;
    public static final int error_join=0x7f0b008e;
    public static final int error_mismatched_passwords=0x7f0b008f;
    public static final int error_please_contact=0x7f0b0090;
    public static final int error_title=0x7f0b0091;
    /**
     * facebook_app_id sits at 0x92 between error_title and find_video purely by name order, far
     * from the com_facebook_ block.
     */
    public static final int facebook_app_id=0x7f0b0092;
    public static final int find_video=0x7f0b0093;
    public static final int forgot_password=0x7f0b0094;
    public static final int format_isnt_supported=0x7f0b0095;
    public static final int ga_trackingId=0x7f0b0096;
    public static final int gallery=0x7f0b0097;
    public static final int generic_share_text=0x7f0b0098;
    public static final int google_apps_not_installed=0x7f0b0099;
    public static final int gp_app_id=0x7f0b009a;
    public static final int gp_app_url=0x7f0b009b;
    public static final int gp_app_url_full=0x7f0b009c;
    public static final int gp_leaderboard_id=0x7f0b009d;
    public static final int if_you_enjoy_rate=0x7f0b009e;
    public static final int invalid_input=0x7f0b009f;
    public static final int invite_friend_to_voca=0x7f0b00a0;
    public static final int ios_app_url=0x7f0b00a1;
    public static final int ios_app_url_full=0x7f0b00a2;
    public static final int like_us_on_facebook=0x7f0b00a3;
    public static final int login=0x7f0b00a4;
    /**
     * login_failed_facebook_try_email and login_failed_twitter_try_email follow login at 0xa4
     * because each extends that stem, and come before love_voca because g sorts before v.
     */
    public static final int login_failed_facebook_try_email=0x7f0b00a5;
    public static final int login_failed_twitter_try_email=0x7f0b00a6;
    public static final int love_voca=0x7f0b00a7;
    public static final int love_voca_rate=0x7f0b00a8;
    public static final int make_voca=0x7f0b00a9;
    public static final int my_uploads=0x7f0b00aa;
    public static final int my_vocas=0x7f0b00ab;
    public static final int network_unavailable=0x7f0b00ac;
    public static final int no_thanks=0x7f0b00ad;
    public static final int npe_facebook_url=0x7f0b00ae;
    public static final int npe_software=0x7f0b00af;
    public static final int npe_url=0x7f0b00b0;
    public static final int oops_try_again_later=0x7f0b00b1;
    public static final int open_drawer=0x7f0b00b2;
    public static final int parse_application_id=0x7f0b00b3;
    public static final int parse_client_id=0x7f0b00b4;
    public static final int play_store_id=0x7f0b00b5;
    public static final int post_duplicated_twitter=0x7f0b00b6;
    public static final int post_facebook=0x7f0b00b7;
    public static final int post_google_plus=0x7f0b00b8;
    public static final int post_successful=0x7f0b00b9;
    /**
     * post_successful at 0xb9 precedes post_successful_twitter at 0xba, and both precede
     * post_twitter because s sorts before t.
     */
    public static final int post_successful_twitter=0x7f0b00ba;
    public static final int post_twitter=0x7f0b00bb;
    public static final int preview=0x7f0b00bc;
    public static final int privacy_policy=0x7f0b00bd;
    public static final int processing_please_wait=0x7f0b00be;
    public static final int progress_login=0x7f0b00bf;
    public static final int progress_signup=0x7f0b00c0;
    public static final int prompt_nickname=0x7f0b00c1;
    public static final int prompt_password=0x7f0b00c2;
    public static final int prompt_password_again=0x7f0b00c3;
    public static final int prompt_username=0x7f0b00c4;
    public static final int rate_us=0x7f0b00c5;
    public static final int rate_x=0x7f0b00c6;
    public static final int remind_me_next_time=0x7f0b00c7;
    public static final int report_content=0x7f0b00c8;
    public static final int reser_email_sent=0x7f0b00c9;
    public static final int search=0x7f0b00ca;
    public static final int select_category=0x7f0b00cb;
    public static final int select_category_to_upload=0x7f0b00cc;
    public static final int select_color=0x7f0b00cd;
    public static final int share=0x7f0b00ce;
    public static final int share_with_friends=0x7f0b00cf;
    public static final int shipped_ffmpeg_version=0x7f0b00d0;
    /**
     * sign_in_different_method and sign_up_for_v precede signing_in because sign_ has an
     * underscore where signing has i.
     */
    public static final int sign_in_different_method=0x7f0b00d1;
    public static final int sign_up_for_v=0x7f0b00d2;
    public static final int sign_up_for_voca=0x7f0b00d3;
    public static final int signing_in=0x7f0b00d4;
    public static final int slogan=0x7f0b00d5;
    public static final int store_picture_message=0x7f0b00d6;
    public static final int store_picture_title=0x7f0b00d7;
    public static final int tap_play=0x7f0b00d8;
    public static final int tap_record=0x7f0b00d9;
    public static final int tap_to_load_more=0x7f0b00da;
    /**
     * term_of_use and term_of_use_url precede terms_of_service because underscore sorts before s
     * at the fifth character.
     */
    public static final int term_of_use=0x7f0b00db;
    public static final int term_of_use_url=0x7f0b00dc;
    public static final int terms_of_service=0x7f0b00dd;
    public static final int this_video_violates_copyrights=0x7f0b00de;
    public static final int title_activity_login=0x7f0b00df;
    public static final int title_activity_signup=0x7f0b00e0;
    public static final int top=0x7f0b00e1;
    public static final int tweet=0x7f0b00e2;
    public static final int twitter_consumer_key=0x7f0b00e3;
    public static final int twitter_consumer_secret=0x7f0b00e4;
    public static final int upload_clip=0x7f0b00e5;
    public static final int uploading_available_for_others=0x7f0b00e6;
    public static final int uploading_please_wait=0x7f0b00e7;
    public static final int uploading_we_notify=0x7f0b00e8;
    /**
     * version_name, like every field here, holds only a table position; the text it stands for is
     * whatever string sits at entry 0xe9.
     */
    public static final int version_name=0x7f0b00e9;
    public static final int video=0x7f0b00ea;
    public static final int voca=0x7f0b00eb;
    /**
     * wallet_buy_button_place_holder follows voca because w sorts after v, and precedes
     * we_never_show_email because a sorts before e.
     */
    public static final int wallet_buy_button_place_holder=0x7f0b00ec;
    public static final int we_never_show_email=0x7f0b00ed;
    public static final int wrong_email_address=0x7f0b00ee;
    public static final int wrong_email_or_password=0x7f0b00ef;
    public static final int x_deleted=0x7f0b00f0;
    public static final int you_must_enter_category_name=0x7f0b00f1;
    public static final int you_must_enter_clip=0x7f0b00f2;
    public static final int you_must_enter_clip_name=0x7f0b00f3;
    public static final int you_must_enter_name=0x7f0b00f4;
    public static final int you_must_select_cateogry=0x7f0b00f5;
    /**
     * you_need_to_sign at 0xf6 precedes you_need_to_sign_in at 0xf7, the stem-before-suffix rule
     * again.
     */
    public static final int you_need_to_sign=0x7f0b00f6;
    public static final int you_need_to_sign_in=0x7f0b00f7;
    /**
     * you_want_report_content holds the highest index, 0xf8 = 248, so indexes 0 through 248 give
     * the 249 string IDs.
     */
    public static final int you_want_report_content=0x7f0b00f8;
}
