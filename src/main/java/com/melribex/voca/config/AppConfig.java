/*
 * Reads key/value settings from a bundled asset into a java.util.Properties in the constructor and
 * answers lookups by key from then on. The string constants name the keys that other code passes
 * to getProperty, and each lookup reads the table loaded at construction.
 */
package com.melribex.voca.config;

import android.content.Context;

import com.melribex.voca.util.AssetReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads the application settings from properties.properties.
 */
public class AppConfig {

    /**
     * Each value equals its own name, so the properties file must use these exact spellings as
     * keys. This class does not read any of them itself.
     */
    public static final String DATABASE_INITIALIZER = "DATABASE_INITIALIZER";
    public static final String QUERY_SERVICE = "QUERY_SERVICE";
    public static final String DATA_OBJECT_SERVICE = "DATA_OBJECT_SERVICE";
    public static final String MODEL = "MODEL";
    public static final String CONTROLLER = "CONTROLLER";
    public static final String INITIALIZE_CHART_GENERATOR = "INITIALIZE_CHART_GENERATOR";
    public static final String INITIALIZE_CURRENCY_CONVERTER = "INITIALIZE_CURRENCY_CONVERTER";
    public static final String INITIALIZE_DATA_PERSISTENCE = "INITIALIZE_DATA_PERSISTENCE";
    public static final String CHART_GENERATOR = "CHART_GENERATOR";
    public static final String INITIALIZE_WIDGET_SERVICE = "INITIALIZE_WIDGET_SERVICE";
    public static final String WIDGET_SERVICE = "WIDGET_SERVICE";
    public static final String INITIALIZE_MEDIA_SERVICE = "INITIALIZE_MEDIA_SERVICE";
    public static final String MEDIA_SERVICE = "MEDIA_SERVICE";
    public static final String INITIALIZE_FACEBOOK_SERVICE = "INITIALIZE_FACEBOOK_SERVICE";
    public static final String INITIALIZE_TWITTER_SERVICE = "INITIALIZE_TWITTER_SERVICE";
    public static final String INITIALIZE_GOOGLE_PLUS_SERVICE = "INITIALIZE_GOOGLE_PLUS_SERVICE";
    public static final String INITIALIZE_SETTINGS = "INITIALIZE_SETTINGS";
    public static final String INITIALIZE_PARSE_SERVICE = "INITIALIZE_PARSE_SERVICE";

    /**
     * Set only in the constructor. A failed open or load throws out of the constructor, so any
     * built instance holds a loaded table.
     */
    private Properties properties;

    /**
     * Reads the whole file once, at construction, and closes it. If the asset cannot be opened or
     * read, IOException reaches the caller and no instance is built.
     */
    public AppConfig(final Context context) throws IOException {
        try (InputStream stream = AssetReader.openAsset("properties.properties", context)) {
            properties = new Properties();
            properties.load(stream);
        }
    }

    /**
     * Returns null when the key is not in the file; no default value is applied here.
     */
    public String getProperty(final String key) {
        return properties.getProperty(key);
    }
}
