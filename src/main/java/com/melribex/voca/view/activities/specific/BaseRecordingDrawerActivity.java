/*
 * Adds a navigation drawer to the recording base. setupDrawer, which initialize calls, finds and
 * builds the drawer views and adapter. The content view must therefore already contain
 * drawer_layout, drawer_container_layout and left_drawer. Both back and the open_drawer item close
 * an open drawer before doing anything else.
 */
package com.melribex.voca.view.activities.specific;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.util.SetupHelper;
import com.melribex.voca.view.adapters.DrawerListAdapter;
import com.melribex.voca.view.dialog.LoadingDialog;

public abstract class BaseRecordingDrawerActivity extends BaseRecordingActivity {

    protected ListView drawerList;
    protected ArrayAdapter drawerAdapter;
    protected DrawerLayout drawerLayout;
    protected LinearLayout drawerContainer;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadingDialog.show(this);
    }

    public void setupDrawer() {

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerContainer = (LinearLayout) findViewById(R.id.drawer_container_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);
        drawerAdapter = new DrawerListAdapter(this);

        drawerList.setAdapter(drawerAdapter);
        drawerList.setSelector(android.R.color.holo_red_light);

        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));

        // A setup failure is only printed; the drawer list and its click listener are already in
        // place.
        try {
            SetupHelper.setup(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.open_drawer:

                // Toggles the drawer; drawerLayout must be set here, so this relies on initialize
                // having run.
                if (drawerLayout.isDrawerOpen(drawerContainer)) {
                    drawerLayout.closeDrawer(drawerContainer);
                } else {
                    drawerLayout.openDrawer(drawerContainer);
                }
                break;

            default:
                // Other items go to the framework handling, and its result is returned.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The null check lets back work normally when pressed before initialize has built the
        // drawer.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(drawerContainer)) {
            drawerLayout.closeDrawer(drawerContainer);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        dataManager = Application.appModel;

        // Runs after super.initialize, so the listeners and dataManager exist before
        // SetupHelper.setup receives this activity.
        setupDrawer();
    }

}
