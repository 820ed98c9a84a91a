// Stand-in for Android-Networking's DownloadProgressListener (amitshekhar, not served).
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {

    void onProgress(long bytesDownloaded, long totalBytes);
}
