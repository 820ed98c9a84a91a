// Stand-in for Android-Networking's Priority (amitshekhar, not served): a request's priority.
package com.androidnetworking.common;

public enum Priority {
    MEDIUM
}
