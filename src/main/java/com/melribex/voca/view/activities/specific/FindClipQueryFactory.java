/*
 * Builds the clip search query from the text fixed at construction; each create() call asks
 * VideoQueries.searchVideos for that same text.
 */
package com.melribex.voca.view.activities.specific;

import com.melribex.voca.parse.VideoQueries;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;

class FindClipQueryFactory implements ParseQueryAdapter.QueryFactory {

	final FindClipActivity activity;
	final String query;

	FindClipQueryFactory(FindClipActivity activity, String query) {
		this.activity = activity;
		this.query = query;
	}

	@Override
	public ParseQuery create() {
		return VideoQueries.searchVideos(query);
	}
}
