/*
 * Search results screen. A search intent may start the activity or arrive later through
 * onNewIntent. Either way it stores the query, shows the loading dialog and rebuilds the clip list
 * for that query. Other intents leave the list empty.
 */
package com.melribex.voca.view.activities.specific;

import android.app.ActionBar;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.parse.util.QueryAdapter;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.activities.ParseActivity;
import com.melribex.voca.view.dialog.LoadingDialog;

public class FindClipActivity extends ParseActivity {

    private QueryAdapter clipAdapter;
    private String searchQuery;

    private void handleIntent(final Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            LoadingDialog.show(this);
            searchQuery = query;
            refreshResults();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() keeps returning the intent the activity was
        // started with.
        handleIntent(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_video);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        handleIntent(getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // UiHelper gets the first chance; the framework handles the item only when UiHelper
        // returns false.
        return UiHelper.handleNavigationItem(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        UiHelper.setupSearchMenu(menu, R.menu.find_video_options_menu, this);
        return true;
    }

    /**
     * Builds a new factory and adapter on every search, so an earlier query's results are replaced
     * rather than merged. If the list view is missing, nothing changes and clipAdapter keeps its
     * previous value.
     */
    private void searchClips(final String query) {

        ListView listView = (ListView) findViewById(R.id.clips_listview);

        if (listView != null) {
            FindClipQueryFactory clipsFactory = new FindClipQueryFactory(this, query);

            clipAdapter = new FindClipAdapter(this, this, clipsFactory, "find_video");

            clipAdapter.addOnQueryLoadListener(new FindClipLoadListener(this));

            listView.setAdapter(clipAdapter);

            clipAdapter.setAutoload(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.parseManager.fetchConfig();
    }

    private void refreshResults() {
        searchClips(searchQuery);
        // clipAdapter stays null only when no list view has been found; otherwise the current
        // adapter is loaded.
        if (clipAdapter != null) {
            clipAdapter.loadObjects();
        }
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        UiHelper.showConnectivity(this, connected);
    }
}
