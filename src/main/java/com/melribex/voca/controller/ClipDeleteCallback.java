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
 * After a clip is deleted, refreshes the activity that shows it and tells the user.
 */
final class ClipDeleteCallback extends DeleteCallback {
    final Activity activity;
    final String clipName;

    ClipDeleteCallback(Activity activity, String clipName) {
        this.activity = activity;
        this.clipName = clipName;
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
        // From MainActivity the pages that list server clips, Top (0) and My uploads (3), are
        // refreshed. Any other activity type only gets the message.
        if (activity instanceof CategoryClipsActivity) {
            ((CategoryClipsActivity) activity).setupDrawer();
        } else if (activity instanceof MainActivity) {
            ((MainActivity) activity).refreshPage(0);
            ((MainActivity) activity).refreshPage(3);
        }
        final String message = ResourceStrings.formatString(activity, R.string.x_deleted, clipName);
        UiHelper.showCustomText(activity, message);
    }
}
