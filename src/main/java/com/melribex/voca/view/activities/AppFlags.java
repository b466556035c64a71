/*
 * Process-wide switches; BaseActivity checks analyticsDisabled on every start and stop.
 */
package com.melribex.voca.view.activities;

public class AppFlags {

    public static final boolean debug = false;

    public static boolean analyticsDisabled = false;

}
