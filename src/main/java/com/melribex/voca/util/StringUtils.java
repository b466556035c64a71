/*
 * isEmpty treats null and "" as empty. isBlank also treats whitespace-only text such as "  " as
 * blank.
 */
package com.melribex.voca.util;

/**
 * Null-safe string checks.
 */
public class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }
}
