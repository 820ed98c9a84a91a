package com.seltanix.weibu.common.view.permission;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The "display over other apps" permission the floating window needs: whether the app holds it,
 * and the system screen where the user grants it.
 */
public class FloatWindowManager {

    private static FloatWindowManager instance;

    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    public boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system's overlay setting for this app (the general list where a system has no
     * per-app page).
     */
    public void applyPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    .addFlags(intent.getFlags()));
        }
    }
}
