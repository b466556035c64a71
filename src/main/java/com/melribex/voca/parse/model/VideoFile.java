/*
 * Wraps the path of a locally recorded .mp4 and derives data from that path's name: the recording
 * time from its last '_' part, and a base name from what comes before its last two parts.
 * getThumbnail pairs each video with a .jpg beside it, creating that file once from the video and
 * decoding it on later calls.
 */
package com.melribex.voca.parse.model;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.melribex.voca.util.BitmapUtils;
import com.melribex.voca.util.FileUtils;

import java.io.IOException;
import java.util.Date;

public class VideoFile {

  private String path;

  public VideoFile() {
    super();
  }
  public String getPath() {
    return this.path;
  }

  // The last '_'-separated part of the path holds the epoch millis
  public Date getRecordedDate() {
    // For a_b_1400000000000.mp4 the last part is 1400000000000.mp4, which becomes that many
    // milliseconds after the epoch; a last part that is not a number makes parseLong throw
    // NumberFormatException.
    String[] words = path.split("_");
    String lastWord = words[words.length - 1];
    lastWord = lastWord.replaceAll(".mp4", "");
    long timeFromEpoch = Long.parseLong(lastWord);
    return new Date(timeFromEpoch);
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getBaseName() {
    return extractBaseName(path);
  }

  // Drops the last two '_'-separated parts of the path
  public static String extractBaseName(String aPath) {
    // For dir/clip_a_123.mp4 this step gives dir/clip_a and the next gives dir/clip; with fewer
    // than two underscores lastIndexOf returns -1 and substring throws.
    String baseName = aPath.substring(0, aPath.lastIndexOf("_"));
    baseName = baseName.substring(0, baseName.lastIndexOf("_"));
    return baseName;
  }

  public Bitmap getThumbnail() throws IOException {
    String thumbnailFileName = getThumbnailFileName();
    Bitmap thumbnail;
    // The first call writes a JPEG thumbnail next to the video; later calls decode the saved file
    // instead of reading the video again.
    if (!FileUtils.fileExists(thumbnailFileName)) {
      thumbnail = ThumbnailUtils.createVideoThumbnail(FileUtils.getFile(path).getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND);
      FileUtils.writeBitmap(thumbnail, thumbnailFileName, Bitmap.CompressFormat.JPEG);
    } else {
      thumbnail = BitmapUtils.decodeBitmapFile(thumbnailFileName);
    }
    return thumbnail;
  }

  private String getThumbnailFileName() {
    // For dir/v_1.mp4 the thumbnail name is dir/v_1.jpg.
    return String.format("%s.jpg", path.replaceAll(".mp4", ""));
  }
}
