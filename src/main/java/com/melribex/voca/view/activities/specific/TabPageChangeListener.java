/*
 * Keeps MainActivity's action bar tabs in step with its ViewPager: selecting page n selects tab n,
 * so swiping to page 2 selects the third tab. Scroll events are ignored.
 */
package com.melribex.voca.view.activities.specific;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;
    final ActionBar actionBar;

    TabPageChangeListener(MainActivity activity, ActionBar actionBar) {
        this.activity = activity;
        this.actionBar = actionBar;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // This relies on page and tab indexes matching one to one.
        actionBar.selectTab(
                actionBar.getTabAt(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
