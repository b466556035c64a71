/*
 * Starts background Parse lookups of one clip or one user by object id and hands the results to
 * the given ResultCallback.
 */
package com.melribex.voca.parse;

import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.parse.model.User;
import com.melribex.voca.view.activities.ResultCallback;
import com.parse.ParseQuery;

public class VideoLoader {

	public static void getVideo(String objectId, final ResultCallback listener) {
		ParseQuery query = Clip.query();
		// These pointers are fetched along with the clip, including the user of its echo, so the
		// callback can read them without more queries.
		query.include("user");
		query.include("echo");
		query.include("echo.user");
		query.getInBackground(objectId, new VideoFetchCallback(listener));
	}

	public static void getUser(String objectId, final ResultCallback listener) {
		ParseQuery query = User.query();
		// The result arrives asynchronously in UserFetchCallback.
		query.getInBackground(objectId, new UserFetchCallback(listener));
	}
}
