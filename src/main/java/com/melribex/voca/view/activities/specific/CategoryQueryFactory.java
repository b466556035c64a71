/*
 * Supplies the category clip query, reading activity.category at each create() call, so a query
 * built later uses whatever category is set then.
 */
package com.melribex.voca.view.activities.specific;

import com.melribex.voca.parse.VideoQueries;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;

class CategoryQueryFactory implements ParseQueryAdapter.QueryFactory {

	final CategoryClipsActivity activity;

	CategoryQueryFactory(CategoryClipsActivity activity) {
		this.activity = activity;
	}

	@Override
	public ParseQuery create() {
		return VideoQueries.queryByCategory(activity.category);
	}
}
