/*
 * Every path helper goes through getDirectory, which builds the folder from external storage and
 * the app name and then resolves the bare name inside it. The byte, bitmap and copy helpers read
 * or write those resolved files. Two media-store queries turn picked video Uris into file paths.
 */
package com.melribex.voca.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.melribex.voca.Application;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Files of the app folder. Callers pass bare file names; the folder is on external storage so the
 * camera app can write into it, and it is created on demand.
 */
public class FileUtils {

    private static File getDirectory() {
        File directory = new File(Environment.getExternalStorageDirectory(), Application.APP_NAME);
        // mkdirs returns false when the folder already exists, so its result is not checked. Any
        // real failure to create the folder surfaces later, when a file open fails.
        directory.mkdirs();
        return directory;
    }

    public static File getFile(String fileName) {
        return new File(getDirectory(), fileName);
    }

    public static String getFilePath(String fileName) {
        return getFile(fileName).getAbsolutePath();
    }

    public static Uri getFileUri(String fileName) {
        return Uri.fromFile(getFile(fileName));
    }

    public static void ensureParentDirectory(String fileName) {
        getFile(fileName).getParentFile().mkdirs();
    }

    public static boolean fileExists(String fileName) {
        return getFile(fileName).exists();
    }

    public static boolean deleteFile(String fileName) {
        return getFile(fileName).delete();
    }

    public static List<File> listFiles() {
        // The returned list is a fixed-size view over the array, so adding or removing elements
        // throws.
        return Arrays.asList(getDirectory().listFiles());
    }

    public static byte[] readFileBytes(String fileName) {
        File file = getFile(fileName);
        // readFully either fills the whole buffer or throws. Any IOException, including a missing
        // file, is rethrown unchecked.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream input = new DataInputStream(new FileInputStream(file))) {
            input.readFully(bytes);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        return bytes;
    }

    public static void writeBytes(byte[] bytes, String fileName) throws IOException {
        // FileOutputStream truncates an existing file, so this replaces the file's contents rather
        // than appending.
        try (OutputStream output = new FileOutputStream(getFile(fileName))) {
            output.write(bytes);
        }
    }

    public static void writeBitmap(Bitmap bitmap, String fileName, Bitmap.CompressFormat format) throws IOException {
        try (OutputStream output = new FileOutputStream(getFile(fileName))) {
            bitmap.compress(format, 100, output);
        }
    }

    /**
     * Copies a file given by its absolute path into the app folder. Without overwrite an existing
     * copy is kept.
     */
    public static void copyFile(String sourcePath, String fileName, boolean overwrite) throws IOException {
        File target = getFile(fileName);
        // Example: copyFile(src, "a.mp4", false) with a.mp4 already present returns without ever
        // opening the source.
        if (!overwrite && target.exists()) {
            return;
        }
        try (InputStream input = new FileInputStream(sourcePath); OutputStream output = new FileOutputStream(target)) {
            // Copies in 8 KB chunks. read returns -1 at end of stream, and only count bytes of
            // each chunk are written.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
        }
    }

    /**
     * Path of a picked media-store video.
     */
    public static String getVideoPathFromMedia(Context context, Uri uri) {
        return queryVideoPath(context, uri, null, null);
    }

    /**
     * Path of a video picked as a document: its id ("video:123") names the media-store entry.
     */
    public static String getVideoPathFromDocument(Context context, Uri uri) {
        // For a document id of "video:123", the part after the colon, "123", is the media-store
        // _ID matched below.
        String id = DocumentsContract.getDocumentId(uri).split(":")[1];
        return queryVideoPath(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media._ID + "=?", new String[] { id });
    }

    private static String queryVideoPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Only the DATA column is requested, so column 0 holds the file path.
        Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Video.Media.DATA },
                selection, selectionArgs, null);
        try {
            // The first row is read, and the finally block closes the cursor even when reading
            // throws.
            cursor.moveToFirst();
            return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }
}
