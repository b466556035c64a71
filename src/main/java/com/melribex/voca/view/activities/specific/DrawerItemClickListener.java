/*
 * Handles taps on the navigation drawer: it closes the drawer, maps the tapped row to a DrawerItem
 * by ordinal, and runs that item's action, such as sharing an invite, adding a category or video,
 * posting to a social service, rating the app or opening a web page. A position that matches no
 * item does nothing beyond closing the drawer.
 */
package com.melribex.voca.view.activities.specific;

import android.view.View;
import android.widget.AdapterView;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.util.EmailSender;
import com.melribex.voca.util.ResourceHelper;
import com.melribex.voca.util.ResourceStrings;
import com.melribex.voca.util.SetupHelper;
import com.melribex.voca.util.WebUtils;
import com.melribex.voca.view.adapters.DrawerItem;

class DrawerItemClickListener implements
		AdapterView.OnItemClickListener {

	final BaseRecordingDrawerActivity activity;

	DrawerItemClickListener(BaseRecordingDrawerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The drawer closes on every tap, before any action runs.
		activity.drawerLayout.closeDrawers();
		// The share text is loaded once here and reused by the Facebook, Twitter and Google+
		// posts; the invite branch loads its own copy.
		final String text = ResourceStrings.formatString(activity, "generic_share_text", new String[0]);
		// Positions are compared with enum ordinals, so the drawer list must follow DrawerItem
		// declaration order. Outside MainActivity the list leaves out ADD_CATEGORY, so the later
		// rows sit one place up.
		if (!(activity instanceof MainActivity) && position >= DrawerItem.ADD_CATEGORY.ordinal()) {
			// For example, outside MainActivity, a tap on the row at the ADD_CATEGORY ordinal
			// becomes that ordinal plus one and is matched against the next item.
			position++;
		}
		if (position == DrawerItem.INVITE.ordinal()) {
			// The invite message joins the share text, the Play Store link and the coming_soon
			// string, separated by line breaks.
			EmailSender.shareText(
					activity,
					String.format(
							"%s \n\r\n\rGoogle Play Store (Android): \n\r%s \n\r\n\riOS (iPhone, iPad, iPod): \n\r%s",
							ResourceHelper
									.getString(activity,
											R.string.generic_share_text),
							ResourceHelper.getString(activity,
									R.string.gp_app_url),
							ResourceHelper.getString(activity,
									R.string.coming_soon)));
		} else if (position == DrawerItem.ADD_CATEGORY.ordinal()) {
			try {
				activity.onAddCategoryRequested();
			} catch (Exception e) {
				// Failures of the add actions are reported instead of thrown, with this listener,
				// not the activity, passed as the first argument.
				ErrorHandler.reportError(this, e);
			}
		} else if (position == DrawerItem.ADD_VIDEO.ordinal()) {
			try {
				activity.onAddVideoRequested();
			} catch (Exception e) {
				ErrorHandler.reportError(this, e);
			}
		} else if (position == DrawerItem.POST_FACEBOOK.ordinal()) {
			Application.facebookService.postToWall(activity, 
					text,
					ResourceHelper.getString(activity, R.string.gp_app_url),
					ResourceHelper.getString(activity, R.string.app_image), null, ResourceStrings.formatString(activity, R.string.description, new String [] {}));
		} else if (position == DrawerItem.POST_TWITTER.ordinal()) {
			Application.twitterService.postTweet(activity, text,
					ResourceHelper.getString(activity,
							R.string.gp_app_url));
		} else if (position == DrawerItem.POST_GOOGLE.ordinal()) {
			Application.googlePlusService.postToWall(
					text,
					ResourceHelper.getString(activity,
							R.string.gp_app_url));
		} else if (position == DrawerItem.RATE.ordinal()) {
			SetupHelper.rateApp(activity);
		} else if (position == DrawerItem.TERM_OF_USE.ordinal()) {
			WebUtils.openLinkById(R.string.term_of_use_url, activity);
		} else if (position == DrawerItem.LIKE_ON_FACEBOOK.ordinal()) {
			WebUtils.openLinkById(R.string.app_facebook_web_url, activity);
		}
	}
}
