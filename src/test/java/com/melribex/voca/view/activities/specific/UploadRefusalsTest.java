/*
 * Walks the clip-upload flow on the main screen, under the Videos shadows, through each input it
 * turns away, checking the message shown. The inputs are an unknown content Uri, a text file named
 * .mp4, a missing file, a processed video one byte over ClipController.MAX_FILE_SIZE, and a form
 * with no category. Some messages use a custom toast layout, read with customToast; others are
 * plain toasts. The size cases write TEMP_PROCESSED_VIDEO_FILE directly and call
 * ProcessedVideoHandler.onResult, skipping the processing itself.
 */
package com.melribex.voca.view.activities.specific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melribex.voca.Accounts;
import com.melribex.voca.Application;
import com.melribex.voca.Host;
import com.melribex.voca.R;
import com.melribex.voca.Videos;
import com.melribex.voca.controller.ClipController;
import com.melribex.voca.util.FileUtils;
import com.parse.ParseUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;

/** What the upload refuses, with its message: a Uri no media store knows, a file ffmpeg can't read or find, too large a video, no category. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Videos.class)
public class UploadRefusalsTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final Host host = new Host();

    /**
     * A custom-layout toast carries its message in the TextView with id text inside the toast's
     * view.
     */
    private String customToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /** The processed video, padded with an mp4 "free" box to the size. */
    private void processed(byte[] mp4, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(FileUtils.getFile(ClipController.TEMP_PROCESSED_VIDEO_FILE))) {
            out.write(mp4);
            // The box header is a 4-byte big-endian length that counts the header and padding,
            // followed by the type "free". For a 10000-byte mp4 and size MAX+1, the length is
            // MAX+1-10000.
            out.write(ByteBuffer.allocate(8).putInt(size - mp4.length).put("free".getBytes()).array());
            // Zero padding after the 8-byte header makes the file exactly size bytes: mp4.length +
            // 8 + (size - mp4.length - 8).
            out.write(new byte[size - mp4.length - 8]);
        }
    }

    @Test
    public void refusedInputsGiveTheirMessages() throws Exception {
        // The test starts signed out and then signs up a fresh account, with preferences preset as
        // for a returning user who has approved the terms.
        ParseUser.logOut();
        Application.preferenceStore.putBoolean("APPROVED_TERMS", true);
        Application.preferenceStore.putLong("LAUNCH_COUNT", 1L);
        Accounts.signUp(host, Accounts.newEmail("refused"), "secret1", true);
        Videos.mediaStore();
        MainActivity main = (MainActivity) host.launch();
        // The first drawer item leads to the screen whose clip-creation button is tapped next.
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer.getChildAt(0), 0, 0);
        host.settle();

        host.tap(R.id.createclip_image_button);
        host.tap(R.id.button_choose_from_gallery);
        // Answers the last outside activity the app started, the gallery pick, with a Uri whose
        // authority no media store answers for.
        shadowOf(main).receiveResult(host.outside.get(host.outside.size() - 1), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.example.files/7")));
        host.settle();
        // That Uri is refused as an unsupported type, shown in the custom toast.
        assertEquals(main.getString(R.string.cant_upload_that_type), customToast());

        File text = folder.newFile("notes.mp4");
        Files.write(text.toPath(), "not a video".getBytes());
        // A text file named .mp4 and a path that doesn't exist both get the same format message.
        for (File input : new File[] { text, new File(folder.getRoot(), "missing.mp4") }) {
            host.tap(R.id.createclip_image_button);
            host.tap(R.id.button_choose_from_gallery);
            Videos.pick(host, main, input);
            // Waits up to 20 s for the progress dialog to go, since processing runs in the
            // background.
            host.waitFor("the refusal", 20000, () -> !(host.dialog() instanceof ProgressDialog));
            assertEquals(input.getName(), main.getString(R.string.format_isnt_supported), ShadowToast.getTextOfLatestToast());
            // The form stays hidden after each refusal.
            assertEquals(View.GONE, main.contentView.getVisibility());
        }

        byte[] mp4 = Files.readAllBytes(Videos.make(folder.newFile("clip.mp4"), "320x240").toPath());
        // One byte over the limit gives the length message, and no video data is kept.
        processed(mp4, ClipController.MAX_FILE_SIZE + 1);
        new ProcessedVideoHandler(main).onResult(null);
        assertEquals(main.getString(R.string.cant_upload_that_length), customToast());
        assertNull(main.videoData);
        // Exactly at the limit is accepted, so the limit is inclusive: all MAX_FILE_SIZE bytes are
        // read into videoData and the form is shown.
        processed(mp4, ClipController.MAX_FILE_SIZE);
        new ProcessedVideoHandler(main).onResult(null);
        assertEquals(ClipController.MAX_FILE_SIZE, main.videoData.length);
        assertEquals(View.VISIBLE, main.contentView.getVisibility());
        ((EditText) host.find(R.id.create_clip_title_textview)).setText("Big");
        ((EditText) host.find(R.id.create_clip_uploader_name_textview)).setText("Al");
        // With a title and an uploader name but no category picked, OK is refused with the
        // category message.
        host.tap(R.id.createclip_ok_button);
        assertEquals(main.getString(R.string.you_must_select_cateogry), ShadowToast.getTextOfLatestToast());
    }
}
