/*
 * Home screen with a four-page ViewPager shown as action bar tabs, built on the recording drawer
 * base. onCreate binds the context holder and the three social services to this activity, builds
 * the pager and tabs, then calls initialize to set up the drawer. Back first closes the drawer,
 * then returns to tab 0, and only then leaves. Adding a clip or a category goes through login with
 * a callback bound to this activity.
 */
package com.melribex.voca.view.activities.specific;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.util.ResourceHelper;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.adapters.MainPagerAdapter;
import com.melribex.voca.view.activities.BaseFragment;
import com.melribex.voca.view.fragments.Reloadable;

/**
 * Main Categories activity
 */

public class MainActivity extends BaseRecordingDrawerActivity {

    private MainPagerAdapter pagerAdapter;
    public ViewPager pager;

    private View myVocasTabView;
    private View myUploadsTabView;
    private View categoriesTabView;
    private View topTabView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Application.contextHolder.register(this);
        Application.facebookService.setActivity(this);
        Application.twitterService.setActivity(this);
        Application.googlePlusService.setActivity(this);

        setContentView(R.layout.activity_main);

        pager = (ViewPager) findViewById(R.id.pager);
        // With four pages, a limit of 3 keeps every page alive, since from any page the other
        // three are within three positions.
        pager.setOffscreenPageLimit(3);

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());

        pager.setAdapter(pagerAdapter);

        setupTabs();
        // Comes after setContentView, since setupDrawer looks up the drawer views in the layout.
        super.initialize();
    }

    public void refreshPage(final int position) {
        BaseFragment fragment = getPageAt(position);
        // The null check covers a missing fragment at that position; only fragments implementing
        // Reloadable are reloaded.
        if (fragment != null && fragment instanceof Reloadable) {
            ((Reloadable) fragment).reload();
        }
    }

    public BaseFragment getPageAt(final int position) {
        return pagerAdapter.getFragment(position);
    }

    private void setupTabs() {
        ActionBar actionBar = getActionBar();

        if (actionBar != null) {
            ActionBarTabListener listener;
            // Clears existing tabs first, so calling this again cannot add a second set.
            actionBar.removeAllTabs();
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
            listener = new ActionBarTabListener(this);
            categoriesTabView = createTabView(R.string.categories, R.drawable.categories_icon);
            topTabView = createTabView(R.string.top, R.drawable.top_icon);
            myVocasTabView = createTabView(R.string.my_vocas, R.drawable.my_vocas_icon);
            myUploadsTabView = createTabView(R.string.my_uploads, R.drawable.my_uploads_icon);

            // The add order fixes the tab indices: 0 top, 1 categories, 2 my vocas, 3 my uploads.
            // The different creation order above does not matter.
            actionBar.addTab(actionBar.newTab().setCustomView(topTabView).setTabListener(listener));
            actionBar.addTab(actionBar.newTab().setCustomView(categoriesTabView).setTabListener(listener));
            actionBar.addTab(actionBar.newTab().setCustomView(myVocasTabView).setTabListener(listener));
            actionBar.addTab(actionBar.newTab().setCustomView(myUploadsTabView).setTabListener(listener));

            // Page swipes are reported to a listener holding the action bar; tab taps go to the
            // shared tab listener.
            pager.setOnPageChangeListener(new TabPageChangeListener(this, actionBar));
        }
    }

    private View createTabView(final int textRes, final int imageRes) {
        // Inflated without a parent; the action bar tab hosts the view once it is passed to
        // setCustomView.
        View tabView = getLayoutInflater().inflate(R.layout.tab_item, null);

        if (tabView != null) {
            TextView tabTextView = (TextView) tabView.findViewById(R.id.tab_text);

            if (tabTextView != null) {
                tabTextView.setText(textRes);
            }

            ImageView tabImageView = (ImageView) tabView.findViewById(R.id.tab_icon);

            tabImageView.setImageDrawable(ResourceHelper.getDrawable(this, imageRes));
        }

        return tabView;
    }

    @Override
    public void onBackPressed() {
        ActionBar actionBar = getActionBar();
        if (!backDisabled) {
            // Nothing happens while backDisabled is set, and drawerLayout comes from initialize in
            // onCreate. For example, on tab 2 with the drawer closed, back selects tab 0; a second
            // back reaches super.onBackPressed.
            if (drawerLayout.isDrawerOpen(drawerContainer)) {
                drawerLayout.closeDrawer(drawerContainer);
            } else if (actionBar != null && actionBar.getSelectedNavigationIndex() != 0) {
                actionBar.setSelectedNavigationItem(0);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onAddVideoRequested() {
        // Uploading a clip requires login first, and ClipUploadedCallback runs afterwards.
        UiHelper.requireLoginForUpload(this, new ClipUploadedCallback(this));
    }

    @Override
    public void onAddCategoryRequested() {
        // Creating a category requires login first, and CategoryCreatedCallback runs afterwards.
        UiHelper.requireLoginForCategory(this, new CategoryCreatedCallback(this));
    }
}
