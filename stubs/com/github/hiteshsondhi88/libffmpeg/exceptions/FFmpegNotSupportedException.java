// Stand-in for libffmpeg 0.2.x (com.github.hiteshsondhi88.libffmpeg): thrown by FFmpeg.loadBinary
// when no ffmpeg executable can run on this machine.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegNotSupportedException extends Exception {
    public FFmpegNotSupportedException(String message) {
        super(message);
    }
}
