package com.melribex.voca.services.analytics;

import android.app.Activity;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.melribex.voca.view.activities.AppFlags;

public class AnalyticsTracker {
	private Activity activity;
	private EasyTracker tracker;
	
	/**
	 * A null activity is ignored and the previous one kept. Once created, the tracker is never
	 * dropped, even if analytics are disabled later.
	 */
	public void setActivity(Activity anActivity) {
		// No tracker is created while analytics are disabled
		if (anActivity != null) {
			if (!AppFlags.analyticsDisabled) {
				tracker = EasyTracker.getInstance(anActivity);
			}
			this.activity = anActivity;
		}
	}
	
	/**
	 * Without a tracker the event is dropped, not queued. Only later calls can be sent.
	 */
	public void sendEvent(String category, String action, String label) {
		if (tracker != null) {
			tracker.send(MapBuilder.createEvent(category, action, label, null).build());
		} else {
			// No tracker yet, so we attempt to initialize it again
			setActivity(activity);
		}
	}
}
