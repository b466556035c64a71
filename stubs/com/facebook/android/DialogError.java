// Stand-in for Facebook SDK 3 (com.facebook.android.DialogError): an error of a Facebook dialog,
// reported to a Facebook.DialogListener.
package com.facebook.android;

public class DialogError extends Throwable {
    /**
     * Takes only a message. The SDK's constructor also takes an error code and a failing URL.
     */
    public DialogError(String message) {
        super(message);
    }
}
