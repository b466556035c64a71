/*
 * Base for screens that can add videos. It shows a loading dialog at creation and routes
 * successful pick, capture and Facebook results. Each video path goes to
 * Application.appController.processVideo with a ProcessedVideoHandler. Subclasses must call
 * initialize() after setting their content view; it fills self, dataManager and the two click
 * listeners, which stay null until then. The options menu installs a search view that onResume
 * collapses, and backDisabled lets a subclass block the back key.
 */
package com.melribex.voca.view.activities.specific;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SearchView;

import com.google.android.gms.ads.AdView;
import com.melribex.voca.Application;
import com.melribex.voca.R;
import com.melribex.voca.controller.ClipController;
import com.melribex.voca.parse.model.Category;
import com.melribex.voca.services.base.FacebookService;
import com.melribex.voca.session.Session;
import com.melribex.voca.util.FileUtils;
import com.melribex.voca.util.NetworkUtils;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.activities.ParseActivity;
import com.melribex.voca.view.dialog.LoadingDialog;

public abstract class BaseRecordingActivity extends ParseActivity {

    /**
     * Five seconds, in milliseconds.
     */
    public static final long MAX_RECORDING_MS = 5000;
    public View contentView;
    public byte[] videoData;
    public Bitmap thumbnail;
    public Category category;
    public String colorId;
    public ImageView thumbnailView;
    private SearchView searchView;
    protected View.OnClickListener recordClickListener;
    protected View.OnClickListener stopClickListener;
    protected ArrayAdapter adapter;
    protected boolean backDisabled;
    protected BaseRecordingActivity self;
    protected Session dataManager;
    private AdView adView;
    private ViewGroup adContainer;

    /**
     * Static, so one flag is shared by all recording screens in the process.
     */
    protected static boolean uploadInProgress;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadingDialog.show(this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        searchView = UiHelper.setupSearchMenu(menu, R.menu.options_menu, this);

        return true;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only RESULT_OK is handled; cancelled or failed results go straight to super. Each branch
        // still calls super, so BaseActivity forwards the result to the activity stack.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // The Facebook service's request code is handed to the service before super.
                    case FacebookService.REQUEST_CODE:
                        Application.facebookService.onActivityResult(requestCode, resultCode, data);
                        super.onActivityResult(requestCode, resultCode, data);
                        break;

                    case UiHelper.REQUEST_PICK_VIDEO:
                        // A picked video carries a media Uri. A captured one uploads the stored
                        // temp file by name.
                        handleSelectedMedia(data);
                        super.onActivityResult(requestCode, resultCode, data);
                        break;

                    case UiHelper.REQUEST_CAPTURE_VIDEO:
                        uploadTempVideo();
                        super.onActivityResult(requestCode, resultCode, data);
                        break;

                    default:
                        super.onActivityResult(requestCode, resultCode, data);
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    /**
     * Any failure while processing the temp file shows the cant_upload_that_type toast instead of
     * propagating.
     */
    protected void uploadTempVideo() {
        try {
            // This is a bare file name, resolved through FileUtils.getFilePath because
            // fullPath is false.
            uploadFile(ClipController.TEMP_VIDEO_FILE, false);
        } catch (Exception e) {
            UiHelper.showToastRes(R.string.cant_upload_that_type);
        }
    }

    /**
     * Turns the returned Uri into a file path. A Uri whose text contains video/media goes through
     * getVideoPathFromMedia, and any other Uri goes through getVideoPathFromDocument. A null Uri
     * does nothing, while a null Intent throws inside the try and ends in the toast.
     */
    private void handleSelectedMedia(final Intent data) {
        try {

            if (data.getData() != null) {
                if (data.getData().toString().contains("video/media")) {
                    uploadFile(FileUtils.getVideoPathFromMedia(this, data.getData()), true);
                } else {
                    uploadFile(FileUtils.getVideoPathFromDocument(this, data.getData()), true);
                }
            }
        } catch (Exception e) {
            UiHelper.showCustomToastSized(this, R.string.cant_upload_that_type, 16, true);
        }

    }

    /**
     * With fullPath true, videoPath is sent unchanged; with false, it is a bare name resolved by
     * FileUtils.getFilePath. Exceptions reach the caller's catch.
     */
    private void uploadFile(String videoPath, boolean fullPath) {

        Application.appController.processVideo(this, fullPath ? videoPath : FileUtils.getFilePath(videoPath), new ProcessedVideoHandler(this));
    }

    public abstract void onAddVideoRequested();

    public abstract void onAddCategoryRequested();

    @Override
    public void onConnectivityChanged(boolean connected) {
        UiHelper.showConnectivity(this, connected);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Collapses a search view that was left expanded when the screen was last shown.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
        }

        // BaseActivity checks connectivity only in onCreate, so the indicator is refreshed on
        // every return.
        onConnectivityChanged(NetworkUtils.isConnected());

    }

    @Override
    public void onBackPressed() {
        if (!backDisabled) {
            super.onBackPressed();
        }
    }

    /**
     * Must run after setContentView in subclasses; BaseRecordingDrawerActivity extends it to build
     * the drawer from the layout.
     */
    public void initialize() {
        self = this;
        dataManager = Application.appModel;

        recordClickListener = new RecordingNoOpClickListener(this);

        stopClickListener = new NetworkDownClickListener(this);
    }

}
