/*
 * Click handler bound to one recording activity and one swatch view. Each click asks UiHelper to
 * open the colour picker for that pair.
 */
package com.melribex.voca.view;

import android.view.View;

import com.melribex.voca.view.activities.specific.BaseRecordingActivity;

final class ShowColorPickerListener implements View.OnClickListener {
	final BaseRecordingActivity activity;
	final View swatch;
	
	ShowColorPickerListener(BaseRecordingActivity activity, View swatch) {
		this.activity = activity;
		this.swatch = swatch;
	}

	/**
	 * Opens the picker for the swatch held here, not for the clicked view v.
	 */
	@Override
	public void onClick(View v) {
		UiHelper.showColorPicker(activity, swatch);
	}
}
