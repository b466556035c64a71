/*
 * Lets the user record their voice over a downloaded video clip and merges the two into a new MP4.
 * onCreate reads the Clip passed in the intent. Unless clip_<objectId>.mp4 already exists locally,
 * it starts a VocaDownloadTask behind a cancellable progress dialog. The play and record buttons
 * toggle through their view tags: play previews the clip at full volume, and record plays it muted
 * while a MediaRecorder captures audio to a fixed 3GP file. Stopping a recording releases the
 * recorder and then, on a worker thread, builds an MP4 from the clip's video track and the
 * recorded audio and opens it for preview.
 */
package com.melribex.voca.view.activities.specific;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.melribex.voca.R;
import com.melribex.voca.controller.ClipController;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.services.media.MusicPlayer;
import com.melribex.voca.services.media.async.BufferedOutputChannel;
import com.melribex.voca.util.BitmapUtils;
import com.melribex.voca.util.FileUtils;
import com.melribex.voca.util.ResourceHelper;
import com.melribex.voca.util.ResourceStrings;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.activities.ParseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MakeVocaActivity extends ParseActivity {

    /**
     * Every recording writes to this same name, so the merge always reads the most recent capture.
     */
    private static final String RECORDING_FILENAME = "outputAudio.3gp";

    public VideoView videoView;

    private ImageButton recordButton;
    private ImageButton playButton;
    /**
     * Read from the intent in onCreate and package-visible, because the download task, the
     * thumbnail refresh and the finished runnable all reach it through the activity.
     */
    Clip clip;

    /**
     * Created by prepareRecorder only when null and set back to null by stopRecording, so each new
     * recording gets a fresh recorder.
     */
    public MediaRecorder recorder;

    /**
     * True while a preview plays; onBackPressed uses it to stop the preview instead of leaving.
     */
    private boolean isPlaying;
    boolean isRecording;
    /**
     * True from pressing record until cancelRecording; while set, back cancels the recording
     * instead of leaving the screen.
     */
    private boolean isRecordArmed;
    private ImageView thumbnailView;

    /**
     * Local name of the downloaded clip: the download task writes this file, and playback and the
     * merge read it.
     */
    String clipFileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failure during setup, including a missing clip extra, shows the error and runs back
        // handling, which leaves the screen because nothing is playing or armed yet.
        try {
            setContentView(R.layout.activity_make_voca);

            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
            }

            videoView = (VideoView) findViewById(R.id.video_view);
            thumbnailView = (ImageView) findViewById(R.id.thumb_imageview);

            playButton = (ImageButton) findViewById(R.id.play);
            recordButton = (ImageButton) findViewById(R.id.record);

            clip = (Clip)readExtra(UiHelper.MAKE_VOCA_CLIP_ID_KEY);

            // For an objectId of abc this gives clip_abc.mp4, so each clip is cached under its own
            // name.
            clipFileName = String.format("clip_%s.mp4", clip.getObjectId());

            // A clip already on disk skips the download and shows its thumbnail at once; otherwise
            // the task shows the thumbnail after a complete download.
            if (!FileUtils.fileExists(clipFileName)) {
                ProgressDialog pd = new ProgressDialog(this);

                pd.setMessage(ResourceStrings.formatString(this, R.string.downloading_please_wait));
                pd.setIndeterminate(true);
                // Starts indeterminate; the task's first progress update switches it to a
                // determinate bar from 0 to 100.
                pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pd.setCancelable(true);

                final VocaDownloadTask saveTask = new VocaDownloadTask(this, pd);
                // A cancelled task stops at its next read in the download loop and deletes its
                // partial file.
                pd.setOnCancelListener(new MakeVocaCancelListener(this, saveTask));

                // The task takes its URL from the clip itself, so an empty argument array is
                // enough.
                saveTask.execute(new String[0]);
            } else {
                showThumbnail(clip);
            }
        } catch (Exception e) {
            ErrorHandler.showError(this, e);
            onBackPressed();
        }
    }

    /**
     * Decodes the clip's own thumbnail data under the cache key clip_thumb_<objectId> and makes
     * the image view visible. The last argument is true only for a clip with no objectId. Any
     * failure shows the error and runs back handling.
     */
    void showThumbnail(Clip clip) {
        try {
            Bitmap thumbnail = BitmapUtils.loadBitmapRefreshing(clip.getThumbnail().getData(), String.format("clip_thumb_%s", clip.getObjectId()), clip.getObjectId() == null);

            thumbnailView.setVisibility(View.VISIBLE);
            thumbnailView.setImageBitmap(thumbnail);
        } catch (Exception e) {
            ErrorHandler.showError(this, e);
            onBackPressed();
        }
    }

    /**
     * Toggles the preview using the button's tag: a true tag means a preview is playing, so a
     * press stops it. Otherwise it hides the thumbnail, disables record with a dimmed icon and
     * plays the clip at full volume, with PlayResultCallback receiving the result.
     */
    public void play(View v) {
        final ImageButton playButton = (ImageButton)v;

        if (playButton.getTag() != null && (Boolean)playButton.getTag()) {
            stopPreview();
        } else {
            isPlaying = true;

            // Record stays disabled during the preview; stopPreview installs a new
            // RecordClickListener to enable it again.
            recordButton.setOnClickListener(null);

            thumbnailView.setVisibility(View.GONE);

            recordButton.setImageDrawable(ResourceHelper.getDrawable(this, R.drawable.ic_ic_rec_d));

            playButton.setTag(true);
            playButton.setImageDrawable(ResourceHelper.getDrawable(this, R.drawable.ic_ic_stop));

            MusicPlayer.playVideo(videoView, 1.0f, clipFileName, new PlayResultCallback(this, v), null, new MakeVocaErrorCallback(this));
        }
    }
    /**
     * Toggles recording using the button's tag. A true tag stops the recording and merges it.
     * Otherwise it arms recording, disables play, prepares the recorder and plays the clip,
     * handing StartRecorderCallback and RecordOnceCallback to playVideo.
     */
    public void record(View v) {
        ImageButton recordButton = (ImageButton)v;

        if (recordButton.getTag() != null && (Boolean)recordButton.getTag()) {
            try {
                // The recorder must be stopped first so the audio file is finalized before the
                // merge reads it. The merge runs on a worker thread, so the UI stays responsive.
                cancelRecording();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        saveRecording();
                    }
                }).start();
            } catch (Exception e){
                ErrorHandler.showError(this, e);
            }
        } else {
            // From here until cancelRecording, back cancels the recording rather than leaving the
            // screen.
            isRecordArmed = true;

            playButton.setOnClickListener(null);

            thumbnailView.setVisibility(View.GONE);

            recordButton.setTag(true);
            recordButton.setImageDrawable(ResourceHelper.getDrawable(this, R.drawable.ic_ic_stop));

            RecordOnceCallback resultCallback = new RecordOnceCallback(this, v);
            // prepareRecorder runs before playback starts, and it only builds a recorder when none
            // exists.
            prepareRecorder();

            isRecording = true;
            // A volume of 0.0 plays the clip silently while the recording runs.
            MusicPlayer.playVideo(videoView, 0.0f, clipFileName, resultCallback, new StartRecorderCallback(this), new MakeVocaFailureCallback(this));
        }
    }

    /**
     * Clears the armed flag, enables play and restores the record icon, then stops and releases
     * the recorder. It runs both for a finished recording and when back is pressed while armed; in
     * the back case nothing is merged.
     */
    private void cancelRecording() {
        isRecordArmed = false;

        playButton.setOnClickListener(new PlayClickListener(this));

        recordButton.setTag(false);
        recordButton.setImageDrawable(ResourceHelper.getDrawable(this, R.drawable.ic_ic_rec));

        stopRecording();
    }

    /**
     * Back stops whatever is running first: an armed recording is cancelled, or else a playing
     * preview is stopped. Only when idle does it release any recorder and leave. The error paths
     * call this too, so an error while armed only cancels the recording and keeps the screen open.
     */
    @Override
    public void onBackPressed() {
        if (isRecordArmed) {
            cancelRecording();
        } else if (isPlaying) {
            stopPreview();
        } else {
            stopRecording();

            super.onBackPressed();
        }
    }

    /**
     * Reverses play: enables record with a new listener, resets play's tag and icon, and stops the
     * video view. The thumbnail stays hidden.
     */
    private void stopPreview() {
        isPlaying = false;

        recordButton.setOnClickListener(new RecordClickListener(this));
        recordButton.setImageDrawable(ResourceHelper.getDrawable(this, R.drawable.ic_ic_rec));

        playButton.setTag(false);
        playButton.setImageDrawable(ResourceHelper.getDrawable(this, R.drawable.ic_ic_play));

        videoView.stopPlayback();
    }

    /**
     * stop() throws when the recorder is null or has captured no data; both cases are ignored here
     * so back navigation still works, and a recorder that captured nothing is still released.
     */
    private void stopRecording() {
        try {
            // Playback stops before the recorder is touched, so this happens even when there is no
            // recorder.
            videoView.stopPlayback();
            try {
                recorder.stop();
            } catch (RuntimeException e) {
            }
            // reset and then release free the native recorder; setting the field to null lets
            // prepareRecorder build a new one next time.
            recorder.reset();   // set state to idle
            recorder.release();
            recorder = null;
        } catch (Exception e){
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, after onCreate as well. The thumbnail comes from the clip's data,
        // not from the video file, so it can be shown before the download ends.
        showThumbnail(clip);
    }

    /**
     * Builds and prepares a recorder only when none exists: AAC audio at 44100 Hz and 44800 bps in
     * a 3GP file at the fixed recording path. If prepare fails, the error is shown and back
     * handling runs.
     */
    private void prepareRecorder() {
        if (recorder == null) {
            try {
                recorder = new MediaRecorder();

                recorder.setOutputFile(FileUtils.getFilePath(RECORDING_FILENAME));
                recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION);

                recorder.setAudioSamplingRate(44100);
                recorder.setAudioEncodingBitRate(44800);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

                recorder.prepare();
            } catch (IOException e){
                ErrorHandler.showError(this, e);
                onBackPressed();
            }
        }
    }

    /**
     * Runs on a worker thread; the merge blocks it until the file is written, and the UI steps are
     * posted to the UI thread.
     */
    private void saveRecording() {
        // On success, RecordingFinishedRunnable dismisses the loading dialog.
        runOnUiThread(new ShowProgressRunnable(this));

        // Joins the clip name, VOCA_PREFIX and the current time in milliseconds; for example, a
        // clip named Intro gives Intro<VOCA_PREFIX><millis>.mp4. A new time means a new file for
        // each save.
        String outputName = String.format("%s%s%s.mp4", clip.getName(), ClipController.VOCA_PREFIX, System.currentTimeMillis());

        if (mergeVideoAndAudio(FileUtils.getFilePath(clipFileName), FileUtils.getFilePath(RECORDING_FILENAME),
                FileUtils.getFilePath(outputName))) {

            // On failure, mergeVideoAndAudio has already posted the error to the UI thread, so
            // nothing more happens here.
            runOnUiThread(new RecordingFinishedRunnable(this, outputName));
        }
    }

    /**
     * Writes an MP4 holding the first video-handler track of videoFile plus the first track of
     * audioFile, replacing any file at outputFile. Returns true once the file is written. Any
     * exception posts ShowErrorRunnable to the UI thread and returns false.
     */
    public boolean mergeVideoAndAudio(String videoFile, String audioFile, String outputFile) {
        try {
            // Any earlier file at the output path is removed first; delete just returns false when
            // no file is there.
            new File(outputFile).delete();

            Movie video = MovieCreator.build(videoFile);
            Movie audio = MovieCreator.build(audioFile);
            // The recording has only an audio source, so its single track, at index 0, is the
            // recorded audio.
            Track audioTrack = audio.getTracks().get(0);
            Movie outputMovie = new Movie();

            for (Track t : video.getTracks()) {
                // Only the first track whose handler starts with vid is kept; the clip's own audio
                // track is left out, so the recorded voice replaces it.
                if (t.getHandler().startsWith("vid")) {
                    outputMovie.addTrack(t);
                    break;
                }
            }

            outputMovie.addTrack(audioTrack);
            // mp4parser writes the tracks' edit lists in the wrong time scale when the two differ,
            // which leaves players nothing to show, so the merged tracks keep none.
            for (Track t : outputMovie.getTracks()) {
                t.getEdits().clear();
            }

            Container outputContainer = new DefaultMp4Builder().build(outputMovie);

            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
            BufferedOutputChannel outputChannel = new BufferedOutputChannel(fileOutputStream);
            try {
                outputContainer.writeContainer(outputChannel);

                outputChannel.close();
            } finally {
                // Also closed when the write fails.
                fileOutputStream.close();
            }

            return true;
        } catch (Exception e) {
            runOnUiThread(new ShowErrorRunnable(this, e));

            return false;
        }
    }

    /**
     * Connectivity changes are ignored on this screen.
     */
    @Override
    public void onConnectivityChanged(boolean connected) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up button goes through onBackPressed, so it follows the same cancel,
        // stop or leave order.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
