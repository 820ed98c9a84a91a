// Stands in for EasyPermission's result callback (com.zyq.easypermission), not served here.
package com.zyq.easypermission;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class EasyPermissionResult {
    /** Every asked permission is granted. */
    public void onPermissionsAccess(int requestCode) {
    }

    /** Some asked permissions were refused; they are listed. */
    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
    }

    /**
     * Some were refused for good ("don't ask again"), so only the app settings can grant them.
     * Return false to have the refusal reported through onPermissionsDismiss as well; by default
     * the callback is taken to have dealt with it.
     */
    public boolean onDismissAsk(int requestCode, @NonNull List<String> permissions) {
        return true;
    }

    /** The app settings page is being opened for this request. */
    public void openAppDetails() {
    }
}
