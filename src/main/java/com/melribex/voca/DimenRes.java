/*
 * Holds integer IDs for dimension resources as compile-time constants. javac inlines each value
 * into the classes that read it, so a changed value takes effect there only after they are
 * recompiled. Declaration order matches numeric order.
 */
package com.melribex.voca;

/**
 * Exposes resource IDs from your project's <code>res/dimen/</code> directory.
 */
public final class DimenRes {
  /**
   * Values run from 0x7f090000 to 0x7f09001e, one per line and without gaps, so the 31 fields map
   * one to one onto that range.
   */
  public static final int activity_horizontal_margin      = 0x7f090000;

  public static final int activity_vertical_margin        = 0x7f090001;

  public static final int com_facebook_likeboxcountview_border_radius = 0x7f090002;

  public static final int com_facebook_likeboxcountview_border_width = 0x7f090003;

  public static final int com_facebook_likeboxcountview_caret_height = 0x7f090004;

  public static final int com_facebook_likeboxcountview_caret_width = 0x7f090005;

  public static final int com_facebook_likeboxcountview_text_padding = 0x7f090006;

  public static final int com_facebook_likeboxcountview_text_size = 0x7f090007;

  public static final int com_facebook_likebutton_compound_drawable_padding = 0x7f090008;

  public static final int com_facebook_likebutton_padding_bottom = 0x7f090009;

  public static final int com_facebook_likebutton_padding_left = 0x7f09000a;

  public static final int com_facebook_likebutton_padding_right = 0x7f09000b;

  public static final int com_facebook_likebutton_padding_top = 0x7f09000c;

  public static final int com_facebook_likebutton_text_size = 0x7f09000d;

  public static final int com_facebook_likeview_edge_padding = 0x7f09000e;

  public static final int com_facebook_likeview_internal_padding = 0x7f09000f;

  public static final int com_facebook_likeview_text_size = 0x7f090010;

  public static final int com_facebook_loginview_compound_drawable_padding = 0x7f090011;

  public static final int com_facebook_loginview_padding_bottom = 0x7f090012;

  public static final int com_facebook_loginview_padding_left = 0x7f090013;

  public static final int com_facebook_loginview_padding_right = 0x7f090014;

  public static final int com_facebook_loginview_padding_top = 0x7f090015;

  public static final int com_facebook_loginview_text_size = 0x7f090016;

  /**
   * com_facebook_picker_place_image_size is 0x7f090017, separated from
   * com_facebook_picker_divider_width by the profile-picture and tooltip entries.
   */
  public static final int com_facebook_picker_place_image_size = 0x7f090017;

  /**
   * The three preset sizes are consecutive: large is 0x7f090018, normal 0x7f090019 and small
   * 0x7f09001a.
   */
  public static final int com_facebook_profilepictureview_preset_size_large = 0x7f090018;

  public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f090019;

  public static final int com_facebook_profilepictureview_preset_size_small = 0x7f09001a;

  public static final int com_facebook_tooltip_horizontal_padding = 0x7f09001b;

  public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f09001c;

  public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f09001d;

  /**
   * Declared last and holding the last value, 0x7f09001e, one past
   * usersettingsfragment_profile_picture_width at 0x7f09001d.
   */
  public static final int com_facebook_picker_divider_width = 0x7f09001e;
}
