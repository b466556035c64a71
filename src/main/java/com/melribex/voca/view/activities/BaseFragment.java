/*
 * Fragment base with an abstract refresh hook and openScreen, which launches a screen through the
 * activity stack from the hosting activity.
 */
package com.melribex.voca.view.activities;

import android.support.v4.app.Fragment;

import com.melribex.voca.Application;

import java.util.Map;

public abstract class BaseFragment extends Fragment {

    public abstract void refresh();

    public void openScreen(Class controllerClass, Map parameters) {
        Application.activityStack.launchWithParams(getActivity(), controllerClass, false, null, parameters);
    }
}
