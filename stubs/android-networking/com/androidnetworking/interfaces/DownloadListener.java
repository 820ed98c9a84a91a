// Stand-in for Android-Networking's DownloadListener (amitshekhar, not served).
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {

    void onDownloadComplete();

    void onError(ANError anError);
}
