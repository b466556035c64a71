/*
 * Each method builds an ACTION_SEND intent with a MIME type and extras, then starts it through a
 * chooser so the user picks the receiving app. Nothing is returned or awaited.
 */
package com.melribex.voca.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Sends mails and shares text or files through the chooser of send targets.
 */
public class EmailSender {

    /**
     * The cc address and the attachment are optional.
     */
    public static void sendEmail(Activity activity, String to, String cc, String subject, String body, File attachment) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type steers the chooser toward mail apps.
        intent.setType("message/rfc822");
        // EXTRA_EMAIL and EXTRA_CC expect arrays of addresses, so each single address is wrapped
        // in one.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
        if (cc != null) {
            intent.putExtra(Intent.EXTRA_CC, new String[] { cc });
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        if (attachment != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(attachment));
        }
        activity.startActivity(Intent.createChooser(intent, subject));
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareFile(Activity activity, File file, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The type is always MP4 video, whatever the file actually holds.
        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
