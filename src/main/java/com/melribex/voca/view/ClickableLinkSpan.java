/*
 * A clickable text span for one matched word. A click passes the word to its callback, and any
 * exception from the callback is shown on the given activity.
 */
package com.melribex.voca.view;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.view.activities.ResultCallback;

final class ClickableLinkSpan extends ClickableSpan
{
	final ResultCallback callback;
	final String word;
	final Activity activity;

	ClickableLinkSpan(ResultCallback callback, String word, Activity activity)
	{
		this.callback = callback;
		this.word = word;
		this.activity = activity;
	}

	@Override
	public void onClick(View widget)
	{
		// A failure inside the callback is reported through ErrorHandler instead of escaping the
		// span's click handler.
		try
		{
			callback.onResult(word);
		}
		catch (Exception ex)
		{
			ErrorHandler.showError(activity, ex);
		}
	}
}
