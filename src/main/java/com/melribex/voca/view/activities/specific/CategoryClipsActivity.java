/*
 * Lists the clips of the category held in UiHelper.selectedCategory, coloured by its colour id and
 * titled with its name. It adds the drawer and an add-video action that requires login. Any
 * exception during setup, including a null selected category, is reported and the screen backs
 * out.
 */
package com.melribex.voca.view.activities.specific;

import android.app.ActionBar;
import android.os.Bundle;
import android.widget.ListView;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.util.QueryAdapter;
import com.melribex.voca.util.ResourceHelper;
import com.melribex.voca.view.UiHelper;

public class CategoryClipsActivity extends BaseRecordingDrawerActivity {

    private QueryAdapter clipAdapter;
    private boolean loaded;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The drawer's services post from this activity, as they do from MainActivity.
            Application.facebookService.setActivity(this);
            Application.twitterService.setActivity(this);
            Application.googlePlusService.setActivity(this);

            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            setContentView(R.layout.activity_clips);

            category = UiHelper.selectedCategory;

            // Looks up a colour resource by name: a colour id of 3 gives the resource named
            // color_3.
            findViewById(R.id.clips_container).setBackgroundColor(ResourceHelper.getColorByName(this, "color_" + category.getColorId()));

            setTitle(category.getName());

            CategoryQueryFactory clipsFactory = new CategoryQueryFactory(this);

            // The key includes the category's object id, so each category gets its own adapter
            // key.
            clipAdapter = new CategoryClipsAdapter(this, this, clipsFactory, "category_clips_" + category.getObjectId());

            ListView listView = (ListView) findViewById(R.id.clips_listview);

            listView.setAdapter(clipAdapter);

            clipAdapter.addOnQueryLoadListener(new CategoryLoadListener(this));
            clipAdapter.setAutoload(true);

            // Runs last so the drawer lookups find the inflated layout; through the overridden
            // setupDrawer, it also loads the clips.
            super.initialize();
        } catch (Exception e) {
            ErrorHandler.reportError(this, e);
            onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.parseManager.fetchConfig();
        // On the first start, clips therefore load twice: once through initialize in onCreate and
        // again here.
        loadClips();

    }

    @Override
    public void onAddVideoRequested() {
        UiHelper.requireLoginForUpload(this, new CategoryRefreshListener(this));
    }

    /**
     * Categories are not created from this screen.
     */
    @Override
    public void onAddCategoryRequested() {
    }

    public void loadClips() {
        clipAdapter.loadObjects();
    }

    /**
     * The callbacks call this after a change to refresh the screen, so the clips reload as well.
     */
    @Override
    public void setupDrawer() {
        super.setupDrawer();
        loadClips();
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        UiHelper.showConnectivity(this, connected);
    }

}
