// Stand-in for Facebook SDK 3 (com.facebook.android.FacebookError): an error reported by the
// sign-in service to a Facebook.DialogListener.
package com.facebook.android;

public class FacebookError extends RuntimeException {
    public FacebookError(String message) {
        super(message);
    }
}
