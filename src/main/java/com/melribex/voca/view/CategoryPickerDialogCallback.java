/*
 * Fills the category picker dialog with a Parse-backed list. On each result it builds a query
 * factory and a CategoryListAdapter, attaches the adapter to the dialog's ListView and starts one
 * load. The chosen category then reaches the activity and the button through
 * CategorySelectedCallback.
 */
package com.melribex.voca.view;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.ListView;

import com.melribex.voca.R;
import com.melribex.voca.parse.model.Category;
import com.melribex.voca.view.activities.ResultCallback;
import com.melribex.voca.view.activities.specific.BaseRecordingActivity;
import com.parse.ParseQueryAdapter;

import java.util.Map;

final class CategoryPickerDialogCallback implements ResultCallback {

	final BaseRecordingActivity activity;
	final Button button;
	
	CategoryPickerDialogCallback(BaseRecordingActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}
	
	@Override
	public void onResult(Object dialog) {
		// The result must be a Map.Entry whose value is the picker's AlertDialog; any other type
		// fails here with a ClassCastException.
		showCategoryPicker((Map.Entry) dialog);
	}
	
	public void showCategoryPicker(Map.Entry dialog) {
		ParseQueryAdapter.QueryFactory<Category> factory = new CategoryQueryFactory(this);
		
		// Initialize the adapter            
        ParseQueryAdapter<Category> adapter = new CategoryListAdapter(this, activity, factory, dialog);
        
	    // Disable automatic loading when the adapter is attached to a view.
	    adapter.setAutoload(false);
	    
        ((ListView)((AlertDialog)dialog.getValue()).findViewById(R.id.categories_listview)).setAdapter(adapter);

        // With autoload off, this explicit call is the only load; without it the list stays empty.
        adapter.loadObjects();
	}

}
