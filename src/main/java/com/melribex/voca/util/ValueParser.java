/*
 * Matches the requested boxed type by identity and parses the text with that type's valueOf.
 * Unlisted types, String included, get the text back unchanged.
 */
package com.melribex.voca.util;

/**
 * Parses a stored text back into a value of the given type.
 */
public class ValueParser {

    public static Object parse(Class type, String text) {
        if (text == null) {
            return null;
        } else if (type == Boolean.class) {
            return Boolean.valueOf(text);
        } else if (type == Integer.class) {
            // Malformed text such as "abc" throws NumberFormatException here and in the other
            // numeric branches. Boolean.valueOf never throws; it gives false for anything but
            // "true", ignoring case.
            return Integer.valueOf(text);
        } else if (type == Long.class) {
            return Long.valueOf(text);
        } else if (type == Float.class) {
            return Float.valueOf(text);
        } else if (type == Double.class) {
            return Double.valueOf(text);
        }
        return text;
    }
}
