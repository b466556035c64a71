/*
 * Pushes one RemoteViews layout to every placed instance of the app widget of the runtime class.
 */
package com.melribex.voca.view.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

public class BaseWidget extends AppWidgetProvider {

    public void updateWidget(Context context, RemoteViews remoteViews) {
        final AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // this.getClass() names the concrete subclass, so each subclass updates only its own
        // widget instances and not those of other providers.
        final ComponentName component = new ComponentName(
                context,
                this.getClass()
        );

        manager.updateAppWidget(
                manager.getAppWidgetIds(component),
                remoteViews
        );
    }
}
