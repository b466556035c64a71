/*
 * Static helpers that screens call to wire views and show UI: click bindings for clips, categories
 * and buttons; thumbnails and colour circles; search menus; toasts in standard and custom layouts;
 * chooser dialogs; and launching screens through Application.activityStack. Colour selection runs
 * showColorPicker to a ColorSwatchListener to applyColor, which updates the background, writes the
 * activity's colorId and cancels the picker. Video input runs showVideoChooser to
 * PickVideoClickListener or CaptureVideoClickListener to pickVideo or captureVideo. Their results
 * return to the activity under the request codes passed in. The login-gated dialogs check the
 * current Parse user before showing anything.
 */
package com.melribex.voca.view;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.controller.ClipController;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.User;
import com.melribex.voca.parse.model.Category;
import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.parse.model.VideoFile;
import com.melribex.voca.util.FileUtils;
import com.melribex.voca.util.ResourceHelper;
import com.melribex.voca.util.ResourceStrings;
import com.melribex.voca.view.activities.ResultCallback;
import com.melribex.voca.view.activities.specific.BaseRecordingActivity;
import com.melribex.voca.view.activities.specific.LoginActivity;
import com.melribex.voca.view.activities.specific.MainActivity;
import com.melribex.voca.view.activities.specific.MakeVocaActivity;
import com.melribex.voca.view.activities.specific.PreviewSaveActivity;
import com.melribex.voca.view.activities.specific.WaitingEmailVerificationActivity;
import com.melribex.voca.view.adapters.MainPagerAdapter;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Raw Map, Class and SparseArray types are used throughout, so raw and unchecked warnings are
 * suppressed for the whole class.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class UiHelper
{
	public static final int PICK_MODE_GALLERY = 1;
	public static final int PICK_MODE_CAPTURE = 2;
	// The two request codes differ, so the activity's result handler can tell a picked video (11)
	// from a captured one (12).
	public static final int REQUEST_PICK_VIDEO = 11;
	public static final int REQUEST_CAPTURE_VIDEO = 12;
	// A process-wide static that outlives any one activity. This class neither sets nor reads it.
	public static Category selectedCategory;

	// The launch parameters that hand the clip to the make-voca and preview screens.
	public static final String MAKE_VOCA_CLIP_ID_KEY = "SHOW_MAKE_VOCA_ACTIVITY_CLIP_ID";
	// Unlike the make-voca key, whose value is a Clip object, this key carries a clip id string.
	public static final String PREVIEW_VOCA_CLIP_ID_KEY = "SHOW_PREVIEW_VOCA_ACTIVITY_CLIP_ID";

	public static void bindMakeVocaClick(final View button, Clip clip, Context context)
	{
		button.setOnClickListener(new MakeVocaClickListener(clip, context));
	}

	public static void bindClipClick(View clipRow, VideoFile clip, Activity context)
	{
		clipRow.setOnClickListener(new OpenPreviewClickListener(context, clip));
	}

	public static void loadClipThumbnail(Activity activity, Clip clipRecord, ImageView thumbView)
	{
		// With a thumbnail, Picasso loads its URL, scales it to fit the view and shows the shadow
		// colour until it arrives. Without one, the play-arrow icon is shown instead.
		if (clipRecord.getThumbnail() != null)
			Picasso.with(activity).load(clipRecord.getThumbnail().getUrl()).fit().placeholder(R.color.shadow).into(thumbView);
		else
			thumbView.setImageDrawable(ResourceHelper.getDrawable(activity, R.drawable.ic_av_play_arrow));
	}

	public static void showClipBitmap(Activity activity, VideoFile currentClipRecord, ImageView thumbView) throws IOException
	{
		Bitmap bitmap = currentClipRecord.getThumbnail();
		// With no bitmap, the view keeps whatever image it already showed.
		if (bitmap != null)
			thumbView.setImageBitmap(bitmap);
	}

	public static void bindCategoryClick(final Activity activity, final Category category, View button)
	{
		button.setOnClickListener(new CategoryOpenListener(category, activity));
	}

	public static void setCategoryColor(Context context, Category category, View categoryName)
	{
		// The drawable name comes from the category's colour id, e.g. "3" gives color_circle_3.
		// applyColor and bindDefaultColorSwatch use the same naming, so ids must match the
		// color_circle_N drawables.
		Drawable drawable = ResourceHelper.getDrawableByName(context, String.format("color_circle_%s", new Object[] { category.getColorId() }));

		categoryName.setBackground(drawable);
	}

	public static SearchView setupSearchMenu(Menu menu, int menuId, Activity searchableActivity)
	{
		// The menu is inflated first so that findItem can locate the search button in it. The
		// method returns null when the item or its action view is absent.
		searchableActivity.getMenuInflater().inflate(menuId, menu);

		SearchManager searchManager = (SearchManager)searchableActivity.getSystemService(Context.SEARCH_SERVICE);
		MenuItem searchMenuItem = menu.findItem(R.id.search_button);
		if (searchMenuItem != null)
		{
			SearchView searchView = (SearchView)searchMenuItem.getActionView();
			if (searchView != null)
			{
				// Links the SearchView to the activity's searchable configuration, so submitted
				// queries are routed by the system search service.
				searchView.setSearchableInfo(searchManager.getSearchableInfo(searchableActivity.getComponentName()));

				return searchView;
			}
		}

		return null;
	}

	public static boolean handleNavigationItem(Activity activity, MenuItem item)
	{
		// The drawer item and the home button both act as back and report the item as handled. Any
		// other item returns false, leaving it to the caller.
		if (item.getItemId() == R.id.open_drawer)
		{
			activity.onBackPressed();

			return true;
		}
		if (item.getItemId() == android.R.id.home)
		{
			activity.onBackPressed();

			return true;
		}

		return false;
	}

	// The action bar's background shows whether the network is up. It needs no layout, and a
	// screen without an action bar is left as it is.
	public static void showConnectivity(Activity activity, boolean connected)
	{
		ActionBar actionBar = activity.getActionBar();
		if (actionBar != null)
			actionBar.setBackgroundDrawable(ResourceHelper.getDrawable(activity, connected ? R.drawable.action_bar_background : R.drawable.action_bar_background_net_down));
	}

	public static void showToast(String resourceKey)
	{
		// The key is resolved with the application context, so this works without an activity. The
		// text then passes through formatString again in showLocalizedToast and showToastAndLog.
		showLocalizedToast(Application.getContext(), ResourceStrings.formatString(Application.getContext(), resourceKey, new String[0]));
	}

	public static void showToastAndLog(Context context, String text, String logMessage)
	{
		// Shown as a long toast. A warning is logged only when logMessage is non-null.
		Toast.makeText(context, ResourceStrings.formatString(context, text, new String[0]), Toast.LENGTH_LONG).show();
		if (logMessage != null)
			ErrorHandler.logWarning(context, logMessage);
	}

	public static void showLocalizedToast(Context context, String text)
	{
		showToastAndLog(context, ResourceStrings.formatString(context, text, new String[0]), null);
	}

	public static void showToastRes(int resourceId)
	{
		// Uses the application context, so no activity is needed.
		showResToast(Application.getContext(), resourceId);
	}

	public static void showToastResAndLog(Context context, int resourceId, String logMessage)
	{
		// Unlike showToastAndLog, the resource string is shown as is, without going through
		// formatString.
		Toast.makeText(context, ResourceHelper.getString(context, resourceId), Toast.LENGTH_LONG).show();
		if (logMessage != null)
			ErrorHandler.logWarning(context, logMessage);
	}

	public static void showResToast(Context context, int resourceId)
	{
		// The looked-up string goes on to showToastAndLog, which runs it through formatString and
		// logs nothing.
		showToastAndLog(context, ResourceHelper.getString(context, resourceId), null);
	}

	public static void showCustomToast(Activity activity, int resourceId)
	{
		// The shorter custom-toast wrappers default to 20 sp text, and errorLog is false for all
		// three.
		showCustomToastFull(activity, resourceId, 20, false, false);
	}

	public static void showCustomToastStyled(Activity activity, int resourceId, boolean hasError)
	{
		showCustomToastFull(activity, resourceId, 20, hasError, false);
	}

	public static void showCustomToastSized(Activity activity, int resourceId, int textSize, boolean hasError)
	{
		showCustomToastFull(activity, resourceId, textSize, hasError, false);
	}

	public static void showCustomToastFull(Activity activity, int resourceId, int textSize, boolean hasError, boolean errorLog)
	{
		// hasError chooses the error-styled layout. findViewById returns null when the activity
		// has no voca_toast_layout view, and the layout is then inflated with no parent.
		int layoutId = hasError ? R.layout.voca_bad_toast : R.layout.voca_toast;
		View layout = activity.getLayoutInflater().inflate(layoutId, (ViewGroup)activity.findViewById(R.id.voca_toast_layout));

		String text = ResourceHelper.getString(activity, resourceId);

		displayToast(text, layout, textSize, errorLog);
	}

	public static void showCustomText(Activity activity, String text)
	{
		showCustomTextFull(activity, text, 20, false, false);
	}

	public static void showCustomTextStyled(Activity activity, String text, boolean hasError)
	{
		showCustomTextFull(activity, text, 20, hasError, false);
	}

	public static void showCustomTextSized(Activity activity, String text, int textSize, boolean hasError)
	{
		showCustomTextFull(activity, text, textSize, hasError, false);
	}

	public static void showCustomTextFull(Activity activity, String text, int textSize, boolean hasError, boolean errorLog)
	{
		int layoutId = hasError ? R.layout.voca_bad_toast : R.layout.voca_toast;
		View layout = activity.getLayoutInflater().inflate(layoutId, (ViewGroup)activity.findViewById(R.id.voca_toast_layout));

		displayToast(text, layout, textSize, errorLog);
	}

	private static void displayToast(String text, View layout, int textSize, boolean errorLog)
	{
		// The inflated layout must contain a TextView with id text, or this lookup yields null and
		// the next line throws. textSize is in sp.
		TextView titleText = (TextView)layout.findViewById(R.id.text);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		titleText.setText(text);

		// The toast uses the application context with the custom layout as its whole view. It is
		// centred vertically with no offset and shown for the long duration.
		Toast toast = new Toast(Application.getContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}

	// Starts the swatch at colour "1", i.e. color_circle_1, keeps "1" as the chosen colour until
	// a swatch is picked, and sets ShowColorPickerListener as its click handler.
	public static void bindDefaultColorSwatch(BaseRecordingActivity selectorActivity, View background)
	{
		Drawable drawable = ResourceHelper.getDrawableByName(selectorActivity, String.format("color_circle_%s", new Object[] { "1" }));

		background.setBackground(drawable);
		selectorActivity.colorId = "1";
		background.setOnClickListener(new ShowColorPickerListener(selectorActivity, background));
	}

	// caption is a string resource id. The gallery button uses galleryRequestCode, and the camera
	// button uses cameraRequestCode with fileName as its output path.
	public static void showVideoChooser(BaseRecordingActivity selectorActivity, int caption, int cameraRequestCode, int galleryRequestCode, String fileName)
	{
		View builderView = LayoutInflater.from(selectorActivity).inflate(R.layout.dialog_choose_video_clip, null);
		if (builderView != null)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(selectorActivity);
			builder.setView(builderView);

			ImageButton buttonCam = (ImageButton)builderView.findViewById(R.id.button_take_a_pic);
			ImageButton buttonGal = (ImageButton)builderView.findViewById(R.id.button_choose_from_gallery);
			TextView textview = (TextView)builderView.findViewById(R.id.choose_pic_textview);

			// caption is a string resource id, so this resolves it rather than showing the number.
			textview.setText(caption);
			// The dialog is shown before the buttons are wired, because both listeners need the
			// AlertDialog to cancel it after starting their request.
			AlertDialog dialog = builder.show();

			buttonGal.setOnClickListener(new PickVideoClickListener(selectorActivity, galleryRequestCode, dialog));

			buttonCam.setOnClickListener(new CaptureVideoClickListener(selectorActivity, cameraRequestCode, fileName, dialog));
		}
	}

	public static void showColorPicker(BaseRecordingActivity selectorActivity, final View background)
	{
		View builderView = LayoutInflater.from(selectorActivity).inflate(R.layout.dialog_color_picker, null);
		if (builderView != null)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(selectorActivity);
			builder.setView(builderView);

			// The picker is shown first so each swatch listener can receive the dialog to cancel
			// once a colour is applied.
			AlertDialog alertDialog = builder.show();
			View button = null;

			// Each visualizer_player_lineN button gets ColorSwatchListenerN. Listeners 1 to 6 call
			// applyColor with "1" to "6". A missing id makes findViewById return null, and
			// setOnClickListener then throws.
			button = builderView.findViewById(R.id.visualizer_player_line1);
			button.setOnClickListener(new ColorSwatchListener1(background, selectorActivity, alertDialog));

			button = builderView.findViewById(R.id.visualizer_player_line2);
			button.setOnClickListener(new ColorSwatchListener2(background, selectorActivity, alertDialog));

			button = builderView.findViewById(R.id.visualizer_player_line3);
			button.setOnClickListener(new ColorSwatchListener3(background, selectorActivity, alertDialog));

			button = builderView.findViewById(R.id.visualizer_player_line4);
			button.setOnClickListener(new ColorSwatchListener4(background, selectorActivity, alertDialog));

			button = builderView.findViewById(R.id.visualizer_player_line5);
			button.setOnClickListener(new ColorSwatchListener5(background, selectorActivity, alertDialog));

			button = builderView.findViewById(R.id.visualizer_player_line6);
			button.setOnClickListener(new ColorSwatchListener6(background, selectorActivity, alertDialog));

			button = builderView.findViewById(R.id.visualizer_player_line7);
			button.setOnClickListener(new ColorSwatchListener7(background, selectorActivity, alertDialog));

			button = builderView.findViewById(R.id.visualizer_player_line8);
			button.setOnClickListener(new ColorSwatchListener8(background, selectorActivity, alertDialog));

			button = builderView.findViewById(R.id.visualizer_player_line9);
			button.setOnClickListener(new ColorSwatchListener9(background, selectorActivity, alertDialog));

			button = builderView.findViewById(R.id.visualizer_player_line10);
			button.setOnClickListener(new ColorSwatchListener10(background, selectorActivity, alertDialog));

			button = builderView.findViewById(R.id.visualizer_player_line11);
			button.setOnClickListener(new ColorSwatchListener11(background, selectorActivity, alertDialog));

			button = builderView.findViewById(R.id.visualizer_player_line12);
			button.setOnClickListener(new ColorSwatchListener12(background, selectorActivity, alertDialog));

			button = builderView.findViewById(R.id.colorpicker_cancel_button);
			// The cancel button only closes the picker, so the background and colorId keep their
			// previous values.
			button.setOnClickListener(new CancelDialogListener(alertDialog));
		}
	}

	// Sets the background to color_circle_<color> and writes color, e.g. "4", into
	// selectorActivity.colorId.
	static void applyColor(View background, BaseRecordingActivity selectorActivity, AlertDialog dialog, String color)
	{
		Drawable drawable = ResourceHelper.getDrawableByName(selectorActivity, String.format("color_circle_%s", new Object[] { color }));

		background.setBackground(drawable);
		selectorActivity.colorId = color;
		// The colour is set before the picker is cancelled, so a cancel listener on the picker
		// would already see the new colorId.
		dialog.cancel();
	}

	public static void pickVideo(Activity activity, int requestCode)
	{
		// ACTION_PICK restricted to video MIME types. Wrapping it in createChooser shows the app
		// list with the title "Select Video" each time.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("video/*");

		activity.startActivityForResult(Intent.createChooser(intent, "Select Video"), requestCode);
	}

	public static void captureVideo(Activity activity, int requestCode, String path)
	{
		// The parent directory is created first so the camera app can write to path. The file URI
		// then goes into EXTRA_OUTPUT.
		FileUtils.ensureParentDirectory(path);

		Uri fileUri = FileUtils.getFileUri(path);
		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		// EXTRA_OUTPUT is where the camera writes the video. The duration limit is 60 seconds.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, ClipController.MAX_DURATION_SECONDS);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void openMakeVoca(Clip clip, Context source)
	{
		Map params = new HashMap();
		// The Clip object itself is passed under MAKE_VOCA_CLIP_ID_KEY, not its id.
		params.put(MAKE_VOCA_CLIP_ID_KEY, clip);

		Application.activityStack.launchWithParams(source, MakeVocaActivity.class, false, null, params);
	}

	public static void startActivity(Context source, Class clazz)
	{
		Application.activityStack.launch(source, clazz);
	}

	// Refreshes the categories page. Only a MainActivity is refreshed; for any other activity,
	// nothing happens.
	public static void refreshCategories(Activity context)
	{
		if ((context instanceof MainActivity))
			((MainActivity)context).refreshPage(MainPagerAdapter.PAGE_SECOND);
	}

	// With no user, opens login. With an unverified user, opens email verification. Otherwise
	// shows the upload dialog. Any exception, including a failed User cast, is shown as an
	// error.
	public static void requireLoginForUpload(BaseRecordingActivity activity, ResultCallback resultCallback)
	{
		try
		{
			if (ParseUser.getCurrentUser() == null)
			{
				Application.activityStack.launch(activity, LoginActivity.class);
			}
			else if (!((User)ParseUser.getCurrentUser()).hasAnyLogin())
			{
				Application.activityStack.launch(activity, WaitingEmailVerificationActivity.class);
			}
			else
			{
				// ClipPicSetupBinder receives the inflated view before the dialog is shown.
				// ClipDialogBinder then receives a view-and-dialog entry once showDialog has
				// displayed it.
				DialogManager.showDialog(activity, R.layout.dialog_upload_clip, new ClipPicSetupBinder(activity), new ClipDialogBinder(activity, resultCallback));
			}
		}
		catch (Exception ex)
		{
			ErrorHandler.showError(activity, ex);
		}
	}

	public static void requireLoginForCategory(final MainActivity activity, final ResultCallback resultCallback)
	{
		try
		{
			// Same three-way check as requireLoginForUpload, ending in the create-category dialog.
			// Its view is prepared by ColorPickerInitializer, and its result goes to
			// CreateCategoryDialogCallback.
			if (ParseUser.getCurrentUser() == null)
			{
				Application.activityStack.launch(activity, LoginActivity.class);
			}
			else if (!((User)ParseUser.getCurrentUser()).hasAnyLogin())
			{
				Application.activityStack.launch(activity, WaitingEmailVerificationActivity.class);
			}
			else
			{
				DialogManager.showDialog(activity, R.layout.dialog_create_category, new ColorPickerInitializer(activity), new CreateCategoryDialogCallback(activity, resultCallback));
			}
		}
		catch (Exception ex)
		{
			ErrorHandler.showError(activity, ex);
		}
	}

	// Sets the report icon and a report action for the clip.
	public static void bindReportButton(ImageButton reportButton, Clip clipRecord, Activity context)
	{
		reportButton.setImageDrawable(ResourceHelper.getDrawable(context, R.drawable.ic_content_report));
		reportButton.setOnClickListener(new ReportClipClickListener(context, clipRecord));
	}

	public static void openPreview(Activity activity, String clipId)
	{
		Map params = new HashMap();
		// Only the clip id string is passed here, under PREVIEW_VOCA_CLIP_ID_KEY.
		params.put(PREVIEW_VOCA_CLIP_ID_KEY, clipId);

		Application.activityStack.launchWithParams(activity, PreviewSaveActivity.class, false, null, params);
	}

	public static void bindDeleteVocaButton(ImageButton deleteButton, VideoFile clipRecord, MainActivity context)
	{
		deleteButton.setOnClickListener(new DeleteVocaClickListener(context, clipRecord));
	}

	// The delete button is visible and clickable only to the category's owner, and only while the
	// category has no clips. Otherwise it is gone.
	public static void bindDeleteCategoryButton(View deleteButton, Category category, Activity activity)
	{
		// Every null check runs before any owner id is read, so there is no current user or no
		// category owner. A category with clips leaves the button hidden.
		if ((ParseUser.getCurrentUser() != null) && (category.getUser() != null) && (category.getUser().getObjectId().equals(ParseUser.getCurrentUser().getObjectId())) && (category.getClipsCount() == 0))
		{
			deleteButton.setVisibility(View.VISIBLE);
			deleteButton.setOnClickListener(new DeleteCategoryClickListener(activity, category));
		}
		else
		{
			// Setting GONE explicitly resets a view that an earlier bind made visible. GONE also
			// removes the button from layout space.
			deleteButton.setVisibility(View.GONE);
		}
	}

	public static void bindCloseButton(ImageButton closeButton, Clip currentClipRecord, Activity context)
	{
		// The button shows the close icon, and a click goes to DeleteClipClickListener for this
		// clip.
		closeButton.setImageDrawable(ResourceHelper.getDrawable(context, R.drawable.ic_navigation_close));
		closeButton.setOnClickListener(new DeleteClipClickListener(context, currentClipRecord));
	}

	public static void showCategorySelector(BaseRecordingActivity selectorActivity, Button selectButton)
	{
		// No setup callback is passed, which showDialog allows. CategoryPickerDialogCallback
		// receives the view and dialog once it is shown, along with the button to update.
		DialogManager.showDialog(selectorActivity, R.layout.dialog_categories_selector, null, new CategoryPickerDialogCallback(selectorActivity, selectButton));
	}
}
