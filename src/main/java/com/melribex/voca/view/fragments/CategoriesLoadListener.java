/*
 * Load listener for the categories adapter. When a query ends, it shows any error through
 * ErrorHandler on the fragment's activity and then closes the shared loading dialog.
 */
package com.melribex.voca.view.fragments;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.Category;
import com.melribex.voca.view.dialog.LoadingDialog;
import com.parse.ParseQueryAdapter;

import java.util.List;

/**
 * Handle event after loading categories.
 */
class CategoriesLoadListener implements ParseQueryAdapter.OnQueryLoadListener<Category> {

    final CategoriesFragment fragment;

    CategoriesLoadListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(List<Category> objects, Exception e) {
        // The adapter fills the list by itself, so the loaded objects are not used here.
        if (e != null) {
            // Handle error
            ErrorHandler.showError(fragment.getActivity(), e);
        }

        // Runs after success and failure alike; with no context given, it closes whichever
        // LoadingDialog is showing, unless that dialog's activity is finishing.
        LoadingDialog.dismiss();
    }

}
