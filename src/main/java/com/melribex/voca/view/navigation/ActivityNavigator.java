/*
 * Keeps track of the app's live activities and starts new ones with animated transitions. Each
 * activity passes through onCreate, onResume, onPause and onDestroy. onCreate stores it in two
 * maps keyed by class name, and onDestroy removes it only if the same instance is still stored.
 * The tracked map decides which launch flags are used and which activities finishAll closes. The
 * registered map answers isActivityOpen and shouldNotify. Every launch method funnels into
 * launchWithAnimation, which builds the Intent, copies the extras and params into it, and starts
 * it.
 */
package com.melribex.voca.view.navigation;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.view.activities.BaseActivity;
import com.parse.ParseObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ActivityNavigator
{
    private final Context          context;
    private final ActivityManager  activityManager;
    private final PackageManager   packageManager;
    /**
     * Keyed by class name, so a second instance of the same class replaces the first. finishAll
     * and the launch flag choice read this map.
     */
    private final Map              trackedActivitiesByName;
    /**
     * Uses the same class-name keys. findActivity, isActivityOpen and shouldNotify read this map.
     */
    private final Map              registeredActivitiesByName;
    /**
     * Set by onResume unless the activity is finishing. onPause clears it only when it holds that
     * same instance.
     */
    private BaseActivity           resumedActivity;

    public ActivityNavigator(Context context)
    {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.packageManager = context.getPackageManager();
        trackedActivitiesByName = new HashMap();
        registeredActivitiesByName = new HashMap();
    }

    public void    registerActivity(Activity activity)
    {
        registeredActivitiesByName.put(activity.getClass().getName(), activity);
    }
    public void    trackActivity(Activity activity)
    {
        trackedActivitiesByName.put(activity.getClass().getName(), activity);
    }
    public void    finishAll()
    {
        // Activities are finished but left in the map. Their entries go only when onDestroy
        // removes them.
        for(Iterator i = trackedActivitiesByName.values().iterator(); i.hasNext();)
        {
            Activity activity = (Activity)i.next();
            activity.finish();
        }

    }
    public String    getAppPackageName()
    {
        return context.getPackageName();
    }
    public boolean    isActivityOpen(Class activityClass)
    {
        return findActivity(activityClass) != null;
    }

    public Activity    findActivity(Class activityClass)
    {
        return (Activity)registeredActivitiesByName.get(activityClass.getName());
    }

    /**
     * Removes whatever is stored under the class name, whichever instance that is. onDestroy
     * checks the identity before calling this.
     */
    public void unregisterActivity(Activity activity)
    {
        trackedActivitiesByName.remove(activity.getClass().getName());
    }

    public void forgetActivity(Activity activity)
    {
        registeredActivitiesByName.remove(activity.getClass().getName());
    }
    /**
     * Uses the default animation pair, no extras or params, and the shouldFinish flag false.
     */
    public void    launch(Context context, Class cls)
    {
        launchWithParams(context, cls, false, null, null);
    }

    public void    launchWithBundle(Context context, Class cls, Bundle bundle)
    {
        launchWithParams(context, cls, false, bundle, null);
    }
    /**
     * Supplies the forward animation pair, enter and prev_exit. overrideTransition uses the
     * reverse pair when going back.
     */
    public void    launchWithParams(Context context, Class cls, boolean shouldFinish, Bundle extras, final Map params)
    {
        launchWithAnimation(context, cls, shouldFinish, extras, R.anim.enter, R.anim.prev_exit, params);
    }
    public void launchWithAnimation(Context context, Class cls, boolean shouldFinish, Bundle extras, int enterAnim, int exitAnim, final Map params)
    {
        Intent intent = new Intent(context, cls);
        // Start in a new task unless an already tracked instance can be brought to the front
        if(shouldFinish || !isTrackedActivity(cls))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        else
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // A context that is not an Activity can only start an activity in a new task
        if(!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(extras != null)
            intent.putExtras(extras);
        if(params != null)
        {
            String key;
            Object value;
            // Keys must be Strings and values must be non-null, because each value is turned into
            // text with getObjectId or toString.
            for(Iterator i = params.keySet().iterator(); i.hasNext();)
            {
                key = (String)i.next();
                value = params.get(key);
                // A ParseObject travels as its object id, while the object itself is kept in
                // valueStore under the formatted key so the target screen can retrieve it.
                intent.putExtra(key, value instanceof ParseObject ? ((ParseObject)value).getObjectId() : value.toString());
                Application.valueStore.putValue(com.melribex.voca.view.ValueStore.formatKey(key, value instanceof ParseObject ? ((ParseObject)value).getObjectId() : value.toString()), value);
            }

        }
        // A plain context starts the activity directly, with no result and no animation. An
        // Activity starts it for a result with request code 0, then applies the given animation
        // pair.
        if(!(context instanceof Activity))
        {
            context.startActivity(intent);
        } else
        {
            ((Activity)context).startActivityForResult(intent, 0);
            ((Activity)context).overridePendingTransition(enterAnim, exitAnim);
        }
    }
    public boolean isTrackedActivity(Class activityClass)
    {
        return findTrackedActivity(activityClass) != null;
    }

    public Activity findTrackedActivity(Class activityClass)
    {
        return (Activity)trackedActivitiesByName.get(activityClass.getName());
    }

    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
    }
    public void overrideTransition(BaseActivity activity)
    {
        activity.overridePendingTransition(R.anim.prev_enter, R.anim.exit);
    }

    public void onCreate(BaseActivity activity)
    {
        trackActivity(activity);
        registerActivity(activity);
    }

    /**
     * Only the same instance is dropped, so a late destroy of an old instance keeps a newer one.
     */
    public void onDestroy(BaseActivity activity)
    {
        // Comparing by reference here makes unregisterActivity and forgetActivity, which remove by
        // class name only, safe against removing a newer instance.
        if(findTrackedActivity(activity.getClass()) == activity)
            unregisterActivity(activity);
        if(findActivity(activity.getClass()) == activity)
            forgetActivity(activity);
    }

    public void onPause(BaseActivity activity)
    {
        if(resumedActivity == activity)
            resumedActivity = null;
    }

    /**
     * Also called after a back press has finished the activity, which gets the back transition.
     */
    public void onResume(BaseActivity activity)
    {
        if(activity.isFinishing())
            overrideTransition(activity);
        else
            resumedActivity = activity;
    }

    /**
     * Returns true from onCreate until onDestroy for that same instance, whether or not the
     * activity is currently resumed.
     */
    public boolean shouldNotify(Class activityClass)
    {
        return isActivityOpen(activityClass);
    }


}
