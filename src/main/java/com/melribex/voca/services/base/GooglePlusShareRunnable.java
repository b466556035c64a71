/*
 * Builds a plain-text Google+ share intent with the message and the link and starts it from the
 * service's activity. If no app can handle the intent, a toast tells the user that the Google apps
 * are not installed.
 */
package com.melribex.voca.services.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.plus.PlusShare;
import com.melribex.voca.R;

class GooglePlusShareRunnable implements Runnable {
	final GooglePlusService owner;
	final String msg;
	final String link;
	
	GooglePlusShareRunnable(
			GooglePlusService googlePlusService,
			String msg,
			String link) {
		this.owner = googlePlusService;
		this.msg = msg;
		this.link = link;
	}

	@Override
	public void run() {
		Intent shareIntent;
		try {
			shareIntent = new PlusShare.Builder(owner.activity)
					.setType("text/plain")
					.setText(msg)
					.setContentUrl(Uri.parse(link))
					.getIntent();
			// The intent is started for a result with request code 0, but this class never reads
			// the returned result.
			owner.activity.startActivityForResult(shareIntent, 0);
		} catch(ActivityNotFoundException e) {
			Toast.makeText(owner.activity, R.string.google_apps_not_installed, Toast.LENGTH_LONG).show();
		}
	}
}
