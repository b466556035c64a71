/*
 * Feeds categories from a Parse query into the picker dialog's list and renders each row through
 * ClipListItemFactory, so that a tap selects the category instead of opening it.
 */
package com.melribex.voca.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melribex.voca.parse.model.Category;
import com.parse.ParseQueryAdapter;

import java.util.Map;

class CategoryListAdapter extends ParseQueryAdapter<Category> {
	final CategoryPickerDialogCallback dialogCallback;
	final Map.Entry entry;
	
	CategoryListAdapter(CategoryPickerDialogCallback categoryPickerDialogCallback,
			Context context, QueryFactory factory, Map.Entry dialog) {
		super(context, factory);
		this.dialogCallback = categoryPickerDialogCallback;
		this.entry = dialog;
	}

	@Override
	public View getItemView(final Category category, View view, ViewGroup parent) {
		return getCategoryView(category, view, parent);
	}
	
	public View getCategoryView(final Category category, View view, ViewGroup parent) {
		
		// A non-null CategorySelectedCallback is passed, so bindCategoryItem installs
		// CategoryClickListener rather than UiHelper's category click; the callback reaches the
		// activity and the dialog entry through this adapter.
		return ClipListItemFactory.bindCategoryItem(category, view, dialogCallback.activity, new CategorySelectedCallback(this));
	}
}
