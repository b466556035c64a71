/*
 * Groups the views of one clip card, its texts, thumbnail and menu button, in public fields with
 * no logic of its own.
 */
package com.melribex.voca.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

class ClipCardHolder
{
	public View container;
	public TextView titleView;
	public TextView subtitleView;
	public TextView uploaderView;
	public ImageView thumbnail;
	public ImageButton menuButton;
}
