/*
 * Click handler for the first swatch in the colour picker dialog, which applies colour id "1".
 */
package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;

import com.melribex.voca.view.activities.specific.BaseRecordingActivity;

final class ColorSwatchListener1 implements View.OnClickListener
{
	final View view;
	final BaseRecordingActivity activity;
	final AlertDialog dialog;

	ColorSwatchListener1(View view, BaseRecordingActivity activity, AlertDialog dialog)
	{
		this.view = view;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		// applyColor sets the background, stores "1" as the activity's colorId and cancels the
		// picker.
		UiHelper.applyColor(view, activity, dialog, "1");
	}
}
