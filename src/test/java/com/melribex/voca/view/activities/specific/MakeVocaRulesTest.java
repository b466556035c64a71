/*
 * Checks three parts of making a voca. The first is mergeVideoAndAudio on ffmpeg-generated media,
 * compared stream by stream with ffprobe and ffmpeg's md5 muxer. The second is how VideoFile reads
 * names of the form <clip>_vc_<millis>.mp4. The third is a clip download from a local socket
 * server that sends part of a chunked response and then breaks off. The download test runs through
 * the app's screens with Host and requires that neither cancelling nor a broken connection leaves
 * the clip's file on disk.
 */
package com.melribex.voca.view.activities.specific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.melribex.voca.Application;
import com.melribex.voca.Host;
import com.melribex.voca.Videos;
import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.parse.model.VideoFile;
import com.melribex.voca.util.FileUtils;
import com.melribex.voca.view.UiHelper;
import com.parse.ParseFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/** The merge of a clip's video with the recording, the voca's name, and a download that fails or is cancelled. */
@RunWith(RobolectricTestRunner.class)
public class MakeVocaRulesTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Hashes one stream ("v" or "a") copied without re-encoding, so equal hashes mean the same
     * encoded packets.
     */
    private static String md5(File file, String stream) throws Exception {
        return Videos.run("ffmpeg", "-v", "error", "-i", file.getPath(), "-map", "0:" + stream, "-c", "copy", "-f", "md5", "-");
    }

    @Test
    public void theMergeKeepsTheClipsVideoAndOnlyTheRecordedAudioPastTheChannelsBuffer() throws Exception {
        File clip = folder.newFile("clip.mp4");
        // A 3-second 640x480 clip at 25 fps with a sine soundtrack, and video at 6 Mbit/s: 6 Mbit
        // × 3 s is about 2.25 MB, which the length check below relies on.
        Videos.run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc2=size=640x480:rate=25", "-f", "lavfi", "-i", "sine", "-t", "3",
                "-c:v", "libx264", "-b:v", "6M", "-c:a", "aac", clip.getPath());
        File audio = folder.newFile("outputAudio.3gp");
        // A 2-second 880 Hz recording at 8000 Hz in 3gp. Its sample rate differs from the clip's
        // audio, so the probe can tell which audio survived.
        Videos.run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=880", "-t", "2", "-ar", "8000", "-c:a", "aac", "-f", "3gp", audio.getPath());
        File voca = new File(folder.getRoot(), "clip_vc_1.mp4");
        // The activity is built but never created; only mergeVideoAndAudio is called on it.
        MakeVocaActivity make = Robolectric.buildActivity(MakeVocaActivity.class).get();

        assertTrue(make.mergeVideoAndAudio(clip.getPath(), audio.getPath(), voca.getPath()));
        // Over 1 MB, so the roughly 2.25 MB video track must be in the output.
        assertTrue(voca.length() > 1000000);
        // Exactly one video stream and one audio stream, the audio at 8000 Hz: the clip's own sine
        // track was dropped, not mixed in.
        assertEquals("video\naudio,8000", Videos.run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,sample_rate",
                "-of", "csv=p=0", voca.getPath()).trim());
        // Both streams match their sources byte for byte, so neither was re-encoded.
        assertEquals(md5(clip, "v"), md5(voca, "v"));
        assertEquals(md5(audio, "a"), md5(voca, "a"));

    }

    @Test
    public void aVocasNameGivesBackItsClipsNameAndRecordingTime() {
        // The base name is everything before "_vc_", and the number after it is read as epoch
        // milliseconds: 1700000000000 gives that Date.
        VideoFile voca = new VideoFile();
        voca.setPath("Me_and_you_vc_1700000000000.mp4");
        assertEquals("Me_and_you", voca.getBaseName());
        assertEquals(new Date(1700000000000L), voca.getRecordedDate());
        // With two markers, only the last one splits: "a_vc_b_vc_1.mp4" gives "a_vc_b".
        assertEquals("a_vc_b", VideoFile.extractBaseName("a_vc_b_vc_1.mp4"));
    }

    @Test
    public void aCancelledOrBrokenDownloadLeavesNoClipFileThatWouldSkipTheNextDownload() throws Exception {
        // A server that sends the start of the video, then, once let go, breaks off mid-chunk.
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        // Until countDown, the server holds each connection open after the partial chunk.
        CountDownLatch breakOff = new CountDownLatch(1);
        Thread serving = new Thread(() -> {
            while (!server.isClosed()) {
                // Serves connections until the socket is closed. Exceptions from a dropped client
                // or a closed server are swallowed, so the loop either goes on or ends.
                try (Socket socket = server.accept()) {
                    socket.getInputStream().read(new byte[8192]);
                    // Announces a chunk of 0x2000 = 8192 bytes but sends only 4096, so the client
                    // writes part of the file and then waits for the rest.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n2000\r\n".concat(" ".repeat(4096)).getBytes());
                    // Once the latch is at zero, await returns at once, so later connections get
                    // the partial chunk and are closed immediately.
                    breakOff.await();
                } catch (Exception e) {
                }
            }
        });
        serving.setDaemon(true);
        serving.start();
        // The url field is set by reflection so that the ParseFile, which has no data, points at
        // the local server.
        ParseFile video = new ParseFile("clip.mp4", null);
        Field url = ParseFile.class.getDeclaredField("url");
        url.setAccessible(true);
        url.set(video, "http://127.0.0.1:" + server.getLocalPort() + "/clip.mp4");
        Clip clip = new Clip();
        clip.setName("Broken");
        clip.setVideo(video);
        // The thumbnail and save() make the clip a saved object with an objectId, which names the
        // local file below.
        clip.setThumbnail(new ParseFile(new byte[] { 1 }));
        clip.save();
        Host host = new Host();
        // Preferences are preset as for a returning user who has approved the terms.
        Application.preferenceStore.putBoolean("APPROVED_TERMS", true);
        Application.preferenceStore.putLong("LAUNCH_COUNT", 1L);
        host.launch();
        // The download target. The test name says a leftover file here would make the next
        // download be skipped.
        File file = FileUtils.getFile("clip_" + clip.getObjectId() + ".mp4");

        UiHelper.openMakeVoca(clip, host.front());
        host.settle();
        MakeVocaActivity make = host.front(MakeVocaActivity.class);
        // As soon as the first bytes arrive, the progress dialog is cancelled, and that must
        // finish MakeVocaActivity.
        host.waitFor("the first bytes", 5000, () -> file.length() > 0);
        host.dialog().cancel();
        host.settle();
        assertTrue(make.isDestroyed());
        // Main's local clips reload waits behind the download; the user leaves Main meanwhile.
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // Any exception escaping on another thread is recorded; it must still be null at the end.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        // Main is left first, then the server breaks off, so the download task ends with an error
        // after its screens are gone. The partial file must then be deleted.
        host.back();
        breakOff.countDown();
        host.waitFor("the task's end", 5000, () -> !file.exists());

        // A second attempt from a fresh launch hits the same server, which now breaks off at once.
        // Its dialog closes and again no file remains.
        UiHelper.openMakeVoca(clip, host.launch());
        host.settle();
        Dialog download = ShadowDialog.getLatestDialog();
        host.waitFor("the broken download", 5000, () -> !download.isShowing());
        assertFalse(file.exists());
        assertNull(crash.get());
        // Restores the default handler and closes the server, which ends the serving loop.
        Thread.setDefaultUncaughtExceptionHandler(null);
        server.close();
    }
}
