/*
 * Cancels the report dialog held as the entry's value, so no report email is started when the user
 * taps cancel.
 */
package com.melribex.voca.view;

import android.app.AlertDialog;
import android.view.View;

import java.util.Map;

class CancelReportListener implements View.OnClickListener {
	final ReportDialogCallback dialogCallback;
	final Map.Entry entry;
		
	CancelReportListener(ReportDialogCallback reportDialogCallback,
			Map.Entry pair) {
		dialogCallback = reportDialogCallback;
		entry = pair;
	}

	@Override
	public void onClick(View v) {
		((AlertDialog)entry.getValue()).cancel();
	}

}
