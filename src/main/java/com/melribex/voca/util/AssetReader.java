/*
 * Opens a file packaged in the app's assets through the context's AssetManager. The caller owns
 * the returned stream and must close it.
 */
package com.melribex.voca.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens files packaged in the assets folder.
 */
public class AssetReader {

    public static InputStream openAsset(String fileName, Context context) throws IOException {
        return context.getAssets().open(fileName);
    }
}
