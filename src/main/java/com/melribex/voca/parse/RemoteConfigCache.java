/*
 * Caches the Parse remote config; RemoteConfigCallback refreshes it in the background.
 */
package com.melribex.voca.parse;

import com.parse.ParseConfig;

public class RemoteConfigCache {

	ParseConfig config;
	long lastFetched;

	public void fetchConfig() {
		// Refetches when nothing is cached or more than 3600 ms have passed. The locally cached
		// config is used until the background result arrives.
		if (config == null || ((System.currentTimeMillis() - lastFetched) > 3600L)) {
			config = ParseConfig.getCurrentConfig();

			ParseConfig.getInBackground(new RemoteConfigCallback(this));
		}
	}

	public boolean isFilterByCountry() {
		return config.getBoolean("filter_by_country");
	}

}
