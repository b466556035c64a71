/*
 * Static helpers that turn image sources into Bitmaps. Cache files are bare names resolved inside
 * the app folder by FileUtils.
 */
package com.melribex.voca.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/**
 * Decodes bitmaps from resources, app folder files and image data.
 */
public class BitmapUtils {

    public static Bitmap decodeBitmapResource(Context context, int resourceId) {
        return BitmapFactory.decodeResource(context.getResources(), resourceId);
    }

    public static Bitmap decodeBitmapFile(String fileName) {
        // decodeFile returns null if the resolved file is missing or is not a decodable image.
        return BitmapFactory.decodeFile(FileUtils.getFilePath(fileName));
    }

    /**
     * Decodes the cached file unless refresh is set or there is none; otherwise decodes the data and
     * writes it to the cache file.
     */
    public static Bitmap loadBitmapRefreshing(byte[] data, String cacheFileName, boolean refresh) throws IOException {
        if (!refresh && FileUtils.fileExists(cacheFileName)) {
            return decodeBitmapFile(cacheFileName);
        }
        // The cache is written before decoding, so data that fails to decode still replaces the
        // cached file, and the method then returns null.
        FileUtils.writeBytes(data, cacheFileName);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
