package com.seltanix.weibu.common.utils;

import android.app.Application;

/**
 * The running Application (MuSeApplication in the app), for the helpers here that are called
 * without a Context. Asked of the framework's ActivityThread on each call, so it is always the
 * current process's Application, also before MuSeApplication.onCreate has stored its instance.
 */
final class AppContext {

    private AppContext() {
    }

    static Application get() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no Application in this process", e);
        }
    }
}
