/*
 * Checks camera and microphone permission, requests whichever are missing, and reports the outcome
 * to subclasses through onPermissionsGranted or onPermissionsDenied. When checkPermissions returns
 * false, the answer arrives later in onRequestPermissionsResult.
 */
package com.seltanix.weibu.tool.hudong;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Module: TRTCBaseActivity
 *
 * <p>Function: 通话的基类，主要用于处理权限申请的逻辑
 */
public abstract class TRTCBaseActivity extends AppCompatActivity {
  public static final int       REQUEST_PERMISSIONS_CODE = 0x1000;
  /**
   * Counts grants in the current result and is reset to 0 after each result, so counts do not
   * build up across requests.
   */
  public int          mGrantedCount                    = 0;

  public boolean checkPermissions() {
    List<String> reqPermissions = new ArrayList<>();

    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) {
      reqPermissions.add(Manifest.permission.CAMERA);
    }

    if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        != PackageManager.PERMISSION_GRANTED) {
      reqPermissions.add(Manifest.permission.RECORD_AUDIO);
    }

    // With nothing missing it returns true at once, making no request and triggering no callback.
    int size = reqPermissions.size();
    if (size == 0) {
      return true;
    }

    ActivityCompat.requestPermissions(this, reqPermissions.toArray(new String[size]),
                                      REQUEST_PERMISSIONS_CODE);
    return false;
  }

  // 所有申请的权限都已授予
  public abstract void onPermissionsGranted();

  // 用户拒绝了相关权限
  public void onPermissionsDenied(){

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
       @NonNull int[] grantResults) {

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == REQUEST_PERMISSIONS_CODE) {
    for (int ret : grantResults) {
    if (ret == PackageManager.PERMISSION_GRANTED) {
    mGrantedCount++;
    }
    }
    // Every requested permission must be granted, and an empty result array counts as denial.
    // Example: both were requested and only the microphone was granted, giving 1 of 2, so
    // onPermissionsDenied runs and the toast is shown.
    if (grantResults.length > 0 && mGrantedCount == permissions.length) {
    onPermissionsGranted();
    } else {
      onPermissionsDenied();
    Toast.makeText(this, "您没有打开视频和语音权限，无法进行通话，请去设置中开启相关权限", Toast.LENGTH_LONG).show();
    }
    mGrantedCount = 0;
    }
  }
}
