/*
 * Holds one int constant, google_play_services_version, with value 0x7f0a0000.
 */
package com.melribex.voca;

public final class IntegerResources {
    public static final int google_play_services_version = 0x7f0a0000;
}
