package com.melribex.voca.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.melribex.voca.view.activities.ResultCallback;

import java.util.AbstractMap;

/**
 * Shows dialogs from a layout and keeps each dialog's root view in a static registry keyed by
 * layout id.
 */
public class DialogManager
{
	private static SparseArray dialogViews;

	/**
	 * setupCallback may be null, but shownCallback is always invoked and must not be null.
	 */
	public static void showDialog(Activity context, final int layoutId, ResultCallback setupCallback, final ResultCallback shownCallback)
	{
		View builderView =  LayoutInflater.from(context).inflate(layoutId, null);
		if (builderView != null)
		{
			final AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setView(builderView);

			// This runs before the dialog is shown, so the views can be filled in before they
			// appear.
			if (setupCallback != null)
				setupCallback.onResult(builderView);

			final AlertDialog dialog = builder.show();
			// A second dialog with the same layout replaces the earlier registered view.
			getDialogViews().put(layoutId, builderView);

			// Receives the inflated view paired with the shown dialog.
			shownCallback.onResult(new AbstractMap.SimpleEntry<View, AlertDialog>(builderView, dialog));

			// This is attached after shownCallback runs. The entry is removed only on cancel, so
			// a dialog closed without cancelling stays registered.
			dialog.setOnCancelListener(new DialogCancelListener(layoutId));
		}
	}

	/**
	 * Returns null when no dialog with this layout is registered.
	 */
	public static View getView(int layoutId)
	{
		return (View)getDialogViews().get(layoutId);
	}

	public static SparseArray getDialogViews()
	{
		if (dialogViews == null)
			dialogViews = new SparseArray();
		return dialogViews;
	}

	public void setDialogViews(SparseArray dialogViews)
	{
		this.dialogViews = dialogViews;
	}
}
