package com.melribex.voca.view;

import android.view.View;

import com.melribex.voca.R;
import com.melribex.voca.util.EmailSender;
import com.melribex.voca.util.ResourceHelper;
import com.melribex.voca.util.ResourceStrings;

class SendReportEmailListener implements View.OnClickListener {
	final ReportDialogCallback dialogCallback;
	
	SendReportEmailListener(ReportDialogCallback reportDialogCallback) {
		this.dialogCallback = reportDialogCallback;
	}

	@Override
	public void onClick(View v) {
		// The body is the this_video_violates_copyrights string formatted with the clip's object
		// id and name. The address and the report_content text come from string resources, and the
		// two nulls are passed as they are.
		EmailSender.sendEmail(dialogCallback.listener.activity, ResourceHelper.getString(R.string.app_support_email), null, ResourceHelper.getString(R.string.report_content), ResourceStrings.formatString(dialogCallback.listener.activity, R.string.this_video_violates_copyrights, dialogCallback.listener.clip.getObjectId(), dialogCallback.listener.clip.getName()), null);
	}
}
