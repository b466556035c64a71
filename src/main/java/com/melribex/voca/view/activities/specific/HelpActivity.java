/*
 * Help screen that fades in seven containers one after another and links the terms of service and
 * privacy policy phrases in the agreement text. Only container 1 is started directly. Each later
 * container is reached through the animation listeners, which receive the next containers and
 * their animations.
 */
package com.melribex.voca.view.activities.specific;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.melribex.voca.R;
import com.melribex.voca.util.ResourceStrings;
import com.melribex.voca.view.TextViewBinder;
import com.melribex.voca.view.activities.BaseActivity;

import java.util.HashMap;

public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);

        View helpContainer1 = findViewById(R.id.help_container_1);
        View helpContainer2 = findViewById(R.id.help_container_2);
        View helpContainer3 = findViewById(R.id.help_container_3);
        View helpContainer4 = findViewById(R.id.help_container_4);
        View helpContainer5 = findViewById(R.id.help_container_5);
        View helpContainer6 = findViewById(R.id.help_container_6);
        View helpContainer7 = findViewById(R.id.help_container_7);

        // Seven separate instances, because each Animation holds one listener and the chain gives
        // several of them different listeners.
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        Animation animation3 = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        Animation animation4 = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        Animation animation5 = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        Animation animation6 = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        Animation animation7 = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        HashMap names = new HashMap<>();

        HelpTermsListener listener = new HelpTermsListener(this);

        // Both phrases map to the same listener; the keys are the localized phrases to be linked
        // inside target.
        names.put(ResourceStrings.formatString(this, R.string.terms_of_service, new String[0]), listener);
        names.put(ResourceStrings.formatString(this, R.string.privacy_policy, new String[0]), listener);

        String target = ResourceStrings.formatString(this, R.string.by_signing_up_you_agree, new String[0]);

        TextView termsOfService = (TextView) findViewById(R.id.privacy_policy_agree_textview);

        TextViewBinder.linkifyNames(this, termsOfService, target, names);

        // Animation 1 is given container 2 with animation 2, and animation 2 is given container 3
        // with animation 3. Animation 3 is given containers 4 to 7 with animations 4 to 7, and
        // animation 6 is given containers 4 to 7 again. Animations 4, 5 and 7 get no listener.
        if (animation1 != null) {
            animation1.setAnimationListener(new HelpFirstAnimationListener(this, helpContainer1, helpContainer2, animation2));

            animation2.setAnimationListener(new HelpSecondAnimationListener(this, helpContainer2, helpContainer3, animation3));

            animation3.setAnimationListener(new HelpStepsAnimationListener(this, helpContainer3, helpContainer4, animation4, helpContainer5, animation5, helpContainer6, animation6, helpContainer7, animation7));

            animation6.setAnimationListener(new HelpFinalAnimationListener(this, helpContainer4, helpContainer5, helpContainer6, helpContainer7));

            // Starts the chain; the other containers animate only through these listeners.
            helpContainer1.startAnimation(animation1);
        }
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        // no-op
    }
}
