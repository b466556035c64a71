/*
 * Builds, at process start, the objects the rest of the app reads through public static fields,
 * then sets up optional services. onCreate runs its steps in a fixed order inside one try block:
 * context and stores first, then configuration, session and controller, then the social services
 * AppConfig switches on, then media, the FFmpeg binary load and finally Parse. Any exception from
 * a step skips every later step and goes to ErrorHandler.reportError, so fields meant for later
 * steps keep their default null or false. getContext hands out the application context captured
 * here and returns null until onCreate has run.
 */
package com.melribex.voca;

import android.content.Context;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.melribex.voca.config.AppConfig;
import com.melribex.voca.controller.ClipController;
import com.melribex.voca.database.helper.DatabaseHelper;
import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.settings.SettingsManager;
import com.melribex.voca.parse.RemoteConfigCache;
import com.melribex.voca.parse.model.Category;
import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.parse.model.Installation;
import com.melribex.voca.parse.model.User;
import com.melribex.voca.util.ResourceHelper;
import com.melribex.voca.services.BaseQueryService;
import com.melribex.voca.services.PreferencesStore;
import com.melribex.voca.services.analytics.AnalyticsTracker;
import com.melribex.voca.services.base.FacebookService;
import com.melribex.voca.services.base.GooglePlusService;
import com.melribex.voca.services.context.ContextHolder;
import com.melribex.voca.services.media.MusicPlayer;
import com.melribex.voca.services.media.SoundPlayer;
import com.melribex.voca.services.queries.NamedQueryStore;
import com.melribex.voca.services.registry.ItemRegistry;
import com.melribex.voca.services.registry.ServiceModelHolder;
import com.melribex.voca.services.twitter.auth.TwitterService;
import com.melribex.voca.session.Session;
import com.melribex.voca.view.ValueStore;
import com.melribex.voca.view.navigation.ActivityNavigator;
import com.parse.Parse;
import com.parse.ParseACL;
import com.parse.ParseCrashReporting;
import com.parse.ParseFacebookUtils;
import com.parse.ParseObject;
import com.parse.ParseTwitterUtils;
import com.parse.ParseUser;

public class Application extends android.app.Application {
    /**
     * Copies BuildConfig.DEBUG; both are compile-time constants, so the value is fixed per build
     * type and inlined where it is read.
     */
    public final static boolean DEBUG_MODE = BuildConfig.DEBUG;
    public static final String APP_NAME = "Voca";

    /**
     * Starts false by default. BinaryLoadHandler.onSuccess sets it true, and it is set false on
     * load failure or when FFmpegNotSupportedException is thrown.
     */
    public static boolean ffmpegSupported;
    public static DatabaseHelper databaseHelper;
    public static Application instance;

    public static SettingsManager localStore;
    public static PreferencesStore preferenceStore;

    public static ServiceModelHolder serviceModelHolder;
    public static NamedQueryStore namedQueryStore;
    public static BaseQueryService queryService;
    public static ItemRegistry itemRegistry;
    public static ContextHolder contextHolder;

    public static FacebookService facebookService;
    public static TwitterService twitterService;
    public static GooglePlusService googlePlusService;

    public static AnalyticsTracker analyticsTracker;
    public static SoundPlayer mediaService;
    public static RemoteConfigCache parseManager;

    public static Session appModel;
    public static AppConfig appProperties;
    public static ClipController appController;

    public static ActivityNavigator activityStack;
    public static ValueStore valueStore;

    public static FFmpeg ffmpeg;
    private static Context appContext;

