/*
 * Fragment that shows the string passed under the argument key "Menu" in its detail text view.
 */
package com.melribex.voca.view.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melribex.voca.R;

public class MenuDetailFragment extends Fragment {
    TextView detailView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menu_detail_fragment, container, false);
        // Arguments must be set before the view is created; if the "Menu" key is missing,
        // getString returns null.
        Bundle args = getArguments();
        String text = args.getString("Menu");
        detailView = (TextView) view.findViewById(R.id.detail);
        detailView.setText(text);
        return view;
    }
}
