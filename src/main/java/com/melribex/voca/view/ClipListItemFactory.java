/*
 * Builds and rebinds list rows for three kinds of items: uploaded clips, locally recorded vocas
 * and categories. Each bind method follows the view-holder pattern. On a null convertView it
 * inflates the layout, looks up the child views once and stores them in a holder set as the view's
 * tag; on a recycled view it reuses that holder. Binding then runs in both cases, so every text,
 * image and click listener is rewritten for the new item. Text goes through TextViewBinder, while
 * images, clicks and buttons go through UiHelper.
 */
package com.melribex.voca.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melribex.voca.R;
import com.melribex.voca.parse.model.Category;
import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.parse.model.VideoFile;
import com.melribex.voca.view.activities.ResultCallback;
import com.melribex.voca.view.activities.specific.BaseRecordingActivity;
import com.melribex.voca.view.activities.specific.MainActivity;
import com.parse.ParseUser;

import java.io.IOException;

/**
 * Generates list item views for clips, vocas and categories.
 */
public class ClipListItemFactory {
	/**
     * Binds a clip item
     * @param clip The clip to show
     * @param convertView A row view to use (optional)
     * @param activity The holding activity
     */
    public static View bindClipItem(Clip clip, View convertView, Activity activity) {		        
		// A non-null convertView is assumed to come from this same method, since its tag is cast
		// to ClipCardHolder below; a row built for another item type throws a ClassCastException.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.clip_list_item, null);
			
            ClipCardHolder holder = new ClipCardHolder();
            holder.container = convertView.findViewById(R.id.clip_item_container);
            holder.thumbnail = (ImageView)convertView.findViewById(R.id.clip_thumb_image_view);
            holder.titleView = (TextView) convertView.findViewById(R.id.clip_name_textView);
            holder.subtitleView = (TextView)convertView.findViewById(R.id.clip_timestamp_textView);
            holder.uploaderView = (TextView)convertView.findViewById(R.id.clip_uploader_textView);
            holder.menuButton = (ImageButton)convertView.findViewById(R.id.clip_report_button);
            convertView.setTag(holder);
        }

        // Rebinding runs for new and recycled rows alike; skipping it for recycled rows would
        // leave the previous clip's data on screen.
        ClipCardHolder holder = (ClipCardHolder)convertView.getTag();
        UiHelper.loadClipThumbnail(activity, clip, holder.thumbnail);
        TextViewBinder.bindClipName(clip, holder.titleView);
        UiHelper.bindMakeVocaClick(holder.container, clip, convertView.getContext());
        
        // The menu button depends on ownership. It becomes a close button only when the clip has a
        // user, someone is logged in and both object ids match. In every other case it becomes a
        // report button, for example when no one is logged in (getCurrentUser is null).
        if (clip.getUser() != null && ParseUser.getCurrentUser() != null && ParseUser.getCurrentUser().getObjectId().equals(clip.getUser().getObjectId()))
        	UiHelper.bindCloseButton(holder.menuButton, clip, activity);
        else
        	UiHelper.bindReportButton(holder.menuButton, clip, activity);
                
        TextViewBinder.bindCreatedAt(clip, holder.subtitleView);
        TextViewBinder.bindAuthor(activity, clip.getUploaderName(), holder.uploaderView);
        
        return convertView;
    }

    /**
     * Binds a voca item
     * @param videoFile The videoFile to show
     * @param convertView A row view to use (optional)
     * @param activity The holding activity
     * @throws IOException 
     */
    public static View bindVocaItem(VideoFile videoFile, View convertView, MainActivity activity) throws IOException {	        
		// This method follows the same holder contract as bindClipItem but uses ClipThumbHolder; a
		// recycled row from another layout fails the cast below.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.voca_clip_list_item, null);
			
            ClipThumbHolder holder = new ClipThumbHolder();
            holder.container = convertView.findViewById(R.id.clip_item_container);
            holder.thumbnail = (ImageView)convertView.findViewById(R.id.clip_thumb_image_view);
            holder.titleView = (TextView) convertView.findViewById(R.id.clip_name_textView);
            holder.subtitleView = (TextView)convertView.findViewById(R.id.clip_timestamp_textView);
            holder.deleteButton = (ImageButton)convertView.findViewById(R.id.delete_button);
            convertView.setTag(holder);
        }

        // No IOException is caught here; any that is thrown propagates to the caller, as the
        // method signature declares.
        ClipThumbHolder holder = (ClipThumbHolder)convertView.getTag();
        UiHelper.showClipBitmap(activity, videoFile, holder.thumbnail);
        TextViewBinder.bindVocaName(videoFile, holder.titleView);
        UiHelper.bindClipClick(holder.container, videoFile, activity);
        UiHelper.bindDeleteVocaButton(holder.deleteButton, videoFile, activity);
        TextViewBinder.bindRecordedDate(videoFile, holder.subtitleView);
        
        return convertView;
    }
    
	/**
     * Binds a category item
     * @param category The category to show
     * @param convertView A row view to use (optional)
     * @param activity The holding activity
     */
    public static View bindCategoryItem(Category category, View convertView, final BaseRecordingActivity activity, final ResultCallback onSelected) {
		// As above, a recycled convertView must carry a CategoryRowHolder tag.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.category_list_item, null);
			
            CategoryRowHolder holder = new CategoryRowHolder();
            holder.clipsCountView = (TextView)convertView.findViewById(R.id.category_clipsCount_textView);
            holder.creatorView = (TextView)convertView.findViewById(R.id.category_creator_textView);
            holder.nameView = (TextView)convertView.findViewById(R.id.category_name_textView);
            holder.colorCircle = convertView.findViewById(R.id.category_color_circle);
            holder.timestampView = (TextView)convertView.findViewById(R.id.category_timestamp_textView);
            holder.deleteButton = convertView.findViewById(R.id.delete_button);
            holder.container = convertView.findViewById(R.id.category_container);

            convertView.setTag(holder);
        }

        CategoryRowHolder holder = (CategoryRowHolder)convertView.getTag();

        // A null onSelected means a normal list, where UiHelper's category click applies. A
        // non-null one, as passed by CategoryListAdapter, turns the tap into a selection handed to
        // that callback.
        if (onSelected == null) {
        	UiHelper.bindCategoryClick(activity, category, holder.container);
        }
        else {
        	// A new listener is set on each bind, replacing the one from the row's previous
        	// category, so a recycled row reports its current category.
        	holder.container.setOnClickListener(new CategoryClickListener(onSelected, category));
        }

        UiHelper.setCategoryColor(activity, category, holder.colorCircle);
        TextViewBinder.bindCategoryName(category, holder.nameView);
        TextViewBinder.bindCreatedAt(category, holder.timestampView);
        TextViewBinder.bindAuthor(activity, category.getCreatorName(), holder.creatorView);
        TextViewBinder.bindClipCount(activity, category.getClipsCount(), holder.clipsCountView);
        // The delete button is bound whether or not onSelected is set, so picker rows get it too.
        UiHelper.bindDeleteCategoryButton(holder.deleteButton, category, activity);

        return convertView;
    }
}
