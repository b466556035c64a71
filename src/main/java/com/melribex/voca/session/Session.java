/*
 * Holds the signed-in user, the installation and the country code for the running app. loadSession
 * fills them from Parse and the preference store, then calls back once the country is known: at
 * once on later launches, or after an asynchronous lookup on the first. init sets the user and
 * installation directly and leaves the country alone.
 */
package com.melribex.voca.session;

import com.melribex.voca.Application;
import com.melribex.voca.parse.model.Installation;
import com.melribex.voca.parse.model.User;
import com.melribex.voca.util.CountryLookup;
import com.melribex.voca.view.activities.ResultCallback;
import com.parse.ParseUser;

public class Session extends BaseSession {

    private User user;
    private boolean initialized = false;
    String countryInitials;
    /**
     * Stays null until loadSession runs; this class only reads the stored count and never writes
     * it.
     */
    private Long launchCount = null;
    private Installation installation;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }


    public Installation getInstallation() {
        return installation;
    }

    public void setInstallation(Installation installation) {
        this.installation = installation;
    }

    public void init(User user, Installation installation) {
        this.initialized = true;
        this.user = user;
        this.installation = installation;
    }


    public void loadSession(ResultCallback callback) {
        initialized = true;

        user = (User) ParseUser.getCurrentUser();
        installation = (Installation) Installation.getCurrentInstallation();

        launchCount = Application.preferenceStore.getLong("LAUNCH_COUNT", 1L);
        // A missing LAUNCH_COUNT defaults to 1, so it counts as a first launch.
        if (launchCount == 1) {
            // First launch: the country is obtained asynchronously
            CountryLookup.lookUpCountry(new SessionCountryCallback(this, callback));
        } else {
            // Falls back to "en" when no country was saved.
            countryInitials = Application.preferenceStore.getString("COUNTRY_INITIALS", "en");
            callback.onResult(null);
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getCountryInitials() {
        return countryInitials;
    }

    public void setCountryInitials(String countryInitials) {
        this.countryInitials = countryInitials;
    }

    public Long getLaunchCount() {
        return launchCount;
    }
}
