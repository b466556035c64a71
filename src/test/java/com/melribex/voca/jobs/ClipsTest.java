/*
 * Robolectric journeys for uploading, deleting and reporting clips, with Videos installed as a
 * shadow and ffprobe run through Videos.run to inspect the processed file. start signs up a usable
 * account, marks the terms approved and one launch counted, calls Videos.mediaStore and launches
 * Main. page switches Main's tabs and returns a tab's clip list, and ok fills the create-clip
 * dialog and checks its validation toast. menu finds a row's button by clip name. Clips and
 * categories made for the tests are saved straight through the Parse model, with nanoTime in their
 * names so they can be picked out of shared lists.
 */
package com.melribex.voca.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melribex.voca.Accounts;
import com.melribex.voca.Application;
import com.melribex.voca.Host;
import com.melribex.voca.R;
import com.melribex.voca.Videos;
import com.melribex.voca.controller.ClipController;
import com.melribex.voca.parse.model.Category;
import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.parse.model.User;
import com.melribex.voca.util.FileUtils;
import com.melribex.voca.view.activities.specific.MainActivity;
import com.parse.ParseFile;
import com.parse.ParseUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

/** J8: upload a clip (ffmpeg watermarks the camera's video); J12: delete one's own clip, report another's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Videos.class)
public class ClipsTest {
    /**
     * JUnit gives each test a new temporary folder for the generated source videos and removes it
     * afterwards.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final Host host = new Host();
    /**
     * Each test that uses the category gives it a name with nanoTime and a colour id before it is
     * saved.
     */
    private final Category category = new Category();
    private MainActivity main;

    /** A returning, verified user starts the app; the category exists. */
    private void start() throws Exception {
        Accounts.signUp(host, Accounts.newEmail("me"), "secret1", true);
        Application.preferenceStore.putBoolean("APPROVED_TERMS", true);
        // An approved-terms flag and a launch count of 1 make this a returning launch, so launch
        // returns Main and the cast holds.
        Application.preferenceStore.putLong("LAUNCH_COUNT", 1L);
        Videos.mediaStore();
        main = (MainActivity) host.launch();
    }

    /**
     * Selecting the navigation item switches the tab, and half a second of idle time lets the page
     * build its view before its list is looked up. In these tests, page 3 holds the user's own
     * uploads and page 0 shows another user's clip.
     */
    private ListView page(int page) {
        main.getActionBar().setSelectedNavigationItem(page);
        host.advance(500);
        return (ListView) main.getPageAt(page).getView().findViewById(R.id.clips_listview);
    }

    /**
     * The dialog must stay open after a refused OK, because each later call finds the same fields
     * again.
     */
    private void ok(String title, String uploader, int message) {
        ((EditText) host.find(R.id.create_clip_title_textview)).setText(title);
        ((EditText) host.find(R.id.create_clip_uploader_name_textview)).setText(uploader);
        host.tap(R.id.createclip_ok_button);
        assertEquals(main.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPortraitCameraVideoIsEncodedTurnedAndSavedWithItsThumbnail() throws Exception {
        ParseUser.logOut();
        category.setName("Aardvarks " + System.nanoTime());
        category.setColorId("3");
        category.save();
        start();
        // Row 0 of the drawer is add_video, which opens the create-clip dialog for this signed-in
        // user.
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer.getChildAt(0), 0, 0);
        host.settle();
        // The checks run in order: an empty or blank title, then a blank uploader, then a missing
        // video. The cancel tap closes the dialog before the real upload.
        ok("", "Cy", R.string.you_must_enter_clip_name);
        ok("  ", "Cy", R.string.you_must_enter_clip_name);
        ok("Standing up", " ", R.string.you_must_enter_name);
        ok("Standing up", "Cy", R.string.you_must_enter_clip);
        host.tap(R.id.createclip_cancel_button);

        // The source is 320x240 with rotate=-90 metadata, so the processed file must be h264 and
        // aac in an mp4-family container, 240 wide and 320 high. The thumbnail must have the same
        // sides.
        Videos.upload(host, Videos.make(folder.newFile("portrait.mp4"), "320x240", "-metadata:s:v:0", "rotate=-90"),
                "Standing up", "Cy", category);
        assertEquals("h264 240 320 aac mov,mp4,m4a,3gp,3g2,mj2", Videos.run("ffprobe", "-v", "error", "-show_entries",
                "stream=codec_name,width,height:format=format_name", "-of", "default=nw=1:nk=1",
                FileUtils.getFilePath(ClipController.TEMP_PROCESSED_VIDEO_FILE)).trim().replace('\n', ' '));
        assertEquals(240, main.thumbnail.getWidth());
        assertEquals(320, main.thumbnail.getHeight());

        // The uploads page may fill in after it is shown, so its count is polled instead of read
        // once.
        host.back();
        ListView uploads = page(3);
        host.waitFor("my uploads", 5000, () -> uploads.getAdapter().getCount() == 1);
        Clip clip = (Clip) uploads.getAdapter().getItem(0);
        assertEquals("Standing up", clip.getName());
        assertEquals("Cy", clip.getUploaderName());
        assertEquals(category.getObjectId(), clip.getCategory().getObjectId());
        // The video stored on the clip, fetched again from its Parse URL, must match the processed
        // file byte for byte.
        assertArrayEquals(FileUtils.readFileBytes(ClipController.TEMP_PROCESSED_VIDEO_FILE),
                new URL(clip.getVideo().getUrl()).openStream().readAllBytes());
        assertNotNull(clip.getThumbnail().getUrl());
    }

    /** The menu button on the row of the clip. */
    private ImageButton menu(ListView list, String name) {
        // Only rows that exist as children are scanned, so the clip must be in view. A null return
        // when no row shows the name lets callers poll for it. The same button serves both
        // actions, and its drawable tells report apart from delete.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.clip_name_textView)).getText().toString())) {
                return (ImageButton) row.findViewById(R.id.clip_report_button);
            }
        }
        return null;
    }

    @Test
    public void ownClipIsDeletedFromTheListsAndAnotherUsersClipIsReportedToSupport() throws Exception {
        ParseUser.logOut();
        File video = Videos.make(folder.newFile("clip.mp4"), "320x240");
        Clip theirs = new Clip();
        theirs.setName("Their goal " + System.nanoTime());
        // Accounts.signUp returns the new user, who owns this clip. start then signs up a second
        // account, which owns the upload below.
        theirs.setUser(Accounts.signUp(host, Accounts.newEmail("other"), "secret1", true));
        category.setName("Goals " + System.nanoTime());
        category.setColorId("7");
        theirs.setCategory(category);
        theirs.setLikesCount(1000000);
        theirs.setVideo(new ParseFile(Files.readAllBytes(video.toPath())));
        theirs.save();
        start();
        Videos.upload(host, video, "My goal", "Eve", category);
        host.back();

        // On another user's clip the button shows the report icon. Confirming sends out a wrapped
        // send intent, read through EXTRA_INTENT, addressed to support with the clip's id and
        // name.
        ImageButton report = menu(page(0), theirs.getName());
        assertEquals(R.drawable.ic_content_report, shadowOf(report.getDrawable()).getCreatedFromResId());
        report.performClick();
        host.settle();
        host.tap(R.id.ok);
        Intent mail = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] { main.getString(R.string.app_support_email) }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(main.getString(R.string.this_video_violates_copyrights, theirs.getObjectId(), theirs.getName()),
                mail.getStringExtra(Intent.EXTRA_TEXT));
        host.tap(R.id.cancel);

        ListView uploads = page(3);
        // On one's own clip the button shows the close icon and deletes. After OK the list is
        // polled until it is empty, and a custom toast names the deleted clip.
        ImageButton delete = menu(uploads, "My goal");
        assertEquals(R.drawable.ic_navigation_close, shadowOf(delete.getDrawable()).getCreatedFromResId());
        delete.performClick();
        host.settle();
        host.tap(R.id.ok);
        host.waitFor("my uploads without the clip", 5000, () -> uploads.getAdapter().getCount() == 0);
        assertEquals(main.getString(R.string.x_deleted, "My goal"),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void aDeleteThatFailsShowsTheErrorAndNoDeletedMessage() throws Exception {
        ParseUser.logOut();
        start();
        // The clip is saved directly through Parse, bypassing the app, so Main is asked to refresh
        // page 3 before the row is awaited.
        Clip mine = new Clip();
        mine.setName("Twice");
        mine.setUser((User) ParseUser.getCurrentUser());
        mine.setVideo(new ParseFile("video".getBytes()));
        mine.save();
        main.refreshPage(3);
        ListView uploads = page(3);
        host.waitFor("my uploads", 5000, () -> menu(uploads, "Twice") != null);
        // The clip is already gone when the app tries to delete it. The oops toast must appear,
        // and the deleted message must never show.
        mine.deleteInBackground(null); // from the user's other device, just before
        menu(uploads, "Twice").performClick();
        host.settle();
        host.tap(R.id.ok);
        host.waitFor("the error", 5000, () -> main.getString(R.string.oops_try_again_later).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowToast.showedToast(main.getString(R.string.x_deleted, "Twice")));
    }
}
