/*
 * Turns each object loaded by QueryAdapter for a clip search into a list row, built by
 * ClipListItemFactory with the owning activity as context.
 */
package com.melribex.voca.view.activities.specific;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melribex.voca.parse.util.QueryAdapter;
import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.view.ClipListItemFactory;
import com.parse.ParseObject;
import com.parse.ParseQueryAdapter;

class FindClipAdapter extends QueryAdapter {

	final FindClipActivity activity;

	FindClipAdapter(FindClipActivity activity, Context context, ParseQueryAdapter.QueryFactory queryFactory,
			String cacheName) {
		// The cache name is passed through to QueryAdapter unchanged.
		super(context, queryFactory, cacheName);
		this.activity = activity;
	}

	@Override
	public View getItemView(ParseObject object, View v, ViewGroup parent) {
		// Each loaded object must be a Clip, or this cast throws ClassCastException.
		return createRowView((Clip) object, v, parent);
	}

	public View createRowView(Clip video, View view, ViewGroup parent) {
		return ClipListItemFactory.bindClipItem(video, view, activity);
	}
}
