/*
 * Links the action bar's tabs to MainActivity's pager. Selecting a tab sets the pager's current
 * item to the tab's position, and unselecting or reselecting a tab does nothing.
 */
package com.melribex.voca.view.activities.specific;

import android.app.ActionBar;
import android.app.FragmentTransaction;

/**
 * Moves the pager to the selected tab; tab indexes match page positions.
 */
class ActionBarTabListener implements ActionBar.TabListener {
    final MainActivity activity;

    ActionBarTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        activity.pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    /**
     * Left empty, so tapping the tab that is already selected keeps the current page and its state
     * as they are.
     */
    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
