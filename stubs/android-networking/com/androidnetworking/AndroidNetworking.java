// Stand-in for Android-Networking (amitshekhar, not served): builds file downloads that run on
// OkHttp and can all be cancelled at once.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }

    /** Cancels every request that has not finished; their listeners hear nothing more. */
    public static void cancelAll() {
        ANRequest.cancelAll();
    }
}
