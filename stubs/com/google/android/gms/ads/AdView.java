// Stand-in for Google Play services ads (com.google.android.gms.ads.AdView): plain stand-in for
// the ad service; an empty view that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A plain View here; the library's AdView is a ViewGroup.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }
}
