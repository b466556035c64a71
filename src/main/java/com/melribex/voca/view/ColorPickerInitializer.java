/*
 * Prepares the create-category dialog's colour picker: given the dialog's root View, it finds the
 * picker view and lets UiHelper bind its default swatch for the main activity.
 */
package com.melribex.voca.view;

import android.view.View;

import com.melribex.voca.R;
import com.melribex.voca.view.activities.ResultCallback;
import com.melribex.voca.view.activities.specific.MainActivity;

final class ColorPickerInitializer implements ResultCallback {
	
	final MainActivity activity;
	
	ColorPickerInitializer(
			MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onResult(Object dialogView) {
		// Here the result is a View, not a Map.Entry as in the button-wiring callbacks.
		initColorPicker((View) dialogView);
	}
	
	public void initColorPicker(View dialogView) {
		UiHelper.bindDefaultColorSwatch(activity, dialogView.findViewById(R.id.create_category_color_picker));
	}
}
