/* Stand-in for the download library: fetches a url into public downloads on a worker thread, reports on the main one. */
package com.stark.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class Downloader {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mUrl;
    private String mFileName;

    public static Downloader newTask(Context context) {
        return new Downloader();
    }

    public Downloader url(String url) {
        mUrl = url;
        return this;
    }

    public Downloader saveToPublic(boolean saveToPublic) {
        return this;
    }

    public Downloader fileName(String fileName) {
        mFileName = fileName;
        return this;
    }

    public void start(ICallback callback) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);
        callback.onStart(hashCode());
        new Thread(() -> {
            file.getParentFile().mkdirs();
            try {
                URLConnection connection = new URL(mUrl).openConnection();
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        long doneNow = done += n;
                        mMainHandler.post(() -> callback.onProgress(doneNow, total, (int) (doneNow * 100 / Math.max(total, doneNow))));
                    }
                }
                mMainHandler.post(() -> callback.onComplete(Uri.fromFile(file)));
            } catch (IOException e) {
                file.delete();
                mMainHandler.post(() -> callback.onFail(new FailCause(e)));
            }
        }).start();
    }

    public interface ICallback {
        void onStart(int id);

        void onProgress(long done, long total, int percent);

        void onComplete(Uri uri);

        void onFail(FailCause failCause);
    }
}
