/*
 * Shares the clip file at activity.clipPath through EmailSender, also passing the base name
 * extracted from that same path.
 */
package com.melribex.voca.view.activities.specific;

import android.view.View;

import com.melribex.voca.parse.model.VideoFile;
import com.melribex.voca.util.EmailSender;
import com.melribex.voca.util.FileUtils;

class ShareClickListener implements View.OnClickListener {

	final PreviewSaveActivity activity;

	ShareClickListener(PreviewSaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		EmailSender.shareFile(activity, FileUtils.getFile(activity.clipPath),
				VideoFile.extractBaseName(activity.clipPath));
	}
}
