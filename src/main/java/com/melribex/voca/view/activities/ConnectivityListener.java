package com.melribex.voca.view.activities;

/**
 * BaseActivity implements this and calls it once at create with the current state.
 */
public interface ConnectivityListener {

    /**
     * Triggered every time network connectivity changes
     *
     * @param connected whether the connection is up or down
     */

    void onConnectivityChanged(boolean connected);
}
