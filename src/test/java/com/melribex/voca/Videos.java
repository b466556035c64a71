/*
 * Test helpers that play the device's part with videos. make and run call the host's ffmpeg and
 * ffprobe as processes. record and pick answer the camera and chooser intents that Host kept in
 * outside, and upload drives the whole add-clip flow through the screens. MediaStoreVideos numbers
 * the scanned paths so that Uris lead back to files. The shadow methods feed
 * MediaMetadataRetriever and MediaRecorder with what ffmpeg reads or writes.
 */
package com.melribex.voca;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melribex.voca.parse.model.Category;
import com.melribex.voca.view.activities.specific.BaseRecordingActivity;
import com.melribex.voca.view.activities.specific.MainActivity;
import com.melribex.voca.view.activities.specific.MakeVocaActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test videos made with the host's ffmpeg, and the device's part with them: the camera writes the
 * file it was given, the gallery hands back a media-store Uri (mediaStore() plays the media
 * provider), and, as a shadow ({@code @Config(shadows = Videos.class)}), MediaMetadataRetriever
 * reads a video's size, duration and middle frame, which ffmpeg decodes.
 */
@Implements(MediaMetadataRetriever.class)
public class Videos extends ShadowMediaMetadataRetriever {

    /** Runs a command (ffmpeg, ffprobe) and returns its output. */
    public static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // All output is read before waitFor because stderr is merged into stdout and a full pipe
        // would block the process. The exit code is ignored, so a failure shows only in the
        // returned text.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return output;
    }

    /**
     * A two-second test pattern with a tone, size e.g. "320x240". Options apply to a stream copy made
     * after: "-metadata:s:v:0", "rotate=-90" gives the display matrix of a phone held upright.
     */
    public static File make(File file, String size, String... copyOptions) throws Exception {
        // Without copy options the encode goes straight to file. Otherwise it goes to a temporary
        // file, which the stream copy turns into file and which is then deleted.
        File encoded = copyOptions.length == 0 ? file : File.createTempFile("video", ".mp4");
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=" + size + ":rate=25", "-f", "lavfi", "-i", "sine", "-t", "2",
                "-c:v", "libx264", "-c:a", "aac", encoded.getPath());
        if (copyOptions.length > 0) {
            // -c copy keeps the encoded streams as they are, so only container metadata such as
            // the rotation changes.
            List<String> args = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-i", encoded.getPath(), "-c", "copy"));
            args.addAll(Arrays.asList(copyOptions));
            args.add(file.getPath());
            run(args.toArray(new String[0]));
            encoded.delete();
        }
        return file;
    }

    /** The device's media store, for the "media" authority; call it before the job starts. */
    public static void mediaStore() {
        // Registers MediaStoreVideos under the media authority, so that resolver calls such as
        // MediaStore.scanFile's reach it.
        Robolectric.buildContentProvider(MediaStoreVideos.class).create(MediaStore.AUTHORITY);
    }

    /** The camera app: writes the video where its intent's output Uri points, and returns RESULT_OK. */
    public static void record(Host host, Activity activity, File video) throws Exception {
        // Takes the newest capture intent that Host kept in outside, and fails if the app never
        // asked for the camera.
        Intent capture = last(host, MediaStore.ACTION_VIDEO_CAPTURE);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Queries the output Uri, takes column 0 of the first row as a file path and copies the
        // video there, replacing any existing file.
        try (Cursor file = activity.getContentResolver().query(output, null, null, null, null)) {
            file.moveToFirst();
            Files.copy(video.toPath(), new File(file.getString(0)).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Delivers RESULT_OK to the activity's onActivityResult, as the camera app would. settle
        // then runs whatever the app starts in response.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        host.settle();
    }

    /** The gallery app: the user picks the video, whose media-store Uri comes back with RESULT_OK. */
    public static void pick(Host host, Activity activity, File video) {
        // scanFile reaches MediaStoreVideos.call, which stores the path and returns a Uri that
        // ends in its 1-based position.
        Uri picked = MediaStore.scanFile(activity.getContentResolver(), video);
        shadowOf(activity).receiveResult(last(host, Intent.ACTION_CHOOSER), Activity.RESULT_OK, new Intent().setData(picked));
        host.settle();
    }

    /**
     * Uploads a clip through the app from the screen in front (Main or a category's clips): drawer
     * "add video", the camera records the video, then title, uploader and, on Main, the category
     * from the picker, then OK. Returns when MakeVoca is in front and the upload is done.
     */
    public static void upload(Host host, File video, String title, String uploader, Category category) throws Exception {
        BaseRecordingActivity screen = (BaseRecordingActivity) host.front();
        ListView drawer = (ListView) screen.findViewById(R.id.left_drawer);
        // Clicks drawer item 0 through the drawer itself. getChildAt(0) needs the list to be laid
        // out already.
        drawer.performItemClick(drawer.getChildAt(0), 0, 0);
        host.settle();
        host.tap(R.id.createclip_image_button);
        host.tap(R.id.button_take_a_pic);
        record(host, screen, video);
        // Allows up to 30 s because the recorded video is processed in the background. The form
        // can be used once contentView is VISIBLE.
        host.waitFor("the processed video", 30000, () -> screen.contentView.getVisibility() == View.VISIBLE);
        ((EditText) host.find(R.id.create_clip_title_textview)).setText(title);
        ((EditText) host.find(R.id.create_clip_uploader_name_textview)).setText(uploader);
        if (screen instanceof MainActivity) {
            host.tap(R.id.choose_category_button);
            ListView list = (ListView) host.find(R.id.categories_listview);
            host.waitFor("the categories", 5000, () -> list.getAdapter().getCount() > 0);
            // Builds each row's view from the adapter rather than from the list's children, so
            // rows off screen can be chosen too. When no objectId matches, nothing is clicked and
            // the flow goes on.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (category.getObjectId().equals(((Category) list.getAdapter().getItem(i)).getObjectId())) {
                    list.getAdapter().getView(i, null, list).findViewById(R.id.category_container).performClick();
                }
            }
            host.settle();
        }
        host.tap(R.id.createclip_ok_button);
        String uploaded = screen.getString(R.string.clip_x_uploaded, title);
        host.waitFor("the upload", 10000, () -> host.front() instanceof MakeVocaActivity && ShadowToast.showedToast(uploaded));
    }

    private static Intent last(Host host, String action) {
        // Searches newest first, so repeated flows use the latest intent with that action.
        for (int i = host.outside.size() - 1; i >= 0; i--) {
            if (action.equals(host.outside.get(i).getAction())) {
                return host.outside.get(i);
            }
        }
        throw new AssertionError("no " + action + " intent");
    }

    /** Videos of the media store: content://media/external/video/media/n is the n-th file scanned. */
    public static class MediaStoreVideos extends ContentProvider {
        /**
         * The media id is the position in this list plus one: index 0 is id 1.
         */
        private final List<String> paths = new ArrayList<>();

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            paths.add(path);
            Bundle out = new Bundle();
            // For example, the third call returns EXTERNAL_CONTENT_URI with id 3 appended.
            out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, paths.size()));
            return out;
        }

        /** The _data (path) of a video by its Uri, or by the _id in the selection. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Video.Media.DATA });
            // A selection argument takes precedence over the Uri's last segment. A non-numeric
            // value throws NumberFormatException, and an id outside 1 to paths.size() gives an
            // empty cursor.
            int n = Integer.parseInt(args != null ? args[0] : uri.getLastPathSegment());
            if (n >= 1 && n <= paths.size()) {
                cursor.addRow(new Object[] { paths.get(n - 1) });
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Every Uri is reported as MP4 video, whatever it names.
         */
        @Override public String getType(Uri uri) { return "video/mp4"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The device's decoder: the file's size, duration and middle frame, as ffmpeg reads them. */
    @Implementation
    @Override
    protected void setDataSource(String path) {
        try {
            // ffprobe prints the first video stream's width,height and then the duration on its
            // own line. Splitting on commas and whitespace gives three fields, for example 960,
            // 540 and 2.000000.
            String[] info = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height:format=duration",
                    "-of", "csv=p=0", path).trim().split("[,\\s]+");
            // Any other output, such as a file with no video stream, adds no metadata, and the
            // super call still records the source.
            if (info.length == 3) {
                // For example, 2.023 s gives 2023 ms. The frame is grabbed at 1.0115 s and stored
                // under 1011500 microseconds, the midpoint.
                long millis = Math.round(Double.parseDouble(info[2]) * 1000);
                File frame = File.createTempFile("frame", ".png");
                run("ffmpeg", "-y", "-ss", "" + millis / 2000.0, "-i", path, "-frames:v", "1", frame.getPath());
                byte[] png = Files.readAllBytes(frame.toPath());
                frame.delete();
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, info[0]);
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, info[1]);
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + millis);
                addFrame(path, millis * 1000 / 2, BitmapFactory.decodeByteArray(png, 0, png.length));
            }
        } catch (Exception e) {
            // An ffprobe, ffmpeg or number-parsing failure surfaces as an IllegalArgumentException
            // from setDataSource.
            throw new IllegalArgumentException(e);
        }
        super.setDataSource(path);
    }

    /**
     * The device's microphone ({@code @Config(shadows = Videos.Microphone.class)}): a stopped recording
     * is a 2 s AAC .3gp at the output path; as on a device, stop() throws when the recorder never started.
     */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            if (getState() != STATE_RECORDING) {
                throw new IllegalStateException("not recording");
            }
            // The file is written after the shadow's stop, at the sampling rate the app set on the
            // recorder, so the recording matches its settings.
            super.stop();
            try {
                run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=880", "-t", "2", "-ar", "" + getAudioSamplingRate(), "-c:a", "aac",
                        "-f", "3gp", getOutputPath());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
