/*
 * Groups the views of one clip thumbnail, its texts, image and delete button, in public fields
 * with no behaviour.
 */
package com.melribex.voca.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class ClipThumbHolder
{
	public View container;
	public TextView titleView;
	public TextView subtitleView;
	public ImageView thumbnail;
	public ImageButton deleteButton;
}
