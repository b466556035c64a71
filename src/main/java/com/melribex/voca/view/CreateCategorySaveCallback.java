/*
 * Reports the outcome of saving a new category. On failure it shows the error and stops; on
 * success it shows a toast with the name and notifies the creating dialog's onCategoryCreated
 * callback.
 */
package com.melribex.voca.view;

import com.melribex.voca.R;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.util.ResourceStrings;
import com.parse.ParseException;
import com.parse.SaveCallback;

class CreateCategorySaveCallback extends SaveCallback {
	final CreateCategoryOkListener listener;
	final String categoryName;
	
	CreateCategorySaveCallback(CreateCategoryOkListener createCategoryOkListener,
			String categoryName) {
		this.listener = createCategoryOkListener;
		this.categoryName = categoryName;
	}

	@Override
	public void done(ParseException e) {
		// On error, the return skips both the toast and onCategoryCreated.
		if (e != null) {
			ErrorHandler.showError(listener.dialogCallback.activity, e);
			return;
		}
		UiHelper.showLocalizedToast(listener.dialogCallback.activity, ResourceStrings.formatString(listener.dialogCallback.activity, R.string.category_x_created, categoryName));
		
		try {
			// Exceptions from the callback are printed and not rethrown.
			listener.dialogCallback.onCategoryCreated.onResult(null);
		} catch (Exception f) {
			f.printStackTrace();
		}
	}
}
