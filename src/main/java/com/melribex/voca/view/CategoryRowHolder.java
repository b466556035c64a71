/*
 * Its public fields start null and are filled by whatever code inflates the row; nothing here
 * checks them.
 */
package com.melribex.voca.view;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the views of one category row so they are looked up only once.
 */
class CategoryRowHolder
{
	public View colorCircle;
	public TextView timestampView;
	public TextView nameView;
	public TextView creatorView;
	public TextView clipsCountView;
	public View container;
	public View deleteButton;
}
