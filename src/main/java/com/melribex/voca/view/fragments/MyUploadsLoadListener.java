/*
 * Load listener for the uploads adapter. When a query ends, it shows any error through
 * ErrorHandler on the fragment's activity and then closes the shared loading dialog.
 */
package com.melribex.voca.view.fragments;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.view.dialog.LoadingDialog;
import com.parse.ParseQueryAdapter;

import java.util.List;

/**
 * Handle event after load videos.
 */
class MyUploadsLoadListener implements ParseQueryAdapter.OnQueryLoadListener<Clip> {

    final MyUploadsFragment fragment;

    MyUploadsLoadListener(MyUploadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(List<Clip> objects, Exception e) {
        // The loaded objects are not used; the adapter fills the list itself.
        if (e != null) {
            // Handle error
            ErrorHandler.showError(fragment.getActivity(), e);
        }

        // Runs after success and failure alike, so the dialog does not stay open after a failed
        // query.
        LoadingDialog.dismiss();
    }

}
