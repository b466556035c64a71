/*
 * Both overloads look up the text through ResourceHelper and pass it to format, which calls
 * String.format only when there are arguments.
 */
package com.melribex.voca.util;

import android.content.Context;

/**
 * String resources formatted with the given arguments. With no arguments the text is returned as
 * is, so a '%' in it stays.
 */
public class ResourceStrings {

    /**
     * Formats the string resource with the given id.
     */
    public static String formatString(Context context, int resourceId, String... args) {
        return format(ResourceHelper.getString(context, resourceId), args);
    }

    /**
     * Formats the string resource with the given name. A name that is no resource, such as a
     * server message, is used as the text itself.
     */
    public static String formatString(Context context, String resourceName, String... args) {
        // A null name returns null before any lookup is made.
        return resourceName == null ? null : format(ResourceHelper.getStringByName(context, resourceName), args);
    }

    private static String format(String text, String... args) {
        // Example: "%s clips" with args {"3"} gives "3 clips". A null text passes through
        // unformatted.
        return text == null || args == null || args.length == 0 ? text : String.format(text, (Object[]) args);
    }
}
