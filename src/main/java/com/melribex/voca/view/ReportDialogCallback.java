/*
 * Wires the report dialog's buttons when it is shown: OK starts a report email, and cancel closes
 * the dialog.
 */
package com.melribex.voca.view;

import android.view.View;
import android.widget.ImageButton;

import com.melribex.voca.R;
import com.melribex.voca.view.activities.ResultCallback;

import java.util.Map;

class ReportDialogCallback implements ResultCallback {

	final ReportClipClickListener listener;
	
	ReportDialogCallback(ReportClipClickListener reportClipClickListener) {
		this.listener = reportClipClickListener;
	}

	@Override
	public void onResult(Object result) {
		bindReportButtons((Map.Entry)result);
	}
	
	public void bindReportButtons(Map.Entry pair) {
			
		ImageButton ok = (ImageButton) ((View)pair.getKey()).
				findViewById(R.id.ok);
		ImageButton cancel = (ImageButton) ((View)pair.getKey()).
				findViewById(R.id.cancel);
	
		// The OK listener gets no dialog entry, so sending does not cancel the dialog here; only
		// the cancel button closes it.
		ok.setOnClickListener(new SendReportEmailListener(this));
		cancel.setOnClickListener(new CancelReportListener(this, pair));
	}
}
