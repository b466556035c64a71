/*
 * Reads the stored launch count (0 if absent), adds one and writes it back through the shared
 * PreferencesStore; for example, 4 becomes 5.
 */
package com.melribex.voca.util;

import com.melribex.voca.Application;
import com.melribex.voca.services.PreferencesStore;

/**
 * Counts app launches in the preferences. The count is a long, so the first launch reads 1.
 */
public class LaunchCounter {

    public static void incrementLaunchCount() {
        PreferencesStore store = Application.preferenceStore;
        store.putLong(PreferencesStore.KEY_LAUNCH_COUNT, store.getLong(PreferencesStore.KEY_LAUNCH_COUNT, 0L) + 1);
    }
}
