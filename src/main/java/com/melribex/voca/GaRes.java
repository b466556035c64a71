/*
 * Holds the two Google Analytics resource IDs, 0x7f070000 and 0x7f070001, as inlined constants.
 */
package com.melribex.voca;

/**
 * Exposes Google Analytics resource IDs.
 */
public final class GaRes {
    public static final int ga_autoActivityTracking = 0x7f070000;
    public static final int ga_reportUncaughtExceptions = 0x7f070001;

}
