/*
 * Holds the single XML resource ID, entry 0 of type 0x05.
 */
package com.melribex.voca;

public final class XmlIds {
    public static final int searchable=0x7f050000;
}
