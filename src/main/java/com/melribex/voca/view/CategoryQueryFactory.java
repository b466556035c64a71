/*
 * Supplies the query that ParseQueryAdapter runs when it loads the category picker list.
 */
package com.melribex.voca.view;

import com.melribex.voca.parse.VideoQueries;
import com.melribex.voca.parse.model.Category;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;

class CategoryQueryFactory implements ParseQueryAdapter.QueryFactory<Category> {

	final CategoryPickerDialogCallback dialogCallback;
	
	CategoryQueryFactory(CategoryPickerDialogCallback categoryPickerDialogCallback) {
		this.dialogCallback=categoryPickerDialogCallback;
	}

	public ParseQuery<Category> create() {
	    // Each call returns a new query from VideoQueries.
	    return VideoQueries.queryCategories();
	}
}
