/*
 * A single test that brings the app up with native graphics in a 360x640 dp hdpi configuration.
 * Drawing then produces real pixels, and the test reports which activity ended up in front.
 */
package com.melribex.voca;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start (README): starts the stand-in servers the app needs, lets the host launch the
 * MAIN/LAUNCHER activity, runs the main looper for a while, prints the screen in front and writes a
 * screenshot of it. Robolectric creates the Application first, as Android does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        twitterstub.TwitterStandIn.start();
        Host host = new Host();
        host.launch();
        // The start.millis system property replaces the 1500 ms default. advance runs that time in
        // 100 ms slices and settles after each one.
        host.advance(Long.getLong("start.millis", 1500));
        File shot = host.screenshot(new File(System.getProperty("start.screenshot", "target/start.png")));
        System.out.println("Screen reached: " + host.front().getClass().getSimpleName());
        System.out.println("Screenshot: " + shot.getAbsolutePath());
    }
}
