package com.melribex.voca.view.activities;

import android.os.Bundle;
import android.view.WindowManager;

import com.melribex.voca.Application;
import com.melribex.voca.view.ValueStore;
import com.parse.ParseAnalytics;

import java.util.Map;

/**
 * A base class for the activities in this application.
 */
public abstract class ParseActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every Parse-based screen records an app-open event with its launching intent.
        ParseAnalytics.trackAppOpenedInBackground(getIntent());
        // The keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Fetch the stored value for the given intent extra and remove it from the store.
     * @param key Key of the intent extra
     * @return Stored value (or null)
     */
    protected Object consumeExtra(String key) {
        // The value is read before clearing, because clearing removes the bundle entry that the
        // store key is built from.
        Object result = readExtra(key);
        clearExtra(key);
        return result;
    }

    /**
     * Fetch the stored value for the given intent extra without removing it.
     * @param key Key of the intent extra
     * @return Stored value (or null)
     */
    protected Object readExtra(String key) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The intent carries only a key. The value lives in Application.valueStore under the key
            // built by ValueStore.formatKey from the extra name and its string.
            String extraKey = bundle.getString(key);
            extraKey = ValueStore.formatKey(key, extraKey);
            if (extraKey != null) {
                return Application.valueStore.getValue(extraKey);
            }
        }
        return null;
    }

    protected void clearExtra(String key) {
        Bundle bundle = getIntent().getExtras();
        // A null key or a missing bundle is ignored. The store entry is removed only when a value
        // is present.
        if (bundle != null && key != null) {
            String extraKey = bundle.getString(key);
            extraKey = ValueStore.formatKey(key, extraKey);
            if (bundle.containsKey(key)) {
                bundle.remove(key);
            }
            if (Application.valueStore.getValue(extraKey) != null) {
                Application.valueStore.removeValue(extraKey);
            }
        }
    }

    public void openScreen(Class controllerClass, Map parameters) {
        Application.activityStack.launchWithParams(this, controllerClass, false, null, parameters);
    }

    @Override
    public void onBackPressed() {
        // The stack hears onResume here as well as from BaseActivity.onResume, so its handler
        // should tolerate repeated calls.
        super.onBackPressed();
        Application.activityStack.onResume(this);
    }
}
