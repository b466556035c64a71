/*
 * Test helpers that sign users up through the Parse SDK's background calls. Each call blocks on
 * Host.waitFor, which settles the looper until its callback has reported. Verification works
 * through mail files: the newest file in the parse.mail.dir folder (by default parse-mail in the
 * temp directory) whose name ends in -kind-email.txt is read, and its first http link is
 * requested.
 */
package com.melribex.voca;

import com.melribex.voca.parse.model.User;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.SignUpCallback;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accounts that exist before a test's job begins, made on the Parse stand-in's backend, and the
 * user's part in the mails it writes (opening a link).
 */
public final class Accounts {
    private Accounts() {
    }

    public static String newEmail(String who) {
        // nanoTime gives each call its own address, so repeated sign-ups with the same who never
        // clash on username.
        return who + "-" + System.nanoTime() + "@example.com";
    }

    /** Signs a user up (and so in); with verified, the verification mail's link is opened and the user fetched. */
    public static User signUp(Host host, String email, String password, boolean verified) throws Exception {
        User user = new User();
        user.setUsername(email);
        user.setEmail(email);
        user.setPassword(password);
        // Stays null until a callback runs, then holds "ok" or the ParseException. The waits poll
        // for non-null, and instanceof tells success from failure.
        AtomicReference<Object> result = new AtomicReference<>();
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(ParseException e) {
                result.set(e == null ? "ok" : e);
            }
        });
        host.waitFor("sign-up", 5000, () -> result.get() != null);
        if (result.get() instanceof Exception) {
            throw (Exception) result.get();
        }
        if (verified) {
            openLink(latestMail(email, "verify"));
            // Reset so that the second wait reacts only to the fetch's callback, not to the
            // sign-up's earlier "ok".
            result.set(null);
            user.fetchInBackground(new GetCallback<User>() {
                @Override
                public void done(User fetched, ParseException e) {
                    result.set(e == null ? "ok" : e);
                }
            });
            host.waitFor("the verified user", 5000, () -> result.get() != null);
        }
        return user;
    }

    /** The newest mail of that kind ("verify" or "reset") written to the address. */
    public static File latestMail(String email, String kind) {
        File[] mails = new File(System.getProperty("parse.mail.dir",
                new File(System.getProperty("java.io.tmpdir"), "parse-mail").getPath()))
                .listFiles((dir, name) -> name.endsWith("-" + kind + "-" + email + ".txt"));
        File latest = null;
        for (File mail : mails == null ? new File[0] : mails) {
            // Keeps the name that sorts greatest as a string, and returns null when the folder is
            // missing or no file matches.
            if (latest == null || mail.getName().compareTo(latest.getName()) > 0) {
                latest = mail;
            }
        }
        return latest;
    }

    /** Opens the link in a mail, as the user's browser does; returns the HTTP status. */
    public static int openLink(File mail) throws Exception {
        Matcher link = Pattern.compile("http://\\S+").matcher(new String(Files.readAllBytes(mail.toPath()), "UTF-8"));
        if (!link.find()) {
            throw new AssertionError("no link in " + mail);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(link.group()).openConnection();
        // getResponseCode sends the request and reads only the status and headers; the body is
        // never read.
        int status = connection.getResponseCode();
        connection.disconnect();
        return status;
    }
}