    public static Context getContext() {
        return appContext;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ErrorHandler.logDebug(this, "!!! Start Initializing Application !!!");
            appContext = getApplicationContext();
            valueStore = new ValueStore();
            // The preferences file is named by the play_store_id string resource and opened
            // MODE_PRIVATE, so changing that string points the store at a different file.
            preferenceStore = new PreferencesStore(getSharedPreferences(ResourceHelper.getString(appContext, R.string.play_store_id), MODE_PRIVATE));
            analyticsTracker = new AnalyticsTracker();
            instance = this;
            ErrorHandler.logDebug(this, "Initializing Activity Manager");
            activityStack = new ActivityNavigator(this);
            contextHolder = new ContextHolder(appContext);
            ErrorHandler.logDebug(this, "Initializing Application Properties");
            appProperties = new AppConfig(appContext);
            ErrorHandler.logDebug(this, "Initializing Model");
            appModel = new Session();
            ErrorHandler.logDebug(this, "Initializing Controller");
            // Receives appModel and appProperties built just above, so AppConfig and Session must
            // be created before this line; moving it up would pass nulls for them.
            appController = new ClipController(appContext, serviceModelHolder, queryService, appModel, localStore, appProperties);
            appController.release();
            // Boolean.parseBoolean yields true only for the text "true" in any letter case, so a
            // missing (null) or other value leaves the service off and its field null. For
            // example, "TRUE" enables Facebook, "yes" does not.
            if (Boolean.parseBoolean(appProperties.getProperty(AppConfig.INITIALIZE_FACEBOOK_SERVICE))) {
                ErrorHandler.logDebug(this, "Initializing Facebook Service");
                facebookService = new FacebookService(analyticsTracker);
            }
            if (Boolean.parseBoolean(appProperties.getProperty(AppConfig.INITIALIZE_TWITTER_SERVICE))) {
                ErrorHandler.logDebug(this, "Initializing Twitter Service");
                twitterService = new TwitterService(analyticsTracker);
            }
            if (Boolean.parseBoolean(appProperties.getProperty(AppConfig.INITIALIZE_GOOGLE_PLUS_SERVICE))) {
                ErrorHandler.logDebug(this, "Initializing Google Plus- Service");
                googlePlusService = new GooglePlusService(analyticsTracker);
            }
            ErrorHandler.logDebug(this, "Initializing Media Service");
            // The field is typed SoundPlayer but holds a MusicPlayer built on the application
            // context.
            mediaService = new MusicPlayer(appContext);
            ErrorHandler.logDebug(this, "Initializing FFmpeg Service");
            ffmpeg = FFmpeg.getInstance(appContext);
            // Only FFmpegNotSupportedException is caught here; otherwise the load result reaches
            // ffmpegSupported through BinaryLoadHandler's callbacks.
            try {
                ffmpeg.loadBinary(new BinaryLoadHandler(this));
            } catch (FFmpegNotSupportedException e) {
                ffmpegSupported = false;
            }
            if (Boolean.parseBoolean(appProperties.getProperty(AppConfig.INITIALIZE_PARSE_SERVICE))) {
                // Crash reporting is enabled before Parse.initialize, and the Facebook and Twitter
                // helpers, ACL and subclass setup all come after it.
                ParseCrashReporting.enable(this);
                Parse.initialize(this, getString(R.string.parse_application_id), getString(R.string.parse_client_id));
                ParseFacebookUtils.initialize(getString(R.string.facebook_app_id));
                ParseTwitterUtils.initialize(getString(R.string.twitter_consumer_key), getString(R.string.twitter_consumer_secret));
                ParseACL defaultACL;
                // The default ACL is tied to the cached user when one exists and otherwise starts
                // empty. Either way, public read and write are added, and passing true also grants
                // the current user access on new objects.
                if (ParseUser.getCurrentUser() != null) {
                    defaultACL = new ParseACL(ParseUser.getCurrentUser());
                } else {
                    defaultACL = new ParseACL();
                }
                defaultACL.setPublicReadAccess(true);
                defaultACL.setPublicWriteAccess(true);
                ParseACL.setDefaultACL(defaultACL, true);
                ParseObject.registerSubclass(Installation.class);
                ParseObject.registerSubclass(Clip.class);
                ParseObject.registerSubclass(User.class);
                ParseObject.registerSubclass(Category.class);
                // Created only when Parse is enabled, so parseManager stays null otherwise.
                parseManager = new RemoteConfigCache();
                parseManager.fetchConfig();
            }
            ErrorHandler.logDebug(this, "!!! Finish Initializing Application !!!");
        } catch (Exception e) {
            ErrorHandler.reportError(this, e);
        }
    }

}
