// Stand-in for Facebook SDK 3 (com.facebook.android.Facebook): plain stand-in for the sign-in and
// dialog service. authorize signs in on its own (no login screen) and completes later on the
// main thread with a new access token; the "feed" and "apprequests" dialogs show the post to the
// user, who sends it (completes with the ids the service gives back) or cancels it. Without a
// network both fail with a DialogError, as the SDK's web dialogs do. Nothing leaves the process;
// the calls are logged.
package com.facebook.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class Facebook {
    private static final String TAG = "Facebook";
    /** Lifetime of a new access token: 60 days. */
    private static final long TOKEN_LIFETIME_SECONDS = 60L * 24 * 60 * 60;
    private static final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());

    private final String appId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String accessToken;
    private long accessExpires;
    private DialogListener pendingLogin;

    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError e);

        void onError(DialogError e);

        void onCancel();
    }

    public Facebook(String appId) {
        this.appId = appId;
    }

    /**
     * Starts the sign-in. The token is set and the listener completed later on the main thread,
     * so the session is still invalid when this returns.
     */
    public void authorize(Activity activity, String[] permissions, DialogListener listener) {
        Log.i(TAG, "authorize " + appId);
        if (failedOffline(activity, listener)) {
            return;
        }
        pendingLogin = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                completeLogin();
            }
        });
    }

    /** Completes a sign-in still waiting for its result. */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
        // The request code, result code and data are ignored, so any pending sign-in completes.
        // The SDK checks them and reports a cancelled or failed sign-in.
        completeLogin();
    }

    private void completeLogin() {
        DialogListener listener = pendingLogin;
        if (listener == null) {
            return;
        }
        pendingLogin = null;
        setAccessToken(UUID.randomUUID().toString().replace("-", ""));
        setAccessExpires(System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000);
        Bundle values = new Bundle();
        values.putString("access_token", accessToken);
        values.putString("expires_in", String.valueOf(TOKEN_LIFETIME_SECONDS));
        listener.onComplete(values);
    }

    /**
     * The user sends the dialog or cancels it. "feed" completes with the new post's "post_id";
     * "apprequests" with the "request" id and one "to[i]" per recipient named in the
     * comma-separated "to" parameter.
     */
    public void dialog(Context context, final String action, final Bundle parameters, final DialogListener listener) {
        Log.i(TAG, "dialog " + action + " " + parameters);
        // Any other action fails here with a DialogError. The SDK opens its web dialog for any
        // action name.
        if (!"feed".equals(action) && !"apprequests".equals(action)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new DialogError("Unknown dialog: " + action));
                }
            });
            return;
        }
        if (failedOffline(context, listener)) {
            return;
        }
        String shown = "feed".equals(action)
                ? parameters.getString("name") + "\n" + parameters.getString("link")
                : parameters.getString("message");
        new AlertDialog.Builder(context)
                .setTitle("Facebook")
                .setMessage(shown)
                .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onComplete(sent(action, parameters));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    private Bundle sent(String action, Bundle parameters) {
        Bundle values = new Bundle();
        if ("feed".equals(action)) {
            values.putString("post_id", appId + "_" + nextId.incrementAndGet());
        } else {
            values.putString("request", String.valueOf(nextId.incrementAndGet()));
            String to = parameters.getString("to");
            if (to != null && !to.isEmpty()) {
                String[] recipients = to.split(",");
                for (int i = 0; i < recipients.length; i++) {
                    values.putString("to[" + i + "]", recipients[i].trim());
                }
            }
        }
        return values;
    }

    /** Without an active network the listener gets a DialogError later on the main thread. */
    private boolean failedOffline(Context context, final DialogListener listener) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            return false;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new DialogError("net::ERR_INTERNET_DISCONNECTED"));
            }
        });
        return true;
    }

    public boolean isSessionValid() {
        return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
    }

    public void setAccessToken(String token) {
        this.accessToken = token;
    }

    public void setAccessExpires(long time) {
        this.accessExpires = time;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getAccessExpires() {
        return accessExpires;
    }
}
