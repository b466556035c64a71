/*
 * Fans connectivity changes out to registered listeners, each of which must be an Activity because
 * it is cast to Activity and to Context. The listener list is static, so every receiver instance,
 * register and unregister share it. register pushes the current state at once, while onReceive
 * computes the state once per broadcast and skips listeners whose class the activity stack says
 * not to notify.
 */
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

public class NetworkStateChangeReceiver extends BroadcastReceiver{
	private static List listeners = new ArrayList();

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean connected = NetworkUtils.isConnected(context);
			
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			ConnectivityListener listener = (ConnectivityListener) iterator.next();
			if (listener != null && Application.activityStack.shouldNotify(((Activity) listener).getClass())) {
				listener.onConnectivityChanged(connected);
			}
		}
	}
	
	public static void register(ConnectivityListener listener) {
		listeners.add(listener);
		listener.onConnectivityChanged(NetworkUtils.isConnected((Context) listener));
	}
	
	public static void unregister(Activity activity) {
		if (activity != null && listeners.contains(activity)) {
			listeners.remove(activity);
		}
	}

}
