/*
 * Shows a finished recording for preview before it is shared. onCreate reads the file name from
 * the intent extra, shows a mini thumbnail taken from that video file and wires the share button
 * to ShareClickListener. preview toggles playback through the play button's tag. The isPlaying
 * flag makes back stop a running preview before it leaves the screen.
 */
package com.melribex.voca.view.activities.specific;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import com.melribex.voca.R;
import com.melribex.voca.services.media.MusicPlayer;
import com.melribex.voca.util.FileUtils;
import com.melribex.voca.util.ResourceHelper;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.activities.ParseActivity;
import com.melribex.voca.view.dialog.LoadingDialog;

public class PreviewSaveActivity extends ParseActivity {

    public VideoView videoView;

    private ImageButton playButton;
    private boolean isPlaying;
    private ImageView thumbnailView;

    String clipPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The loading dialog covers the layout and thumbnail work and is dismissed at the end of
        // onCreate.
        LoadingDialog.show(this);

        setContentView(R.layout.activity_preview_save);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        videoView = (VideoView) findViewById(R.id.video_view);

        playButton = (ImageButton) findViewById(R.id.play);
        thumbnailView = (ImageView) findViewById(R.id.thumb_imageview);

        // The extra is a file name, not a path: getFilePath resolves it for the thumbnail, while
        // playVideo is given the name itself.
        clipPath = (String)readExtra(UiHelper.PREVIEW_VOCA_CLIP_ID_KEY);

        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(FileUtils.getFilePath(clipPath),
                MediaStore.Images.Thumbnails.MINI_KIND);

        thumbnailView.setImageBitmap(thumbnail);

        findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));

        LoadingDialog.dismiss(this);
    }

    @Override
    public void onConnectivityChanged(boolean connected) {

    }

    /**
     * A true tag means a preview is playing, so a press stops it. Otherwise the thumbnail is
     * hidden and the file plays at full volume, with PreviewCallback receiving the result.
     */
    public void preview(View v) {
        final ImageButton playButton = (ImageButton)v;

        if (playButton.getTag() != null && (Boolean)playButton.getTag()) {
            stopPreview();
        } else {
            isPlaying = true;

            playButton.setTag(true);

            thumbnailView.setVisibility(View.GONE);

            playButton.setImageDrawable(ResourceHelper.getDrawable(this, R.drawable.ic_ic_stop));

            MusicPlayer.playVideo(videoView, 1.0f, clipPath, new PreviewCallback(this, v));
        }
    }

    /**
     * Resets the tag and icon and stops the video view; the thumbnail stays hidden afterwards.
     */
    private void stopPreview() {
        isPlaying = false;

        playButton.setTag(false);
        playButton.setImageDrawable(ResourceHelper.getDrawable(this, R.drawable.ic_ic_play));

        videoView.stopPlayback();
    }

    /**
     * Back first stops a running preview; only a press made while nothing plays leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (isPlaying) {
            stopPreview();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up button behaves exactly like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
