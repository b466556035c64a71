/*
 * Typed wrapper around one SharedPreferences instance, plus the shared key names. Reads pass
 * straight through with a default. Each put opens its own editor and calls apply, which updates
 * the in-memory values at once and writes to disk in the background.
 */
package com.melribex.voca.services;

import android.content.SharedPreferences;

public class PreferencesStore {
	public static final String KEY_RATE_DO_NOT_SHOW_AGAIN = "RATE_DO_NOT_SHOW_AGAIN";
	public static final String KEY_CACHE_AGE = "CACHE_AGE";
	public static final String KEY_FIRST_LAUNCH_DATE = "FIRST_LAUNCH_DATE";
	public static final String KEY_LAUNCH_COUNT = "LAUNCH_COUNT";
	
	public static final String KEY_NOTIFICATION_ON = "NOTIFICATION_ON";
	public static final String KEY_SOUND_ON = "SOUND_ON";
	
	public static final String KEY_FEED_DIRTY = "FEED_DIRTY";
	public static final String KEY_GROUPS_DIRTY = "GROUPS_DIRTY";
	public static final String KEY_NOTIFICATIONS_DIRTY = "NOTIFICATIONS_DIRTY";
	public static final String KEY_COUNTRY_INITIALS = "COUNTRY_INITIALS";
	public static final String KEY_APPROVED_TERMS = "APPROVED_TERMS";

	private SharedPreferences preferences;
	
	public  PreferencesStore(SharedPreferences preferences) {
		this.preferences = preferences;
	}
	
	/**
	 * defaultValue is unboxed for the platform call, so a null default throws
	 * NullPointerException; the same holds for getBoolean and getLong.
	 */
	public Integer getInt(String key, Integer defaultValue) {
		return preferences.getInt(key, defaultValue);
	}
	
	public Boolean getBoolean(String key, Boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}
	
	public String getString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}
	
	public Long getLong(String key, Long defaultValue) {
		return preferences.getLong(key, defaultValue);
	}
	
	public void putBoolean(String key, Boolean value) {
		// Writing several keys this way costs one apply per key.
		SharedPreferences.Editor peditor = preferences.edit();
		peditor.putBoolean(key, value);
		peditor.apply();
	}
	
	public void putString(String key, String value) {
		SharedPreferences.Editor peditor = preferences.edit();
		peditor.putString(key, value);
		peditor.apply();
	}
	
	public void putLong(String key, Long value) {
		SharedPreferences.Editor peditor = preferences.edit();
		peditor.putLong(key, value);
		peditor.apply();
	}
	
	public void putInt(String key, Integer value) {
		SharedPreferences.Editor peditor = preferences.edit();
		peditor.putInt(key, value);
		peditor.apply();
	}
	
	public void incrementCounter(String key) {
		// A missing key counts as 0, so the first call stores 1. At Integer.MAX_VALUE the
		// increment wraps to Integer.MIN_VALUE.
		Integer counter = getInt(key, 0);
		counter++;
		putInt(key, counter);
	}
}
