/*
 * Validates the create-clip dialog and starts the upload. The checks run in order and stop at the
 * first failure, which shows a toast and leaves the dialog open. When all checks pass, the clip is
 * uploaded with the activity's category and video data, and the dialog closes.
 */
package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.util.StringUtils;
import com.melribex.voca.view.activities.specific.MainActivity;

import java.util.Map;

class CreateClipClickListener implements View.OnClickListener {

	final ClipDialogBinder binder;
	final Map.Entry entry;
	
	CreateClipClickListener(ClipDialogBinder clipDialogBinder,
			Map.Entry pair) {
		binder = clipDialogBinder;
		entry = pair;
	}

	@Override
	public void onClick(View v) {
		EditText clipTitle = (EditText)((AlertDialog)entry.getValue()).findViewById(R.id.create_clip_title_textview);
		EditText uploaderName = (EditText)((AlertDialog)entry.getValue()).findViewById(R.id.create_clip_uploader_name_textview);
		String clipName = clipTitle.getText().toString();
		String uploaderNameStr = uploaderName.getText().toString();
		// Whitespace-only names fail too: "  " trims to "" and shows the clip-name toast.
		if (StringUtils.isEmpty(clipName) || StringUtils.isEmpty(clipName.trim())) {
			UiHelper.showToastRes(R.string.you_must_enter_clip_name);
		} else if (StringUtils.isBlank(uploaderNameStr)) {
			UiHelper.showToastRes(R.string.you_must_enter_name);
		} else if (binder.activity.contentView.getVisibility() == View.GONE) {
			UiHelper.showToastRes(R.string.you_must_enter_clip);
		} else if (binder.activity instanceof MainActivity && binder.activity.category == null) {
			UiHelper.showToastRes(R.string.you_must_select_cateogry);
		} else {
			// The dialog closes before the upload finishes; CreateClipSaveCallback reports the
			// result.
			Application.appController.uploadClip(binder.activity, clipName, uploaderNameStr, binder.activity.category, binder.activity.videoData, new CreateClipSaveCallback(this, clipName));
			((AlertDialog)entry.getValue()).cancel();
		}
	}
}
