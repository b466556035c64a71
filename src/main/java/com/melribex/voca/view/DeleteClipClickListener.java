/*
 * Opens the delete-clip confirmation dialog for a clip. DeleteClipDialogCallback wires its buttons
 * and reads the clip and activity back from this listener.
 */
package com.melribex.voca.view;

import android.app.Activity;
import android.view.View;

import com.melribex.voca.R;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.Clip;

final class DeleteClipClickListener implements View.OnClickListener {
	final Activity activity;
	final Clip clip;
	
	DeleteClipClickListener(Activity a, Clip c) {
		this.activity = a;
		this.clip = c;
	}

	@Override
	public void onClick(View v) {
		try
		{
			DialogManager.showDialog(activity, R.layout.dialog_delete_clip, null, new DeleteClipDialogCallback(this));
		}
		catch (Exception e)
		{
			// Errors while showing the dialog are reported, not propagated.
			ErrorHandler.reportError(activity, e);
		}
	}
}
