/*
 * Holds app-wide constants and one mutable value, lastDistance. It is a static boxed Float that
 * every caller in the process shares, and it stays null until setLastDistance stores a value.
 */
package com.melribex.voca.view.activities;

public class ActivityDefaults {

    public final static String LOCATION_KEY = "location";
    public final static float DEFAULT_DISTANCE = 250;
    public static String[] ACHIEVEMENT_IDS = new String[]{
            "achievement_1",
            "achievement_2",
            "achievement_3",
            "achievement_4",
            "achievement_5",
            "achievement_6",
            "achievement_7",
            "achievement_8",
            "achievement_9"
    };
    /**
     * Boxed, so callers can tell a distance that was never set (null) from a stored one.
     */
    private static Float lastDistance;

    public static void setLastDistance(Float lastDistance) {
        ActivityDefaults.lastDistance = lastDistance;
    }

    public static Float getLastDistance() {
        return lastDistance;
    }
}
