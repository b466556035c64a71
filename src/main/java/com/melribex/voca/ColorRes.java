/*
 * Holds integer IDs for the app's color resources as compile-time constants, which javac inlines
 * into every class that reads them. The 117 values cover 0x7f080000 through 0x7f080074, each used
 * exactly once, yet declaration order is loose, so entries must be found by name rather than by
 * position. Sharing a name prefix such as color_, dark, light, wallet_ or common_signin_btn_ does
 * not always mean adjacent values.
 */
package com.melribex.voca;

/**
 * Exposes resource IDs from your project's <code>res/color</code> directory.
 */
public final class ColorRes {
  /**
   * bar_text starts at 0x7f080002; the two lowest values, 0x7f080000 and 0x7f080001, belong to the
   * action_bar_background entries declared further down.
   */
  public static final int bar_text                     = 0x7f080002;


  public static final int bottom_toolbar               = 0x7f080003;

  /**
   * Numbering is not in suffix order: color_1 is 0x7f080004, color_10 to color_12 take 0x7f080005
   * to 0x7f080007, and color_2 to color_9 follow from 0x7f080008. So color_2 minus color_1 is 4,
   * not 1, and one color_N cannot be derived from another by adding to its ID.
   */
  public static final int color_1                      = 0x7f080004;
  public static final int color_2                      = 0x7f080008;
  public static final int color_3                      = 0x7f080009;
  public static final int color_4                      = 0x7f08000a;
  public static final int color_5                      = 0x7f08000b;
  public static final int color_6                      = 0x7f08000c;
  public static final int color_7                      = 0x7f08000d;
  public static final int color_8                      = 0x7f08000e;
  public static final int color_9                      = 0x7f08000f;
  public static final int color_10                     = 0x7f080005;
  public static final int color_11                     = 0x7f080006;
  public static final int color_12                     = 0x7f080007;

  public static final int com_facebook_blue            = 0x7f080010;

  public static final int com_facebook_likeboxcountview_border_color = 0x7f080011;

  public static final int com_facebook_likeboxcountview_text_color = 0x7f080012;

  public static final int com_facebook_likebutton_text_color = 0x7f080013;

  public static final int com_facebook_likeview_text_color = 0x7f080014;

  public static final int com_facebook_loginview_text_color = 0x7f080015;

  public static final int com_facebook_picker_search_bar_background = 0x7f080016;

  public static final int com_facebook_picker_search_bar_text = 0x7f080017;

  /**
   * curtain, 0x7f080025, is declared among the com_facebook entries but is numbered right after
   * the common_signin_btn run that ends at 0x7f080024.
   */
  public static final int curtain                      = 0x7f080025;

  public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f080018;

  public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f080019;

  public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f08001a;

  public static final int common_action_bar_splitter   = 0x7f08001b;

  public static final int common_signin_btn_dark_text_default = 0x7f08001c;

  public static final int common_signin_btn_dark_text_disabled = 0x7f08001d;

  public static final int common_signin_btn_dark_text_focused = 0x7f08001e;

  public static final int common_signin_btn_dark_text_pressed = 0x7f08001f;

  public static final int common_signin_btn_default_background = 0x7f080020;

  public static final int common_signin_btn_light_text_default = 0x7f080021;

  public static final int common_signin_btn_light_text_disabled = 0x7f080022;

  public static final int common_signin_btn_light_text_focused = 0x7f080023;

  public static final int common_signin_btn_light_text_pressed = 0x7f080024;

  /**
   * These two sit at 0x7f080071 and 0x7f080072, far from the other common_signin_btn entries at
   * 0x7f08001c to 0x7f080024, and between wallet_link_text_light and
   * wallet_primary_text_holo_light.
   */
  public static final int common_signin_btn_text_dark  = 0x7f080071;

  public static final int common_signin_btn_text_light = 0x7f080072;

  public static final int off                          = 0x7f08004d;

  public static final int on                           = 0x7f08004e;

  /**
   * dark6 is declared first but has the highest value of the dark group, 0x7f08002d. dark1 to
   * dark5 interleave with dark1_t and dark2_t; for example, dark1 is 0x7f080026, dark1_t is
   * 0x7f080027 and dark2 is 0x7f080028.
   */
  public static final int dark6                        = 0x7f08002d;
  public static final int dark1                        = 0x7f080026;
  public static final int dark2                        = 0x7f080028;
  public static final int dark3                        = 0x7f08002a;
  public static final int dark4                        = 0x7f08002b;
  public static final int dark5                        = 0x7f08002c;

  public static final int dark1_t                      = 0x7f080027;
  public static final int dark2_t                      = 0x7f080029;

  public static final int dark_opaque_4                = 0x7f08002e;
  public static final int dark_opaque_5                = 0x7f08002f;
  public static final int dialog_background            = 0x7f080031;
  public static final int dialog_title_background      = 0x7f080032;
  public static final int dialog_title_text            = 0x7f080033;

  public static final int divider                      = 0x7f080034;

  public static final int drawer_item                  = 0x7f080035;

  public static final int image_off                    = 0x7f080037;

