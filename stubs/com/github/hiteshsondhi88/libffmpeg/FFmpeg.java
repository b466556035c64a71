// Stand-in for libffmpeg 0.2.x (com.github.hiteshsondhi88.libffmpeg), the form that takes a
// command as one String. Instead of a binary shipped in the app it runs the host's ffmpeg
// executable (Debian package ffmpeg): the one named by the system property "ffmpeg.path", else
// the first "ffmpeg" on the PATH. All callbacks are posted to the main thread.
// The library's ffmpeg 2.x leaves a rotated video's frames as stored and prints the rotation as the
// stream's "rotate : N" metadata (N degrees clockwise); today's ffmpeg rotates them itself and prints
// a "displaymatrix: rotation of -N.00 degrees" line. So the first input is read with -noautorotate,
// and each displaymatrix line is followed by the rotate line the library's ffmpeg printed.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpeg {
    private static final Pattern DISPLAY_MATRIX = Pattern.compile("displaymatrix: rotation of (-?[0-9.]+) degrees");
    private static FFmpeg instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean commandRunning;

    private FFmpeg() {
    }

    /**
     * The context is ignored in this stub; the library keeps it to find the ffmpeg binary it
     * copies into the app's files.
     */
    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /**
     * Finds the executable and checks that it runs ("ffmpeg -version") on a background thread.
     */
    public void loadBinary(final LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        final String path = findBinary();
        if (path == null) {
            throw new FFmpegNotSupportedException("No ffmpeg executable found (ffmpeg.path or PATH)");
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onStart();
                    }
                });
                boolean loaded;
                try {
                    Process process = new ProcessBuilder(path, "-version").redirectErrorStream(true).start();
                    process.getOutputStream().close();
                    readOutput(process, null, new StringBuilder());
                    loaded = process.waitFor() == 0;
                } catch (IOException | InterruptedException e) {
                    loaded = false;
                }
                final boolean success = loaded;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            handler.onSuccess();
                        } else {
                            handler.onFailure();
                        }
                        handler.onFinish();
                    }
                });
            }
        }, "ffmpeg-load").start();
    }

    /**
     * Runs ffmpeg with the command's space-separated arguments on a background thread. The
     * command counts as finished before onSuccess or onFailure is called.
     */
    public void execute(String command, final ExecuteBinaryResponseHandler handler) throws FFmpegCommandAlreadyRunningException {
        synchronized (this) {
            if (commandRunning) {
                throw new FFmpegCommandAlreadyRunningException("An ffmpeg command is already running");
            }
            commandRunning = true;
        }
        final List<String> arguments = new ArrayList<String>();
        arguments.add(findBinary());
        arguments.add("-noautorotate");
        for (String argument : command.split("\\s+")) {
            if (!argument.isEmpty()) {
                arguments.add(argument);
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onStart();
                    }
                });
                StringBuilder output = new StringBuilder();
                int exitCode;
                try {
                    if (arguments.get(0) == null) {
                        throw new IOException("No ffmpeg executable found (ffmpeg.path or PATH)");
                    }
                    Process process = new ProcessBuilder(arguments).redirectErrorStream(true).start();
                    process.getOutputStream().close();
                    readOutput(process, handler, output);
                    exitCode = process.waitFor();
                } catch (IOException | InterruptedException e) {
                    output.append(e.toString()).append('\n');
                    exitCode = -1;
                }
                synchronized (FFmpeg.this) {
                    commandRunning = false;
                }
                final boolean success = exitCode == 0;
                final String result = output.toString();
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            handler.onSuccess(result);
                        } else {
                            handler.onFailure(result);
                        }
                        handler.onFinish();
                    }
                });
            }
        }, "ffmpeg-execute").start();
    }

    /** Reads the merged output line by line; ffmpeg's \r-ended status lines count as lines. */
    private void readOutput(Process process, final ExecuteBinaryResponseHandler handler, StringBuilder output) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher rotation = DISPLAY_MATRIX.matcher(line);
                if (rotation.find()) {
                    // A line reading "rotation of -90.00 degrees" rounds to -90, and -90 % 360
                    // stays -90. Then 360 - (-90) is 450, and 450 % 360 adds a rotate line with
                    // 90. By the same steps "90.00" gives 270 and "0.00" gives 0.
                    line += String.format("\n      rotate          : %d", (360 - Math.round(Float.parseFloat(rotation.group(1))) % 360) % 360);
                }
                output.append(line).append('\n');
                if (handler != null) {
                    final String progress = line;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onProgress(progress);
                        }
                    });
                }
            }
        } finally {
            reader.close();
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static String findBinary() {
        String named = System.getProperty("ffmpeg.path");
        if (named != null && !named.isEmpty()) {
            return new File(named).canExecute() ? named : null;
        }
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(File.pathSeparator)) {
                File candidate = new File(dir.isEmpty() ? "." : dir, "ffmpeg");
                if (candidate.isFile() && candidate.canExecute()) {
                    return candidate.getAbsolutePath();
                }
            }
        }
        return null;
    }
}
