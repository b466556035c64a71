/*
 * When a dialog is cancelled, removes the view stored under its layout id from DialogManager's
 * shared registry, so getView stops returning it.
 */
package com.melribex.voca.view;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener
{
	final int layoutId;

	DialogCancelListener(int layoutId)
	{
		this.layoutId = layoutId;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		DialogManager.getDialogViews().remove(layoutId);
	}
}
