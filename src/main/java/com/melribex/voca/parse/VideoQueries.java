/*
 * Builds the Parse queries behind the clip and category lists, and lists clip files stored on the
 * device. Each query is returned without being run, is capped at 1000 results, and gets a
 * countryInitials filter from the app model only while the parse manager reports that country
 * filtering is on. The clip queries keep only clips that have a video.
 */
package com.melribex.voca.parse;

import com.melribex.voca.Application;
import com.melribex.voca.parse.model.Category;
import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.parse.model.VideoFile;
import com.melribex.voca.util.FileUtils;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoQueries {

    public static ParseQuery queryByCategory(Category category) {
        ParseQuery query = Clip.query();
        query.include("user");
        query.whereExists("video");
        query.include("category");
        // The flag is read when the query is built, so a query built before the config changes
        // keeps its earlier filtering.
        if (Application.parseManager.isFilterByCountry()) {
            query.whereEqualTo("countryInitials", Application.appModel.getCountryInitials());
        }
        query.whereEqualTo("category", category);

        query.orderByAscending("name");
        query.setLimit(1000);

        return query;
    }

    public static ParseQuery queryTopClips() {
        ParseQuery query = Clip.query();
        query.include("user");
        query.whereExists("video");
        query.include("category");
        if (Application.parseManager.isFilterByCountry()) {
            query.whereEqualTo("countryInitials", Application.appModel.getCountryInitials());
        }
        query.orderByDescending("likesCount");
        query.setLimit(1000);
        return query;
    }

    public static ParseQuery queryMyVideos() {
        ParseQuery query = Clip.query();
        query.include("user");
        query.whereExists("video");
        if (ParseUser.getCurrentUser() != null) {
            query.whereEqualTo("user", ParseUser.getCurrentUser());
        } else {
            query.whereEqualTo("objecyyId", "aaaaaaaaa");
        }
        query.include("category");
        if (Application.parseManager.isFilterByCountry()) {
            query.whereEqualTo("countryInitials", Application.appModel.getCountryInitials());
        }
        query.orderByDescending("createdAt");
        query.setLimit(1000);
        return query;
    }

    public static ParseQuery queryCategories() {
        ParseQuery query = Category.query();
        query.include("user");
        if (Application.parseManager.isFilterByCountry()) {
            query.whereEqualTo("countryInitials", Application.appModel.getCountryInitials());
        }
        query.orderByAscending("name");
        query.setLimit(1000);
        return query;
    }

    public static ParseQuery searchVideos(String text) {
        ParseQuery query = Clip.query();
        // Likes decide the order first, and addAscendingOrder keeps that order while breaking ties
        // by name.
        query.orderByDescending("likesCount");
        if (Application.parseManager.isFilterByCountry()) {
            query.whereEqualTo("countryInitials", Application.appModel.getCountryInitials());
        }
        query.addAscendingOrder("name");
        query.whereExists("video");
        // text goes into the pattern as it is, so regex characters in it keep their meaning. For
        // example "Cat" gives (?i:Cat), which matches "my cat", while "c.t" also matches "cut".
        query.whereMatches("name", String.format("(?i:%s)", text)); //(?i:%s) makes it case insensitive
        query.setLimit(1000);
        return query;
    }

    /**
     * Scans FileUtils.listFiles() and returns a VideoFile for each name that contains "_vc_" and
     * ends with ".mp4". For example a_vc_1.mp4 is kept, while a_vc_1.MP4 and a.mp4 are not.
     */
    public static List getLocalVideos() {
        List videoList = new ArrayList();
        for (File file : FileUtils.listFiles()) {
            String name = file.getName();
            if (name.contains("_vc_") && name.endsWith(".mp4")) {
                VideoFile vf = new VideoFile();
                // Stores the bare file name, not the full path.
                vf.setPath(name);
                videoList.add(vf);
            }
        }

        return videoList;
    }
}
