/*
 * A single static method picks the literal form by the value's runtime type, checked in the order
 * null, Boolean, Number, then anything else.
 */
package com.melribex.voca.util;

/**
 * Writes a value as an SQL literal: NULL, 1 or 0 for booleans, numbers as they are, and anything
 * else as quoted text with its quotes doubled.
 */
public class SqlValueFormatter {

    public static String formatSqlValue(Object value) {
        if (value == null) {
            return "NULL";
        } else if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        } else if (value instanceof Number) {
            return value.toString();
        }
        // Example: it's becomes 'it''s'.
        return "'" + value.toString().replace("'", "''") + "'";
    }
}
