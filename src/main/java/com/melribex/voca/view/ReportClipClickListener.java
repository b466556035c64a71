/*
 * Opens the report dialog for a clip. ReportDialogCallback wires its buttons, and the email step
 * reads the clip and activity back from this listener.
 */
package com.melribex.voca.view;

import android.app.Activity;
import android.view.View;

import com.melribex.voca.R;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.Clip;

final class ReportClipClickListener implements View.OnClickListener {
	final Activity activity;
	final Clip clip;
	
	ReportClipClickListener(Activity a, Clip c) {
		this.activity = a;
		this.clip = c;
	}

	@Override
	public void onClick(View v) {
		try
		{
			DialogManager.showDialog(activity, R.layout.dialog_report_voca, null, new ReportDialogCallback(this));
		}
		catch (Exception e)
		{
			// Errors while showing the dialog are reported, not thrown.
			ErrorHandler.reportError(activity, e);
		}
	}
}
