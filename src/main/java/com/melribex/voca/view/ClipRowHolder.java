package com.melribex.voca.view;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the views of one list row so they are looked up only once.
 */
class ClipRowHolder
{
	public View root;
	public TextView durationView;
	public TextView titleView;
	public TextView subtitleView;
	public TextView dateView;
	public View divider;
	public View menuView;
}
