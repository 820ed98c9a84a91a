// Stand-in for coreprogress's ProgressHelper (lizhangqu, not served): wraps an okhttp request or
// response body so that reading or writing it reports progress to a ProgressUIListener on the
// main thread (at most every 100 ms, plus the end).
package io.github.lizhangqu.coreprogress;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;

public class ProgressHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static ResponseBody withProgress(ResponseBody body, ProgressUIListener listener) {
        Reporter reporter = new Reporter(listener, body.contentLength());
        BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long n = super.read(sink, byteCount);
                reporter.add(n == -1 ? 0 : n, n == -1);
                return n;
            }
        });
        return new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        };
    }

    public static RequestBody withProgress(RequestBody body, ProgressUIListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Reporter reporter = new Reporter(listener, contentLength());
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        reporter.add(byteCount, false);
                    }
                });
                body.writeTo(counting);
                counting.flush();
                reporter.add(0, true);
            }
        };
    }

    private static class Reporter {
        private final ProgressUIListener listener;
        private final long total;
        private long done, startTime, lastReport;
        private boolean started, finished;

        Reporter(ProgressUIListener listener, long total) {
            this.listener = listener;
            this.total = total;
        }

        void add(long bytes, boolean end) {
            long now = SystemClock.elapsedRealtime();
            if (!started) {
                started = true;
                startTime = now;
                MAIN.post(() -> listener.onUIProgressStart(total));
            }
            done += bytes;
            if (finished || (!end && now - lastReport < 100 && done != total)) return;
            lastReport = now;
            long numBytes = done;
            float percent = total > 0 ? numBytes / (float) total : (end ? 1f : 0f);
            float speed = numBytes / (float) Math.max(1, now - startTime);
            MAIN.post(() -> listener.onUIProgressChanged(numBytes, total, percent, speed));
            if (end || numBytes == total) {
                finished = true;
                MAIN.post(listener::onUIProgressFinish);
            }
        }
    }
}
