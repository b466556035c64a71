package com.melribex.voca.broadcastreciever;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melribex.voca.Application;
import com.melribex.voca.util.NetworkUtils;
import com.melribex.voca.view.activities.ConnectivityListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Forwards connectivity changes to registered listeners. The list is static, so every receiver
 * instance shares it and entries stay until unregistered.
 */
public class NetworkStateChangeReceiver extends BroadcastReceiver{
	private static List receivers = new ArrayList();

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean b = NetworkUtils.isConnected(context);
			
		for (Iterator localIterator = receivers.iterator(); localIterator.hasNext();) {
			ConnectivityListener el = (ConnectivityListener) localIterator.next();
			// Each listener is cast to Activity, so only activities may register. The activity
			// stack decides whether that class is notified now.
			if (el != null && Application.activityStack.shouldNotify(((Activity) el).getClass())) {
				el.onConnectivityChanged(b);
			}
		}
	}
	
	public static void register(ConnectivityListener el) {
		receivers.add(el);
		// A new listener gets the current state at once. The listener must also be a Context.
		el.onConnectivityChanged(NetworkUtils.isConnected((Context) el));
	}
	
	public static void unregister(Activity activity) {
		if (activity != null && receivers.contains(activity)) {
			receivers.remove(activity);
		}
	}

}
