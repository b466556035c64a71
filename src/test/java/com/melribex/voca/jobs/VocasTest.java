/*
 * Makes vocas end to end with generated videos. Setup signs up a fresh user, saves a category
 * straight through Parse and launches Main. Videos supplies clip uploads and shadows for the
 * player and microphone. record() drives MakeVoca's record button through to PreviewSave, and the
 * VideoView's stored prepared and completion listeners are called by hand for the device's player.
 * The first test fetches a clip that is no longer cached, plays it, backs out of playing and of an
 * unstarted recording, then records twice and checks the shared file and the likes. The second
 * test opens, plays, shares and deletes vocas from My vocas.
 */
package com.melribex.voca.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import com.melribex.voca.Accounts;
import com.melribex.voca.Application;
import com.melribex.voca.Host;
import com.melribex.voca.R;
import com.melribex.voca.Videos;
import com.melribex.voca.parse.model.Category;
import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.parse.model.VideoFile;
import com.melribex.voca.util.FileUtils;
import com.melribex.voca.view.activities.specific.MainActivity;
import com.melribex.voca.view.activities.specific.MakeVocaActivity;
import com.melribex.voca.view.activities.specific.PreviewSaveActivity;
import com.parse.ParseFile;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

/** J10 make a voca over a clip uploaded through the app; J11 preview, share and delete vocas under My vocas. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { Videos.class, Videos.Microphone.class })
public class VocasTest {
    // Holds the generated source videos; JUnit removes it after each test.
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final Host host = new Host();
    private final String tag = " " + Long.toString(System.nanoTime(), 36);
    private MainActivity main;
    private Category category;

    @Before
    public void aVerifiedUserAndACategory() throws Exception {
        ParseUser.logOut();
        Accounts.signUp(host, Accounts.newEmail("me"), "secret1", true);
        Application.preferenceStore.putBoolean("APPROVED_TERMS", true);
        Application.preferenceStore.putLong("LAUNCH_COUNT", 1L);
        Videos.mediaStore();
        category = new Category();
        category.setName("Songs" + tag);
        category.setColorId("4");
        category.save();
        main = (MainActivity) host.launch();
    }

    private ListView page(int page) {
        main.getActionBar().setSelectedNavigationItem(page);
        // The pause lets the pager reach the page before its view is read; here the list is nested
        // in the page view under clips_listview.
        host.advance(500);
        return (ListView) main.getPageAt(page).getView().findViewById(R.id.clips_listview);
    }

    /** Position of a clip (Top) or voca (My vocas) by name in the list, or -1. */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Rows hold Clip objects on Top and VideoFile objects on My vocas; any other item type
            // fails the cast.
            if (name.equals(item instanceof Clip ? ((Clip) item).getName() : ((VideoFile) item).getBaseName())) {
                return i;
            }
        }
        return -1;
    }

    private void tapRow(ListView list, String name, int id) {
        list.getAdapter().getView(position(list, name), null, list).findViewById(id).performClick();
        host.settle();
    }

    /** The icons of the play and record (or share) buttons. */
    private static String icons(Activity screen) {
        // MakeVoca gives, for example, "ic_ic_play ic_ic_rec". PreviewSave has no record button
        // and gives "ic_ic_play ic_social_share". Missing buttons add nothing, and trim drops the
        // leading space.
        String icons = "";
        for (int id : new int[] { R.id.play, R.id.record, R.id.share }) {
            ImageButton button = (ImageButton) screen.findViewById(id);
            icons += button == null ? "" : " " + screen.getResources().getResourceEntryName(shadowOf(button.getDrawable()).getCreatedFromResId());
        }
        return icons.trim();
    }

    /** The device's part: the VideoView's player is prepared, or reaches the video's end. */
    private MediaPlayer prepared(VideoView view) {
        // The app's listener receives this player and sets its volume, so the returned player
        // shows the sound level: 1 for playback, 0 while recording.
        MediaPlayer player = new MediaPlayer();
        shadowOf(view).getOnPreparedListener().onPrepared(player);
        host.settle();
        return player;
    }

    private void ended(VideoView view) {
        shadowOf(view).getOnCompletionListener().onCompletion(new MediaPlayer());
        host.settle();
    }

    /** On MakeVoca: record over the muted clip, which stops at its end or on a second tap; PreviewSave opens. */
    private PreviewSaveActivity record(boolean tapToStop) {
        MakeVocaActivity make = host.front(MakeVocaActivity.class);
        host.tap(R.id.record);
        // While recording, the icons read play and stop, and the clip's player is set to volume 0.
        assertEquals("ic_ic_play ic_ic_stop", icons(make));
        assertEquals(0f, shadowOf(prepared(make.videoView)).getLeftVolume(), 0);
        // The recorder may reach its recording state after the tap returns, so its state is
        // polled.
        host.waitFor("the recorder", 5000, () -> shadowOf(make.recorder).getState() == ShadowMediaRecorder.STATE_RECORDING);
        // Either stop path must lead to PreviewSave: a second tap on record, or the clip reaching
        // its end.
        if (tapToStop) {
            make.findViewById(R.id.record).performClick();
        } else {
            shadowOf(make.videoView).getOnCompletionListener().onCompletion(new MediaPlayer());
        }
        // Right after stopping, no activity has started yet; PreviewSave must then appear within
        // 10000.
        assertNull("the merge runs off the UI thread", shadowOf(make.getApplication()).peekNextStartedActivity());
        host.waitFor("the voca", 10000, () -> host.front() instanceof PreviewSaveActivity);
        return host.front(PreviewSaveActivity.class);
    }

    @Test
    public void j10AClipFromTopIsDownloadedPreviewedAndVoicedOverAndEachVocaCountsAsALike() throws Exception {
        // Rival is saved straight through Parse with one like and a smaller video, so Top first
        // lists Sunny below it.
        Clip rival = new Clip();
        rival.setName("Rival" + tag);
        rival.setCategory(category);
        rival.setLikesCount(1);
        rival.setVideo(new ParseFile(Files.readAllBytes(Videos.make(folder.newFile("r.mp4"), "160x120").toPath())));
        rival.save();
        Videos.upload(host, Videos.make(folder.newFile("c.mp4"), "320x240"), "Sunny" + tag, "Cy", category);
        host.back();
        host.back();
        main = (MainActivity) host.launch();
        ListView top = page(0);
        host.waitFor("Top", 5000, () -> position(top, "Sunny" + tag) > position(top, "Rival" + tag));
        Clip sunny = (Clip) top.getAdapter().getItem(position(top, "Sunny" + tag));
        File clipFile = FileUtils.getFile("clip_" + sunny.getObjectId() + ".mp4");
        // Deleting the cached copy forces MakeVoca to download the clip, which shows the progress
        // dialog checked next.
        assertTrue(clipFile.delete());

        tapRow(top, "Sunny" + tag, R.id.clip_item_container);
        MakeVocaActivity make = host.front(MakeVocaActivity.class);
        ProgressDialog download = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.downloading_please_wait), shadowOf(download).getMessage());
        host.waitFor("the download", 10000, () -> !download.isShowing());
        assertArrayEquals(FileUtils.readFileBytes("temp_processed_voca_video.mp4"), Files.readAllBytes(clipFile.toPath()));

        host.tap(R.id.play);
        assertEquals(Uri.fromFile(clipFile).toString(), shadowOf(make.videoView).getVideoURIString());
        assertEquals(1f, shadowOf(prepared(make.videoView)).getLeftVolume(), 0);
        // During playback, record shows its disabled icon, and performClick returns false, meaning
        // no click listener ran.
        assertEquals("ic_ic_stop ic_ic_rec_d", icons(make));
        assertFalse(make.findViewById(R.id.record).performClick());
        ended(make.videoView);
        assertEquals("ic_ic_play ic_ic_rec", icons(make));
        host.tap(R.id.play);
        // Back during playback stops the video but keeps MakeVoca in front.
        host.back();
        assertEquals(ShadowVideoView.STOP, shadowOf(make.videoView).getCurrentVideoState());
        host.tap(R.id.record);
        MediaRecorder unstarted = make.recorder;
        // Back after tapping record, before recording began, releases that recorder and leaves
        // MakeVoca open with the idle icons.
        host.back();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(unstarted).getState());
        assertSame(make, host.front());
        assertEquals("ic_ic_play ic_ic_rec", icons(make));

        record(false);
        host.tap(R.id.share);
        // Sharing goes through a chooser, the newest intent sent out of the app; the SEND intent
        // inside it carries the voca file.
        Intent send = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        String voca = ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath();
        // Voca files are named after the clip, followed by _vc_, digits and .mp4.
        assertTrue(new File(voca).getName().matches("Sunny" + tag + "_vc_\\d+\\.mp4"));
        // ffprobe lists stream types one per line; the voca must hold a video stream and then an
        // audio stream.
        assertEquals("video\naudio", Videos.run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", voca).trim());
        host.back();
        record(true);
        host.back();
        host.back();
        host.back();
        main = (MainActivity) host.launch();
        ListView later = page(0);
        // Two vocas over Sunny bring its likes to 2, above Rival's 1, so Top now lists Sunny
        // first.
        host.waitFor("Top by likes", 5000, () -> position(later, "Sunny" + tag) >= 0 && position(later, "Sunny" + tag) < position(later, "Rival" + tag));
        assertEquals(2, ((Clip) later.getAdapter().getItem(position(later, "Sunny" + tag))).getLikesCount());
    }

    @Test
    public void j11MyVocasOpensEachVocaToPlayAndShareAndADeleteLeavesTheOther() throws Exception {
        // Videos.upload leaves MakeVoca in front, so a voca is recorded at once; two backs then
        // return to Main.
        Videos.upload(host, Videos.make(folder.newFile("a.mp4"), "320x240"), "Me_and_you" + tag, "Cy", category);
        record(false);
        host.back();
        host.back();
        Videos.upload(host, Videos.make(folder.newFile("b.mp4"), "320x240"), "Rain" + tag, "Cy", category);
        record(true);
        host.back();
        host.back();
        ListView vocas = page(2);
        // My vocas is the third tab; both vocas must be listed before one is opened.
        host.waitFor("two vocas", 5000, () -> vocas.getAdapter().getCount() == 2 && position(vocas, "Rain" + tag) >= 0);

        tapRow(vocas, "Me_and_you" + tag, R.id.clip_item_container);
        PreviewSaveActivity preview = host.front(PreviewSaveActivity.class);
        String file = ((VideoFile) vocas.getAdapter().getItem(position(vocas, "Me_and_you" + tag))).getPath();
        // PreviewSave shows a decoded thumbnail of the voca.
        assertNotNull(((BitmapDrawable) ((ImageView) preview.findViewById(R.id.thumb_imageview)).getDrawable()).getBitmap());
        host.tap(R.id.play);
        assertEquals(FileUtils.getFileUri(file).toString(), shadowOf(preview.videoView).getVideoURIString());
        assertEquals("ic_ic_stop ic_social_share", icons(preview));
        assertEquals(1f, shadowOf(prepared(preview.videoView)).getLeftVolume(), 0);
        ended(preview.videoView);
        assertEquals("ic_ic_play ic_social_share", icons(preview));
        // At the end the player is stopped, not paused, and the play icon returns.
        assertEquals(ShadowVideoView.STOP, shadowOf(preview.videoView).getCurrentVideoState());

        host.tap(R.id.share);
        Intent chooser = host.outside.get(host.outside.size() - 1);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        // The shared stream is the same file URI the preview played, and the subject is the voca's
        // base name.
        assertEquals(FileUtils.getFileUri(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Me_and_you" + tag, send.getStringExtra(Intent.EXTRA_SUBJECT));
        host.back();
        // One Back leaves PreviewSave and returns to the same Main.
        assertSame(main, host.front());

        tapRow(vocas, "Me_and_you" + tag, R.id.delete_button);
        host.tap(R.id.ok);
        // Confirming the delete removes the file itself, and the list drops to Rain alone at
        // position 0.
        assertFalse(FileUtils.fileExists(file));
        host.waitFor("one voca", 5000, () -> vocas.getAdapter().getCount() == 1 && position(vocas, "Rain" + tag) == 0);
    }
}
