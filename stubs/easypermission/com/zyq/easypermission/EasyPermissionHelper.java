// Stands in for EasyPermission's helper (com.zyq.easypermission), not served here: keeps the
// activity in front and the requests in flight, and turns the activity's results into callbacks.
package com.zyq.easypermission;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;
import java.util.List;

public class EasyPermissionHelper {
    static final int APP_DETAILS_CODE = 0x3E8A;
    private static final EasyPermissionHelper INSTANCE = new EasyPermissionHelper();

    private Application application;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private final SparseArray<EasyPermission> pending = new SparseArray<>();
    // The last request refused for good; it is checked again on the way back from the settings.
    private EasyPermission awaitingSettings;

    public static EasyPermissionHelper getInstance() {
        return INSTANCE;
    }

    /** Called from Application.onCreate so that requests can find the activity in front. */
    public void init(Application app) {
        if (application == app) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }
            @Override public void onActivityStarted(Activity activity) {
            }
            @Override public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }
            @Override public void onActivityPaused(Activity activity) {
            }
            @Override public void onActivityStopped(Activity activity) {
            }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
            @Override public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    Context getContext() {
        if (application == null && ActivityThread.currentApplication() != null) {
            init(ActivityThread.currentApplication());
        }
        return application;
    }

    Activity getTopActivity() {
        getContext();
        return topActivity.get();
    }

    void request(EasyPermission permission, Activity activity) {
        if (activity != null) {
            topActivity = new WeakReference<>(activity);
        }
        Context context = activity != null ? activity : getContext();
        List<String> denied = EasyPermission.denied(context, permission.perms);
        if (denied.isEmpty()) {
            if (permission.result != null) {
                permission.result.onPermissionsAccess(permission.requestCode);
            }
        } else if (activity == null) {
            // No screen to ask from: the permissions stay refused.
            if (permission.result != null) {
                permission.result.onPermissionsDismiss(permission.requestCode, denied);
            }
        } else {
            pending.put(permission.requestCode, permission);
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), permission.requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        EasyPermission permission = pending.get(requestCode);
        if (permission == null) {
            return;
        }
        pending.remove(requestCode);
        deliver(permission, activity, true);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == APP_DETAILS_CODE && awaitingSettings != null) {
            EasyPermission permission = awaitingSettings;
            awaitingSettings = null;
            deliver(permission, getTopActivity(), false);
        }
    }

    private void deliver(EasyPermission permission, Activity activity, boolean justAsked) {
        Context context = activity != null ? activity : getContext();
        List<String> denied = EasyPermission.denied(context, permission.perms);
        EasyPermissionResult result = permission.result;
        if (denied.isEmpty()) {
            if (result != null) {
                result.onPermissionsAccess(permission.requestCode);
            }
            return;
        }
        boolean refusedForGood = false;
        if (justAsked && activity != null) {
            for (String p : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                    refusedForGood = true;
                }
            }
        }
        if (refusedForGood) {
            awaitingSettings = permission;
            if (result != null && result.onDismissAsk(permission.requestCode, denied)) {
                return;
            }
            if (permission.autoOpenAppDetails) {
                if (result != null) {
                    result.openAppDetails();
                }
                openAppDetails();
            }
        }
        if (result != null) {
            result.onPermissionsDismiss(permission.requestCode, denied);
        }
    }

    void openAppDetails() {
        Context context = getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        Activity activity = getTopActivity();
        if (activity != null) {
            activity.startActivityForResult(intent, APP_DETAILS_CODE);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
