/*
 * Acts as the controller for clip work: deleting categories, clips and local recordings, saving
 * categories, uploading clips, counting likes, preparing videos with ffmpeg and signing users up.
 * Uploads and video processing are chains of callback objects in this package. uploadClip saves
 * the clip, and then VideoUploadCallback, FileUploadCallback and ObjectSaveCallback each start the
 * next save. processVideo runs VideoProcessTask, whose probe output reaches FfmpegEncodeHandler,
 * which calls the parse and format methods here to build the encode command. Steps share temporary
 * files through the fixed names below, so two runs at once would use the same files.
 */
package com.melribex.voca.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaRecorder;

import com.melribex.voca.R;
import com.melribex.voca.config.AppConfig;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.parse.model.Category;
import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.parse.model.User;
import com.melribex.voca.parse.model.VideoFile;
import com.melribex.voca.services.BaseQueryService;
import com.melribex.voca.services.registry.ServiceModelHolder;
import com.melribex.voca.session.BaseSession;
import com.melribex.voca.session.Session;
import com.melribex.voca.settings.SettingsManager;
import com.melribex.voca.util.FileUtils;
import com.melribex.voca.util.ResourceStrings;
import com.melribex.voca.view.UiHelper;
import com.melribex.voca.view.activities.ResultCallback;
import com.melribex.voca.view.activities.specific.MainActivity;
import com.melribex.voca.view.activities.specific.SignUpActivity;
import com.melribex.voca.view.dialog.LoadingDialog;
import com.parse.DeleteCallback;
import com.parse.ParseFile;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles categories and clips (creating, uploading, deleting, likes), video processing with ffmpeg and sign-up.
 */
public class ClipController extends BaseController {

    /**
     * These are fixed names passed to FileUtils, so each run reuses, and may overwrite, the same
     * files.
     */
    public static final String TEMP_IMAGE_FILE = "temp_voca_image.png";
    public static final String TEMP_VIDEO_FILE = "temp_voca_video.mp4";
    public static final String TEMP_INPUT_VIDEO_FILE = "temp_voca_input_video.mp4";
    public static final String TEMP_PROCESSED_VIDEO_FILE = "temp_processed_voca_video.mp4";
    public static final int MAX_FILE_SIZE = 10475760; // almost 10mb
    public static final int MAX_DURATION_SECONDS = 60;
    /**
     * These are limits for the encoded frame: the long side is capped at 720 and the short side at
     * 480. getVideoFormat picks which side is long from the rotation.
     */
    public static final int MAX_SHORT_SIDE = 480;
    public static final int MAX_LONG_SIDE = 720;
    /**
     * This is the watermark size at the maximum frame size. getVideoFormat scales it in proportion
     * to the actual output size.
     */
    public static final int WATERMARK_HEIGHT = 70;
    public static final int WATERMARK_WIDTH = 200;
    public static final String OUTPUT_VIDEO_FILE = "outputVideo.mp4";
    public static final String OUTPUT_AUDIO_FILE = "outputAudio.3gp";
    public static final String VOCA_PREFIX = "_vc_";
    /**
     * Before each encode it is written as PNG from a raw resource and passed to ffmpeg as the
     * second input.
     */
    static final String WATERMARK_FILE = "watermarklogo.png";

    /**
     * The delete runs in the background, and CategoryDeleteCallback refreshes the screen and shows
     * the result. The name is read beforehand so the message can use it.
     */
    public static void deleteCategory(Category category, final Activity activity) {
        final String categoryName = category.getName();
        category.deleteInBackground(new CategoryDeleteCallback(activity, categoryName));
    }

    public static void deleteClip(Clip clip, final Activity activity) {
        final String clipName = clip.getName();
        clip.deleteInBackground(new ClipDeleteCallback(activity, clipName));
    }

    private MediaRecorder recorder;

    /**
     * This is the same object as model, cast once in the constructor; a model that is not a
     * Session makes the cast throw ClassCastException.
     */
    private Session session;

    public ClipController(Context context, ServiceModelHolder serviceModelHolder, BaseQueryService queryService, BaseSession model,
            SettingsManager settings, AppConfig appConfig) {
        super(context, serviceModelHolder, queryService, model, settings, appConfig);
        this.session = (Session) this.model;
    }

