// Stands in for EasyPermission (com.zyq.easypermission), not served here: checks and requests
// runtime permissions through Android's own APIs and reports through EasyPermissionResult.
package com.zyq.easypermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class EasyPermission {
    int requestCode;
    String[] perms = new String[0];
    boolean autoOpenAppDetails;
    EasyPermissionResult result;

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public boolean hasPermission(String... permissions) {
        return denied(EasyPermissionHelper.getInstance().getContext(), permissions).isEmpty();
    }

    public EasyPermission mRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission mPerms(String... permissions) {
        this.perms = permissions;
        return this;
    }

    /** When true, a permission refused for good opens the app settings page by itself. */
    public EasyPermission setAutoOpenAppDetails(boolean autoOpenAppDetails) {
        this.autoOpenAppDetails = autoOpenAppDetails;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        this.result = result;
        return this;
    }

    /** Asks for the permissions not yet granted, from the activity in front. */
    public void requestPermission() {
        EasyPermissionHelper.getInstance().request(this, EasyPermissionHelper.getInstance().getTopActivity());
    }

    /** Asks for these permissions with no one to tell the answer. */
    public void requestPermission(String... permissions) {
        mPerms(permissions).requestPermission();
    }

    public void requestPermission(Activity activity, String... permissions) {
        EasyPermissionHelper.getInstance().request(mPerms(permissions), activity);
    }

    /** Opens this app's page in the system settings, where the user can grant permissions. */
    public void openAppDetails() {
        EasyPermissionHelper.getInstance().openAppDetails();
    }

    static List<String> denied(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context == null || ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
