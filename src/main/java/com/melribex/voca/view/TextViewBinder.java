/*
 * Fills TextViews from model objects: relative timestamps, formatted author and clip-count
 * strings, and plain names. linkifyNames turns every regex match in the text into a coloured link.
 * A click on a link passes the matched word to the callback registered for that regex, through
 * ClickableLinkSpan. Setting LinkMovementMethod on the view is what lets those clicks reach the
 * spans.
 */
package com.melribex.voca.view;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.melribex.voca.R;
import com.melribex.voca.parse.model.Category;
import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.parse.model.VideoFile;
import com.melribex.voca.util.ResourceHelper;
import com.melribex.voca.util.ResourceStrings;
import com.melribex.voca.view.activities.ResultCallback;
import com.parse.ParseObject;

import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public  class TextViewBinder
{
	public static void bindCreatedAt(ParseObject clip, TextView clipTime)
	{
		// Shows the span from the creation time to now, such as a short "minutes ago" form. A
		// minimum resolution of 0 allows the smallest units, and FORMAT_ABBREV_RELATIVE shortens
		// unit names.
		clipTime.setText(DateUtils.getRelativeTimeSpanString(clip.getCreatedAt().getTime(), System.currentTimeMillis(), 0, DateUtils.FORMAT_ABBREV_RELATIVE));
	}

	public static void bindRecordedDate(VideoFile clip, TextView clipTime)
	{
		clipTime.setText(DateUtils.getRelativeTimeSpanString(clip.getRecordedDate().getTime(), System.currentTimeMillis(), 0, DateUtils.FORMAT_ABBREV_RELATIVE));
	}

	public static void bindAuthor(Context context, String user, TextView clipAuthors)
	{
		clipAuthors.setText(ResourceStrings.formatString(context, R.string.by_x, new String[] { user }));
	}

	public static void bindCategoryName(Category category, TextView nameView)
	{
		nameView.setText(category.getName());
	}

	public static void bindClipName(Clip clip, TextView nameView)
	{
		nameView.setText(clip.getName());
	}

	public static void bindVocaName(VideoFile voca, TextView nameView)
	{
		nameView.setText(voca.getBaseName());
	}

	public static void bindClipCount(Context context, int count, TextView countView)
	{
		// The count is turned into a string first, because formatString takes String arguments.
		countView.setText(ResourceStrings.formatString(context, R.string.clips_x, new String[] { String.valueOf(count) }));
	}

	public static void linkifyNames(Activity activity, TextView textView, String text, Map clickCallbacks)
	{
		SpannableString spannable = null;
		// An existing SpannableString is reused, so spans from earlier calls stay. Match offsets
		// are computed on text, so text must equal the view's current text in that case.
		if ((textView.getText() instanceof SpannableString))
			spannable = (SpannableString)textView.getText();
		else
			spannable = new SpannableString(text);

		// Keys are regex strings and values are ResultCallbacks. With an empty map, the text is
		// set without links but still gets the movement method.
		for (String pattern : (Set<String>)clickCallbacks.keySet())
		{
			ResultCallback callback = (ResultCallback)clickCallbacks.get(pattern);

			// Patterns are compiled on every call. Each match gets two spans over the same range:
			// a click span carrying the matched text, and a colour span.
			Pattern p = Pattern.compile(pattern);
			Matcher m = p.matcher(text);
			while (m.find())
			{
				final String word = m.group(0);
				spannable.setSpan(new ClickableLinkSpan(callback, word, activity), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannable.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_4)), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		textView.setText(spannable);
		// Without LinkMovementMethod, ClickableSpans in a TextView do not receive taps.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