    /**
     * Removes only the local video file, with no server call, and then refreshes MainActivity
     * pages 2 and 3.
     */
    public static void deleteVoca(VideoFile videoFile, MainActivity activity) {
        FileUtils.deleteFile(videoFile.getPath());
        activity.refreshPage(2);
        activity.refreshPage(3);
    }

    /*
     * (non-Javadoc)
     * @see com.melribex.voca.controller.BaseController#init()
     */
    @Override
    public void init() {
    }

    /*
     * (non-Javadoc)
     * @see com.melribex.voca.controller.BaseController#release()
     */
    @Override
    public void release() {
    }

    /*
     * (non-Javadoc)
     * @see com.melribex.voca.controller.BaseController#launchActivity(java.lang.Class)
     */
    @Override
    public void launchActivity(Class clazz) {
    }

    public void screenExited(Class clazz) {
    }

    /**
     * Unlike the static delete methods, this uses Parse's deleteEventually and leaves refreshing
     * and messages to the caller's callback.
     */
    public void deleteEventually(Clip clip, DeleteCallback callback) {
        clip.deleteEventually(callback);
    }

    public void saveBitmap(Bitmap image, String destImageFile) {
        // Always writes JPEG and overwrites any existing file.
        saveBitmapToFile(image, destImageFile, false, Bitmap.CompressFormat.JPEG);
    }

    public void saveBitmapToFile(Bitmap image, String destImageFile, boolean skipIfExists, Bitmap.CompressFormat format) {
        try {
            // With skipIfExists, an existing file is kept as it is, even if the new image differs.
            if (skipIfExists && FileUtils.fileExists(destImageFile)) {
                return;
            }
            FileUtils.writeBitmap(image, destImageFile, format);
        } catch (Exception e) {
            // Write failures are reported, not thrown, so the caller gets no sign of whether the
            // file was written.
            ErrorHandler.reportError(this, e);
        }
    }

    /**
     * Creates a Category owned by the current user, with the given color id and a clip count of
     * 0.
     */
    public void saveNewCategory(String name, String colorId, String creatorName, SaveCallback callback) {
        Category category = new Category();
        category.setName(name);
        category.setColorId(colorId);
        category.setCountryInitials(session.getCountryInitials());
        category.setUser((User) ParseUser.getCurrentUser());
        category.setClipsCount(0);
        category.setCreatorName(creatorName);
        category.saveInBackground(callback);
    }

    public void uploadClip(final Activity activity, final String clipName, final String uploaderName, Category category,
            final byte[] fileBytes, final SaveCallback callback) {
        try {
            // VideoUploadCallback closes the loading dialog opened here once the first save
            // finishes.
            LoadingDialog.show(activity);

            final String message = ResourceStrings.formatString(activity, R.string.uploading_we_notify, clipName);
            UiHelper.showCustomText(activity, message);
            final Clip clip = new Clip();
            clip.setName(clipName);
            clip.setCategory(category);
            final User user = (User) ParseUser.getCurrentUser();
            clip.setUploaderName(uploaderName);
            clip.setUser(user);
            clip.setCountryInitials(session.getCountryInitials());
            clip.setLikesCount(0);
            // The thumbnail is read from TEMP_IMAGE_FILE, so that file must have been written
            // beforehand, for example with saveBitmap.
            byte[] videoImage = FileUtils.readFileBytes(TEMP_IMAGE_FILE);
            final ParseFile file = new ParseFile(videoImage);
            // Only the clip record is saved here. VideoUploadCallback then stores the video
            // locally and uploads the thumbnail, and the video upload follows in
            // FileUploadCallback.
            clip.saveInBackground(new VideoUploadCallback(this, clip, fileBytes, file, activity, callback));
        } catch (Exception e) {
            ErrorHandler.showError(activity, e);
        }
    }

    public void incrementLikes(Clip clip) {
        // Parse increment asks the server to add 1 instead of writing a value computed locally, so
        // likes from several devices add up.
        clip.increment("likesCount");
        clip.saveInBackground();
    }

    public void processVideo(Activity activity, String videoPath, ResultCallback callback) {
        final ProgressDialog pDialog = new ProgressDialog(activity);
        pDialog.setMessage(ResourceStrings.formatString(activity, R.string.processing_please_wait));
        pDialog.setIndeterminate(true);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The dialog cannot be cancelled, so it stays until a handler dismisses it on success, on
        // failure or when ffmpeg is busy.
        pDialog.setCancelable(false);
        pDialog.show();

        new VideoProcessTask(this, videoPath, activity, pDialog, callback).execute();
    }

