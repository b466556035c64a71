/*
 * Click handler that opens the make-voca screen for its clip. Any failure is shown as an error on
 * the context.
 */
package com.melribex.voca.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.Clip;

final class MakeVocaClickListener implements View.OnClickListener
{
	final Clip clip;
	final Context context;

	MakeVocaClickListener(Clip clip, Context context)
	{
		this.clip = clip;
		this.context = context;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			UiHelper.openMakeVoca(clip, context);
		}
		catch (Exception ex)
		{
			// The context is cast to Activity here, so a non-activity context makes this cast
			// throw inside the catch block.
			ErrorHandler.showError((Activity) context, ex);
		}
	}
}
