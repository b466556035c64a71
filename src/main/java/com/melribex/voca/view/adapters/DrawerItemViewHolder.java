/*
 * Caches a drawer row's icon and title views in the row's tag.
 */
package com.melribex.voca.view.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class DrawerItemViewHolder {
    public ImageView icon;
    public TextView title;

    public DrawerItemViewHolder() {
    }
}