    /**
     * Builds the ffmpeg filter that turns the scaled stream into the rotated one; for no known rotation
     * two transposes that cancel each other out are used.
     */
    String getTransposeFilter(int rotate) {
        // In ffmpeg, transpose=1 turns the frame 90 degrees clockwise and transpose=2 turns it
        // counterclockwise, so 180 is two clockwise turns. Every branch starts with a comma that
        // joins it to the filter graph and ends with the label [rotated], which the overlay stage
        // of the encode command reads.
        return rotate == 90 ? ",[scaled]transpose=1[rotated]" : (rotate == 180 ? ",[scaled]transpose=1[rotated1],[rotated1]transpose=1[rotated]"
                : (rotate == 270 ? ",[scaled]transpose=2[rotated]" : ",[scaled]transpose=1[rotated1],[rotated1]transpose=2[rotated]"));
    }

    public float parseProgressTime(String in) {
        // Matches ffmpeg progress output such as time=00:00:12.34, which gives 12340. find uses
        // the first match in the string.
        Pattern progressTimePattern = Pattern.compile("time=(\\d\\d):(\\d\\d):(\\d\\d).(\\d\\d)");
        return parseTime(progressTimePattern, in);
    }

    public float parseDuration(String in) {
        // Matches the Duration field that ffmpeg prints for the input, so Duration: 00:00:45.20
        // becomes 45200.
        Pattern durationPattern = Pattern.compile("Duration: (\\d\\d):(\\d\\d):(\\d\\d).(\\d\\d)");
        return parseTime(durationPattern, in);
    }

    public int parseRotation(String in) {
        // Reads the rotate metadata tag, as in rotate : 90. Without the tag the result is 0; a tag
        // with no digits after the colon makes parseInt throw.
        Pattern rotationPattern = Pattern.compile("rotate *: *(\\d*)");
        Matcher rotationMatcher = rotationPattern.matcher(in);
        int rotate = 0;
        if (rotationMatcher.find()) {
            rotate = Integer.parseInt(rotationMatcher.group(1).trim());
        }
        return rotate;
    }

    /**
     * Reads a time of the form hh:mm:ss.cc and returns it in milliseconds, or 0 when not found.
     */
    public float parseTime(Pattern pattern, String in) {
        Matcher matcher = pattern.matcher(in);
        if (matcher.find()) {
            final int hours = Integer.parseInt(matcher.group(1).trim());
            final int minutes = Integer.parseInt(matcher.group(2).trim());
            final int seconds = Integer.parseInt(matcher.group(3).trim());
            final int hundredths = Integer.parseInt(matcher.group(4).trim());
            // For example, 00:01:02.50 gives 60000 + 2000 + 500 = 62500. The dot in each pattern
            // matches any character.
            return (hours * 60 * 60 * 1000) + (minutes * 60 * 1000) + (seconds * 1000) + (hundredths * 10);
        }
        return 0f;

    }

