/*
 * Validates the create-category form and starts the save. The name and creator fields are read
 * from the dialog. A blank value shows a toast and leaves the dialog open; otherwise the save goes
 * to the app controller with a CreateCategorySaveCallback, and the dialog closes at once.
 */
package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.util.StringUtils;

import java.util.Map;

class CreateCategoryOkListener implements View.OnClickListener {
	
	final CreateCategoryDialogCallback dialogCallback;
	final Map.Entry entry;
	
	CreateCategoryOkListener(
			CreateCategoryDialogCallback createCategoryDialogCallback,
			Map.Entry pair) {
		dialogCallback = createCategoryDialogCallback;
		entry = pair;
	}

	@Override
	public void onClick(View v) {
		EditText categoryNameField = (EditText)((AlertDialog)entry.getValue()).findViewById(R.id.create_category_title_textview);
		EditText categoryCreatorNameField  = (EditText)((AlertDialog)entry.getValue()).findViewById(R.id.create_category_creator_name_textview);
				
		String categoryName = categoryNameField.getText().toString();
		String categoryCreatorName = categoryCreatorNameField.getText().toString();

		// The name is checked before the creator, so when both are blank only the category-name
		// toast appears.
		if (StringUtils.isBlank(categoryName)) {
			UiHelper.showToastRes(R.string.you_must_enter_category_name);
		} else if (StringUtils.isBlank(categoryCreatorName)) {
			UiHelper.showToastRes(R.string.you_must_enter_name);
		} else {
			// The dialog closes right after the save starts, before its result is known;
			// CreateCategorySaveCallback reports success or failure later.
			Application.appController.saveNewCategory(categoryName, dialogCallback.activity.colorId, categoryCreatorName, new CreateCategorySaveCallback(this, categoryName));
			((AlertDialog)entry.getValue()).cancel();
		}
	}
}
