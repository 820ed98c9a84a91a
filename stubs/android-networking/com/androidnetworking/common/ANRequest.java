// Stand-in for Android-Networking's ANRequest (amitshekhar, not served): a download over OkHttp
// that writes the body to dirPath/fileName, reporting progress and the outcome on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Set<ANRequest> RUNNING = ConcurrentHashMap.newKeySet();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static class DownloadBuilder {
        private final String url, dirPath, fileName;
        private Object tag;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            // The tag only goes onto the OkHttp request, and cancelAll ignores it. Nothing here
            // cancels by tag, unlike the library's AndroidNetworking.cancel(tag).
            this.tag = tag;
            return this;
        }

        /** Downloads run in the order they start: the priority changes nothing here. */
        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    private final DownloadBuilder builder;
    private DownloadProgressListener progressListener;
    private volatile Call call;
    private volatile boolean cancelled;

    private ANRequest(DownloadBuilder builder) {
        this.builder = builder;
    }

    /** Reached through AndroidNetworking.cancelAll(). */
    public static void cancelAll() {
        for (ANRequest request : RUNNING) {
            request.cancelled = true;
            if (request.call != null) request.call.cancel();
        }
        RUNNING.clear();
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public void startDownload(DownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(builder.url).tag(builder.tag).build();
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> listener.onError(new ANError(e)));
            return;
        }
        RUNNING.add(this);
        call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(listener, new ANError(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        finish(listener, new ANError("HTTP " + response.code()));
                        return;
                    }
                    File dir = new File(builder.dirPath);
                    dir.mkdirs();
                    long total = body.contentLength(), done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, builder.fileName))) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1 && !cancelled; ) {
                            out.write(buf, 0, n);
                            done += n;
                            long doneNow = done;
                            if (progressListener != null) MAIN.post(() -> { if (!cancelled) progressListener.onProgress(doneNow, total); });
                        }
                    }
                    finish(listener, null);
                } catch (IOException e) {
                    finish(listener, new ANError(e));
                }
            }
        });
    }

    private void finish(DownloadListener listener, ANError error) {
        RUNNING.remove(this);
        MAIN.post(() -> {
            if (cancelled) return;
            if (error == null) listener.onDownloadComplete();
            else listener.onError(error);
        });
    }
}
