/*
 * Starts a new thread on every call and delivers the result on that thread. Callers that update
 * views must switch back to the UI thread.
 */
package com.melribex.voca.util;

import com.melribex.voca.view.activities.ResultCallback;

import java.util.Locale;

/**
 * Works out the country initials on a worker thread. The callback runs on that thread and gets the
 * lower-case country code of the device locale, or "en" when the locale names no country.
 */
public class CountryLookup {

    public static void lookUpCountry(final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String country = Locale.getDefault().getCountry();
                // A locale such as en_GB gives "gb". A language-only locale such as "fr" has no
                // country, so it gives "en".
                callback.onResult(StringUtils.isEmpty(country) ? "en" : country.toLowerCase(Locale.US));
            }
        }).start();
    }
}
