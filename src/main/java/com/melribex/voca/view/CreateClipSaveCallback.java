package com.melribex.voca.view;

import com.melribex.voca.R;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.util.ResourceStrings;
import com.parse.ParseException;
import com.parse.SaveCallback;

class CreateClipSaveCallback extends SaveCallback {
	
	final CreateClipClickListener listener;
	final String clipName;
	
	CreateClipSaveCallback(CreateClipClickListener createClipClickListener,
			String clipName) {
		this.listener = createClipClickListener;
		this.clipName = clipName;
	}

	@Override
	public void done(ParseException e) {
		if (e != null) {
			ErrorHandler.showError(listener.binder.activity, e);
			return;
		}
		UiHelper.showLocalizedToast(listener.binder.activity, ResourceStrings.formatString(listener.binder.activity, R.string.clip_x_uploaded, clipName));
		
		try {
			// Passes null to the binder's callback once the save succeeds, after the toast.
			// Exceptions from the callback are printed, not rethrown.
			listener.binder.callback.onResult(null);
		} catch (Exception f) {
			f.printStackTrace();
		}
	}
}
