/*
 * Finishes a first-launch session load: it stores the country that was looked up in preferences
 * and in the Session, then calls the original callback with null.
 */
package com.melribex.voca.session;

import com.melribex.voca.Application;
import com.melribex.voca.view.activities.ResultCallback;

class SessionCountryCallback implements ResultCallback {

    final ResultCallback callback;
    final Session session;

    SessionCountryCallback(Session session, ResultCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        // A result that is not a String fails with ClassCastException.
        onCountrySelected((String) result);
    }

    public void onCountrySelected(String country) {
        // Saved before the callback runs, so later launches read it from COUNTRY_INITIALS.
        Application.preferenceStore.putString("COUNTRY_INITIALS", country);

        session.setCountryInitials(country);
        callback.onResult(null);
    }


}
