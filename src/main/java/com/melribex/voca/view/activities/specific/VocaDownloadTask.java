/*
 * Downloads the clip's video into MakeVocaActivity's clip file behind the activity's progress
 * dialog. download runs on the background thread, writes 4096-byte chunks and publishes a
 * percentage. It returns null on success or cancellation and an error message otherwise, and
 * finishDownload dismisses the dialog and shows any message. The streams and the connection are
 * fields, so closeStreams can release them from every exit path.
 */
package com.melribex.voca.view.activities.specific;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.melribex.voca.errors.ErrorHandler;
import com.melribex.voca.util.FileUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressWarnings("unchecked")
class VocaDownloadTask extends AsyncTask {
    final MakeVocaActivity activity;
    InputStream input = null;
    OutputStream output = null;
    HttpURLConnection connection = null;
    final ProgressDialog progressDialog;

    VocaDownloadTask(MakeVocaActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    protected Object doInBackground(Object[] sUrl) {
        // The arguments go unused; the URL comes from the activity's clip.
        return download((String[])sUrl);
    }

    @Override
    protected void onPostExecute(Object result) {
        finishDownload((String)result);
    }

    @Override
    protected void onProgressUpdate(Object[] progress) {
        updateProgress((Integer[])progress);
    }

    protected String download(String... sUrl) {
        try {
            URL url = new URL(activity.clip.getVideo().getUrl());

            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // The returned message is passed to finishDownload, which dismisses the dialog
                // whatever the result and shows an error for a message.
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }

            // getContentLength returns -1 when the length is unknown; then no progress is
            // published and the dialog stays indeterminate.
            int fileLength = connection.getContentLength();

            input = connection.getInputStream();
            output = new FileOutputStream(FileUtils.getFile(activity.clipFileName));

            byte data[] = new byte[4096];
            long total = 0;

            int count;

            while ((count = input.read(data)) != -1) {
                // A cancelled task returns without refreshing the thumbnail and removes the
                // partial file, which would otherwise pass for the whole clip and skip the
                // download next time.
                if (isCancelled()) {
                    closeStreams();
                    FileUtils.deleteFile(activity.clipFileName);

                    return null;
                }

                total += count;

                if (fileLength > 0)
                    publishProgress(new Integer[]{(int) (total * 100 / fileLength)});

                output.write(data, 0, count);
            }

            // Reached only after the whole stream is read without cancellation.
            activity.runOnUiThread(new ThumbnailRefreshRunnable(this));
        } catch (Exception e) {
            // A failed download removes its partial file too.
            closeStreams();
            FileUtils.deleteFile(activity.clipFileName);
            return e.toString();
        } finally {
            // Runs on every exit, so some paths close twice; closeStreams catches each exception.
            closeStreams();
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog.show();
    }

    /**
     * Closes the output, the input and the connection in turn, each in its own try, so one failure
     * does not stop the others.
     */
    public void closeStreams() {
        try {
            if (output != null)
                output.close();
        }
        catch (Exception e) {}

        try {
            if (input != null)
                input.close();
        }
        catch (Exception e) {}

        try {
            if (connection != null)
                connection.disconnect();
        }
        catch (Exception e) {}
    }

    /**
     * The first update switches the dialog from indeterminate to a bar from 0 to 100.
     */
    protected void updateProgress(Integer... progress) {
        super.onProgressUpdate(progress);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(progress[0]);
    }

    protected void finishDownload(String result) {
        // onPostExecute already runs on the UI thread, so runOnUiThread runs the dismissal at
        // once.
        activity.runOnUiThread(new DismissDialogRunnable(this));
        // A failed download tells the user; its partial file is already removed.
        if (result != null)
            ErrorHandler.showError(activity, new Exception(result));
    }
}
