// Stands in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer), not served here. SVGA files
// cannot be decoded here, so every parse reports an error to its callback on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.net.URL;
import java.util.List;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> files);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        fail(callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        fail(callback);
    }

    private void fail(ParseCompletion callback) {
        if (callback != null) {
            mainHandler.post(callback::onError);
        }
    }
}
