package com.melribex.voca.controller;

import android.app.Activity;

import com.melribex.voca.R;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.util.ResourceStrings;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.activities.specific.CategoryClipsActivity;
import com.melribex.voca.view.activities.specific.MainActivity;
import com.parse.DeleteCallback;
import com.parse.ParseException;

/**
 * After a category is deleted, refreshes the activity that shows it and tells the user.
 */
final class CategoryDeleteCallback extends DeleteCallback {
    final Activity activity;
    final String categoryName;

    CategoryDeleteCallback(Activity activity, String categoryName) {
        this.activity = activity;
        this.categoryName = categoryName;
    }

    /**
     * A failed delete shows the error and leaves the view as it is.
     */
    @Override
    public void done(ParseException e) {
        if (e != null) {
            ErrorHandler.showError(activity, e);
            return;
        }
        // From MainActivity only page 1 is refreshed. Any other activity type only gets the
        // message.
        if (activity instanceof CategoryClipsActivity) {
            ((CategoryClipsActivity) activity).setupDrawer();
        } else if (activity instanceof MainActivity) {
            ((MainActivity) activity).refreshPage(1);
        }
        final String message = ResourceStrings.formatString(activity, R.string.category_x_deleted, categoryName);
        UiHelper.showCustomText(activity, message);
    }
}