    public VideoFormat getVideoFormat(String in, int rotate) {
        // Rotations 0 and 180 give a 720x480 box; any other value gives 480x720, because the
        // output is turned upright.
        int maxWidth = rotate == 0 || rotate == 180 ? MAX_LONG_SIDE : MAX_SHORT_SIDE;
        int maxHeight = rotate == 0 || rotate == 180 ? MAX_SHORT_SIDE : MAX_LONG_SIDE;
        try {
            Pattern infoPattern = Pattern.compile("Video:.*");
            Matcher matcher = infoPattern.matcher(in);
            if (matcher.find()) {
                int width, height, resultingWidth, resultingHeight;
                // Takes the third comma-separated field of the first Video: line, such as
                // 1920x1080 [SAR 1:1 DAR 16:9], and splits it on x; the first token of each side
                // is the number. A line that breaks this layout lands in the catch, and the
                // defaults below are used.
                String[] parts = matcher.group(0).split(",")[2].split("x");

                width = Integer.parseInt(parts[0].trim().split(" ")[0].trim());
                height = Integer.parseInt(parts[1].trim().split(" ")[0].trim());
                // For 90 and 270 the sides are swapped, because the box applies to the frame after
                // rotation.
                resultingWidth = rotate == 0 || rotate == 180 ? width : height;
                resultingHeight = rotate == 0 || rotate == 180 ? height : width;
                float ratio = (float) resultingHeight / resultingWidth;
                // For example, 1920x1080 at rotate 0 has ratio 0.5625, so the width becomes 720
                // and the height round(405) = 405, then 406 after evening. At rotate 90 the box is
                // 480x720, and 1080x1920 goes to 480x853, then 405x720, then 406x720.
                if (resultingWidth > maxWidth || resultingHeight > maxHeight) {
                    // scale down to fit within the maximum size, keeping sides even
                    if (resultingWidth > maxWidth) {
                        resultingWidth = maxWidth;
                        resultingHeight = Math.round(maxWidth * ratio);
                    }
                    if (resultingHeight > maxHeight) {
                        resultingHeight = maxHeight;
                        resultingWidth = Math.round(maxHeight / ratio);
                    }
                    // libx264 needs even sides for 4:2:0 output. Sizes already inside the box skip
                    // this step and keep the values as read.
                    resultingWidth = resultingWidth % 2 != 0 ? resultingWidth + 1 : resultingWidth;
                    resultingHeight = resultingHeight % 2 != 0 ? resultingHeight + 1 : resultingHeight;
                }
                // For example, 720x406 in a 720x480 box gives 200 and round(59.2) = 59, which is
                // evened to 60, giving 200:60.
                int watermarkWidth = Math.round(((float) resultingWidth / maxWidth) * WATERMARK_WIDTH);
                int watermarkHeight = Math.round(((float) resultingHeight / maxHeight) * WATERMARK_HEIGHT);
                watermarkWidth = watermarkWidth % 2 != 0 ? watermarkWidth + 1 : watermarkWidth;
                watermarkHeight = watermarkHeight % 2 != 0 ? watermarkHeight + 1 : watermarkHeight;
                VideoFormat videoFormat = new VideoFormat();
                videoFormat.resolution = String.format("%sx%s", resultingWidth, resultingHeight);
                videoFormat.watermarkSize = String.format("%s:%s", watermarkWidth, watermarkHeight);
                return videoFormat;
            }
        } catch (Exception e) {
        }
        // This is used when no Video: line is found or parsing throws: the full box and the
        // unscaled watermark.
        VideoFormat videoFormat = new VideoFormat();
        videoFormat.resolution = String.format("%sx%s", maxWidth, maxHeight);
        videoFormat.watermarkSize = String.format("%s:%s", WATERMARK_WIDTH, WATERMARK_HEIGHT);
        return videoFormat;
    }

    private String defaultResolution() {
        return String.format("%sx%s", MAX_LONG_SIDE, MAX_SHORT_SIDE);
    }

    public void signUp(SignUpActivity activity, final String email, final String password) {
        // validate the fields
        boolean errorFound = false;
        StringBuilder error;
        // These strings are looked up by resource name, not by R id.
        String lineSeparator = ResourceStrings.formatString(activity, "error_join");
        error = new StringBuilder(ResourceStrings.formatString(activity, "error_intro"));

        // validate email
        if (email.trim().length() == 0) {
            error.append(lineSeparator);
            error.append(ResourceStrings.formatString(activity, "error_blank_email"));
            errorFound = true;
        }

        // validate password
        if (password.trim().length() < 6 || !password.matches(".*\\d.*")) {
            if (errorFound) {
                error.append(lineSeparator);
            }
            error.append(ResourceStrings.formatString(activity, "error_blank_password"));
            errorFound = true;
        }

        error.append(ResourceStrings.formatString(activity, "error_end"));
        if (errorFound) {
            // On the validation path the loading dialog is dismissed here; after a sign-up
            // request, SignUpDoneCallback dismisses it.
            LoadingDialog.dismiss();
            UiHelper.showLocalizedToast(activity, error.toString());
        } else {
            User user = new User();
            // The email also serves as the Parse username.
            user.setUsername(email);
            user.setEmail(email);
            user.setPassword(password);
            user.setClipsCount(0);
            signUpUser(user, activity);
        }
    }

    private void signUpUser(User user, SignUpActivity activity) {
        // SignUpDoneCallback handles the result, whether success or error.
        user.signUpInBackground(new SignUpDoneCallback(this, activity));
    }
}
