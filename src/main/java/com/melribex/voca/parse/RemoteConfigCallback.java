package com.melribex.voca.parse;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

class RemoteConfigCallback extends ConfigCallback{

	final RemoteConfigCache outer;

	RemoteConfigCallback(RemoteConfigCache outer) {
		super();
		this.outer = outer;
	}

	@Override
	public void done(ParseConfig config, ParseException e) {
		// On success, stores the config and the time. On failure, lastFetched becomes 0 so the
		// next check refetches.
		if (e == null) {
			outer.config = config;
			outer.lastFetched = System.currentTimeMillis();
		} else {
			outer.lastFetched = 0;
		}
	}

}
