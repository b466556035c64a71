/*
 * On click, stores acceptance of the terms in the preference store, launches MainActivity from the
 * activity held by the given HelpFinalAnimationListener, then finishes that activity.
 */
package com.melribex.voca.view.activities.specific;

import android.view.View;

import com.melribex.voca.Application;
import com.melribex.voca.services.PreferencesStore;

class TermsAcceptListener implements View.OnClickListener {

    final HelpFinalAnimationListener terms;

    TermsAcceptListener(HelpFinalAnimationListener terms) {
        this.terms = terms;
    }

    @Override
    public void onClick(View v) {
        Application.preferenceStore.putBoolean(PreferencesStore.KEY_APPROVED_TERMS, true);
        Application.activityStack.launch(terms.activity, MainActivity.class);
        // Finishing after the launch takes this screen off the back stack, so Back does not return
        // to it.
        terms.activity.finish();
    }

}
