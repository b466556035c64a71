/*
 * Ties each screen's lifecycle to the shared Application.activityStack, the network-state
 * receiver, and the analytics and app-event loggers. Each registration has a paired release: the
 * receiver is registered in create and unregistered in destroy, the app is activated in resume and
 * deactivated in pause, and the tracker starts in start and stops in stop. Subclasses implement
 * onConnectivityChanged, which onCreate calls once with the current network state.
 */
package com.melribex.voca.view.activities;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.AppEventsLogger;
import com.google.analytics.tracking.android.EasyTracker;
import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.broadcastreciever.NetworkStateChangeReceiver;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.util.NetworkUtils;
import com.melribex.voca.view.dialog.LoadingDialog;

public abstract class BaseActivity extends FragmentActivity implements ConnectivityListener {

    BaseActivity self;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The stack is notified before super, for every request code and result code.
        Application.activityStack.onActivityResult(this, requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        Application.activityStack.onCreate(this);
        NetworkStateChangeReceiver.register(this);

        // Status bar colouring needs API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.light1Dark));
        }

        super.onCreate(savedInstanceState);
        self = this;
        Application.analyticsTracker.setActivity(this);
        // Gives subclasses the initial connectivity state here. A subclass that calls
        // super.onCreate first receives this call before its own setContentView.
        onConnectivityChanged(NetworkUtils.isConnected());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Application.activityStack.onDestroy(this);
        NetworkStateChangeReceiver.unregister(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        Application.activityStack.onPause(this);
        AppEventsLogger.deactivateApp(this);
    }

    @Override
    protected void onResume() {
        Application.activityStack.onResume(this);
        super.onResume();
        AppEventsLogger.activateApp(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ErrorHandler.logDebug(this, "onStart()");
        if (!AppFlags.analyticsDisabled) {
            EasyTracker.getInstance(this).activityStart(this);
        }
    }

    @Override
    protected void onStop() {
        // Any loading dialog shown for this activity is closed whenever the activity stops.
        LoadingDialog.dismiss(this);
        super.onStop();
        ErrorHandler.logDebug(this, "onStop()");

        if (!AppFlags.analyticsDisabled) {
            EasyTracker.getInstance(this).activityStop(this);
        }
    }

    /**
     * Broadcasts an explicit APPWIDGET_UPDATE intent to widgetClass with a one-element id array,
     * so only that one widget id is asked to refresh.
     */
    protected void sendWidgetUpdate(Class widgetClass, int applicationWidgetId) {
        Intent intent = new Intent(this, widgetClass);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{applicationWidgetId});
        sendBroadcast(intent);
    }

}
