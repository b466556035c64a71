/*
 * Base for sharing services that need an Android activity: subclasses get the activity through
 * setActivity, and track forwards events to the shared analytics tracker with the service name as
 * the category.
 */
package com.melribex.voca.services.base;

import android.app.Activity;

import com.melribex.voca.services.analytics.AnalyticsTracker;

public abstract class ActivityShareService {
	private AnalyticsTracker analytics;
	protected Activity activity;
	private String serviceName;

	protected ActivityShareService(String serviceName, AnalyticsTracker tracker) {
		this.analytics = tracker;
		this.serviceName = serviceName;
	}

	public void setActivity(Activity anActivity) {
		this.activity = anActivity;
	}

	public void track(String name, String action) {
		this.analytics.sendEvent(this.serviceName, name, action);
	}
}