  public static final int image_on                     = 0x7f080038;

  public static final int large_buttons_off            = 0x7f08003a;

  /**
   * The light group interleaves too: light1 at 0x7f08003b, light1Dark at 0x7f08003c and light1_t
   * at 0x7f08003d come before light2 at 0x7f08003e. light5_nst, at 0x7f080044, is declared near
   * the end of the class.
   */
  public static final int light1                       = 0x7f08003b;
  public static final int light2                       = 0x7f08003e;
  public static final int light3                       = 0x7f08003f;
  public static final int light3_t                     = 0x7f080040;
  public static final int light4                       = 0x7f080041;
  public static final int light45                      = 0x7f080042;
  public static final int light5                       = 0x7f080043;
  public static final int light6                       = 0x7f080047;
  public static final int light5_t                     = 0x7f080045;
  public static final int light1_t                     = 0x7f08003d;
  public static final int light5_t2                    = 0x7f080046;

  public static final int main_background              = 0x7f080049;

  public static final int special1                     = 0x7f080057;

  /**
   * action_bar_background holds the lowest value in the class, 0x7f080000, despite its place in
   * the middle of the file.
   */
  public static final int action_bar_background        = 0x7f080000;

  public static final int action_bar_background_net_down = 0x7f080001;

  public static final int item_background              = 0x7f080039;

  public static final int negative_buttons             = 0x7f08004c;

  public static final int positive_buttons             = 0x7f08004f;

  /**
   * record_review_text, 0x7f080051, sits numerically between record_review_small_text and
   * record_text, though it is declared after both.
   */
  public static final int record_review_small_text     = 0x7f080050;
  public static final int record_text                  = 0x7f080052;
  public static final int record_review_text           = 0x7f080051;

  public static final int recorder_background          = 0x7f080053;

  public static final int recorder_background_start    = 0x7f080054;

  /**
   * The visualizer entries are declared in a different order from their values: visualizer is
   * 0x7f080060, visualizer_line 0x7f080061, visualizer_player 0x7f080062 and visualizer_pointer
   * 0x7f080063.
   */
  public static final int visualizer_line              = 0x7f080061;

  public static final int visualizer_pointer           = 0x7f080063;

  public static final int visualizer                   = 0x7f080060;

  public static final int visualizer_player            = 0x7f080062;

  public static final int tab_bar_background           = 0x7f080058;

  public static final int tab_bar_background_selected_text = 0x7f080059;

  public static final int tab_highlight                = 0x7f08005a;

  public static final int text_input                   = 0x7f08005b;

  public static final int timestamp_text               = 0x7f08005c;

  /**
   * The toast pair is reversed: toast_bad_background is 0x7f08005e, one above toast_background at
   * 0x7f08005d.
   */
  public static final int toast_bad_background = 0x7f08005e;

  public static final int toast_background = 0x7f08005d;

  public static final int transparent                  = 0x7f08005f;

  /**
   * The wallet_ entries from here through wallet_link_text_light run consecutively from 0x7f080064
   * to 0x7f080070. The last two jump to 0x7f080073 and 0x7f080074, past the common_signin_btn_text
   * pair.
   */
  public static final int wallet_bright_foreground_disabled_holo_light = 0x7f080064;

  public static final int wallet_bright_foreground_holo_dark = 0x7f080065;

  public static final int wallet_bright_foreground_holo_light = 0x7f080066;

  public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f080067;

  public static final int wallet_dim_foreground_holo_dark = 0x7f080068;

  public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f080069;

  public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f08006a;

  public static final int wallet_highlighted_text_holo_dark = 0x7f08006b;

  public static final int wallet_highlighted_text_holo_light = 0x7f08006c;

  public static final int wallet_hint_foreground_holo_dark = 0x7f08006d;

  public static final int wallet_hint_foreground_holo_light = 0x7f08006e;

  public static final int wallet_holo_blue_light       = 0x7f08006f;

  public static final int wallet_link_text_light       = 0x7f080070;

  public static final int wallet_primary_text_holo_light = 0x7f080073;

  public static final int wallet_secondary_text_holo_dark = 0x7f080074;

  /**
   * From here on, entries take values left open above: logo 0x7f080048, light5_nst 0x7f080044,
   * shadow 0x7f080055, defaultTextColor 0x7f080030, generalBorder 0x7f080036, shadowBorder
   * 0x7f080056 and light1Dark 0x7f08003c.
   */
  public static final int logo                         = 0x7f080048;
  public static final int light5_nst					 = 0x7f080044;

  public static final int shadow = 0x7f080055;
  public static final int defaultTextColor = 0x7f080030;
  public static final int generalBorder = 0x7f080036;
  public static final int shadowBorder = 0x7f080056;
  public static final int light1Dark = 0x7f08003c;

/**
 * These two fill 0x7f08004a and 0x7f08004b, between main_background at 0x7f080049 and
 * negative_buttons at 0x7f08004c.
 */
public static final int my_vocas_background = 0x7f08004a;
public static final int my_vocas_header_background = 0x7f08004b;


}
