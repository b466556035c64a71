/*
 * Receives the background config fetch for a RemoteConfigCache and writes the result into its
 * fields.
 */
package com.melribex.voca.parse;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

class RemoteConfigCallback extends ConfigCallback{

	final RemoteConfigCache cache;

	RemoteConfigCallback(RemoteConfigCache cache) {
		super();
		this.cache = cache;
	}

	@Override
	public void done(ParseConfig config, ParseException e) {
		if (e == null) {
			cache.config = config;
			cache.lastFetched = System.currentTimeMillis();
		} else {
			// The previous config is kept, and zeroing the time makes the next fetchConfig call
			// fetch again.
			cache.lastFetched = 0;
		}
	}

}
