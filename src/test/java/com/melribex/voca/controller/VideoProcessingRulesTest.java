/*
 * Robolectric tests that feed ClipController real probe output, obtained through
 * Application.ffmpeg, and check the duration, rotation, output resolution, watermark size and
 * transpose filter it derives. The videos come from Videos.make in a temporary folder that JUnit
 * deletes after each test.
 */
package com.melribex.voca.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.melribex.voca.Application;
import com.melribex.voca.Host;
import com.melribex.voca.Videos;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/** What the processing reads from ffmpeg's probe output (as the library returns it), and the transpose it builds. */
@RunWith(RobolectricTestRunner.class)
public class VideoProcessingRulesTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final ClipController controller = Application.appController;

    /** The probe the processing runs: ffmpeg with only an input, which fails and prints the streams. */
    private String probe(File video) throws Exception {
        AtomicReference<String> output = new AtomicReference<>();
        // Only onFailure is overridden. If ffmpeg ever reported success, output would stay null
        // and the wait would time out.
        Application.ffmpeg.execute(" -i " + video.getPath(), new ExecuteBinaryResponseHandler() {
            @Override
            public void onFailure(String message) {
                output.set(message);
            }
        });
        // A new Host is enough here, because it only settles the main looper while the library's
        // callback is awaited.
        new Host().waitFor("the probe", 10000, () -> output.get() != null);
        return output.get();
    }

    private void assertFormat(String resolution, String watermark, VideoFormat format) {
        assertEquals(resolution, format.resolution);
        assertEquals(watermark, format.watermarkSize);
    }

    @Test
    public void durationRotationAndSizeAreReadFromTheProbe() throws Exception {
        String wide = probe(Videos.make(folder.newFile("wide.mp4"), "960x540"));
        // The duration is in milliseconds, with 50 ms of tolerance around the two seconds that
        // Videos.make encodes.
        assertEquals(2000, controller.parseDuration(wide), 50);
        assertEquals(0, controller.parseRotation(wide));
        assertFormat("720x406", "200:60", controller.getVideoFormat(wide, 0));

        String upright = probe(Videos.make(folder.newFile("upright.mp4"), "960x540", "-metadata:s:v:0", "rotate=-90"));
        assertEquals(90, controller.parseRotation(upright));
        assertFormat("406x720", "170:70", controller.getVideoFormat(upright, 90));
        // The rotation is the negated tag taken modulo 360: the tag -90 reads as 90, and the tag
        // 90 reads as -90 mod 360 = 270.
        assertEquals(270, controller.parseRotation(probe(Videos.make(folder.newFile("left.mp4"), "320x240", "-metadata:s:v:0", "rotate=90"))));

        String small = probe(Videos.make(folder.newFile("small.mp4"), "320x240"));
        assertFormat("320x240", "90:36", controller.getVideoFormat(small, 0));
        // A 320x240 source is not scaled. Passing 270 swaps the orientation and changes the
        // watermark size along with it.
        assertFormat("240x320", "100:32", controller.getVideoFormat(small, 270));

        assertEquals(1520, controller.parseProgressTime("frame=   38 fps=0.0 q=28.0 size=  0kB time=00:00:01.52 bitrate=N/A"), 0);
        assertEquals(0, controller.parseDuration("not a video: Invalid data found"), 0);
        // When the text holds no dimensions, the format falls back to a fixed 720x480, which a
        // rotation of 90 still swaps.
        assertFormat("720x480", "200:70", controller.getVideoFormat("not a video", 0));
        assertFormat("480x720", "200:70", controller.getVideoFormat("not a video", 90));
    }

    @Test
    public void theTransposeTurnsTheStoredFramesAsAPlayerShowsThem() throws Exception {
        // Covers each rotation tag, including 0, which the filter must leave unturned to match the
        // shown frame.
        for (String rotate : new String[] { "-90", "90", "180", "0" }) {
            File video = Videos.make(folder.newFile("r" + rotate + ".mp4"), "64x48", "-metadata:s:v:0", "rotate=" + rotate);
            String filter = controller.getTransposeFilter(controller.parseRotation(probe(video)));
            File turned = new File(folder.getRoot(), "turned" + rotate + ".png");
            File shown = new File(folder.getRoot(), "shown" + rotate + ".png");
            // -noautorotate stops ffmpeg from applying the stored rotation, so only the
            // controller's filter turns the frame. The null filters give the filter text its
            // [scaled] input and [rotated] output labels.
            Videos.run("ffmpeg", "-noautorotate", "-i", video.getPath(), "-filter_complex", "[0:v]null[scaled]" + filter + ",[rotated]null",
                    "-frames:v", "1", turned.getPath());
            Videos.run("ffmpeg", "-i", video.getPath(), "-frames:v", "1", shown.getPath());
            // Equal PNG bytes mean the filter's frame matches ffmpeg's auto-rotated frame pixel
            // for pixel.
            assertArrayEquals(rotate, Files.readAllBytes(shown.toPath()), Files.readAllBytes(turned.toPath()));
        }
    }
}
