/*
 * Holds integer IDs for the app's animation resources as constants. Values run from 0x7f040000 for
 * down_enter to 0x7f04000d for up_exit in declaration order, each used once. Being compile-time
 * constants, they are inlined into every class that reads them.
 */
package com.melribex.voca;

/**
 * Exposes resource IDs from your project's <code>res/anim/</code> directory.
 */
public final class AnimRes {
  public static final int down_enter          = 0x7f040000;

  public static final int down_exit           = 0x7f040001;

  public static final int enter               = 0x7f040002;

  public static final int exit                = 0x7f040003;

  public static final int fade_in             = 0x7f040004;

  public static final int fade_out            = 0x7f040005;

  public static final int in_fade_enter       = 0x7f040006;

  public static final int logo_up             = 0x7f040007;

  public static final int prev_enter          = 0x7f040008;

  public static final int prev_exit           = 0x7f040009;

  public static final int recorder_in         = 0x7f04000a;

  public static final int recorder_out        = 0x7f04000b;

  public static final int up_enter            = 0x7f04000c;

  public static final int up_exit             = 0x7f04000d;
}
