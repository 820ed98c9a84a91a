/*
 * Hosts a full-screen QR scanner built on the HMS scan kit, plus an album picker for decoding a
 * saved image, and returns the first decoded text to the caller as the "deviceCode" extra with
 * RESULT_OK. onCreate checks camera permission, wires the buttons, then builds a RemoteView
 * limited to a centred square and places it in the container, with an endlessly sliding scan line
 * on top. Live results and album decodes both end in returnScanResult, which vibrates and
 * finishes. The hasCameraPermission flag and the permission overlay are kept in step by every
 * permission callback, and RemoteView's lifecycle is driven from the activity's own lifecycle
 * methods.
 */
package com.seltanix.weibu.tool.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.utils.PermissionCheckUtil;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionHelper;
import com.zyq.easypermission.EasyPermissionResult;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;

import me.hgj.jetpackmvvm.ext.util.LogExtKt;

public class ScanActivity extends AppCompatActivity {
    public static final String SCAN_RESULT_KEY = "scanResult";
    /**
     * Request code that marks an album pick, so onActivityResult can tell it apart from results
     * meant for the permission helper.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 4371;
    /**
     * Side of the square scan area in dp; onCreate scales it by screen density to get pixels.
     */
    public final int boxSizeDp = 300;
    public RemoteView remoteView;
    public FrameLayout scanContainer;
    public TextView albumButton;
    public ImageView scanLine;
    public RelativeLayout permissionLayout;
    public TextView flashButton;
    public int screenWidth;
    public int screenHeight;
    public Dialog commonDialog;
    public Dialog permissionDialog;
    public ImageView backImage;
    public TextView submitButton;
    /**
     * Index 0 is the icon shown while the light is off, index 1 while it is on; onFlashClicked
     * picks one after each toggle.
     */
    public int[] flashlightIcons = new int[]{
            R.mipmap.flashlight_open,
            R.mipmap.flashlight_close
    };
    /**
     * Gates the flash button; every permission callback sets it together with the overlay
     * visibility.
     */
    public boolean hasCameraPermission = false;

    /**
     * Matches an optional sign followed by zero or more digits, so "", "+" and "-12" all match
     * while "1.5" does not.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * Returns true and resumes the preview at once when the permissions are already held;
     * otherwise starts an asynchronous request and returns false, leaving the callbacks below to
     * update the UI. Automatic opening of app settings is turned off, so settings open only from
     * the dialog's button.
     */
    public boolean requestCameraPermission(int requestCode, String[] permissions) {
        if (!EasyPermission.build().hasPermission(permissions)) {
            EasyPermission.build().mRequestCode(requestCode).mPerms(permissions).setAutoOpenAppDetails(false).mResult(new EasyPermissionResult() {
                @Override
                public boolean onDismissAsk(int requestCode, @NonNull List<String> deniedPermission) {
                    permissionLayout.setVisibility(View.VISIBLE);
                    hasCameraPermission = false;
                    // Dismisses any earlier dialog first so repeated refusals never stack dialogs.
                    if (permissionDialog != null && permissionDialog.isShowing()) {
                        permissionDialog.dismiss();
                    }
                    permissionDialog = DialogUtil.dialogCommonTips(ScanActivity.this, "该功能需要获取相机和存储权限", "提示", "去设置", "取消", v -> {
                        permissionDialog.dismiss();
                        EasyPermission.build().openAppDetails();
                    });
                    return super.onDismissAsk(requestCode, deniedPermission);
                }

                @Override
                public void onPermissionsAccess(int requestCode) {
                    super.onPermissionsAccess(requestCode);
                    LLog.i("onPermissionsAccess 权限已通过");
                    permissionLayout.setVisibility(View.GONE);
                    hasCameraPermission = true;
                    // Recreating rebuilds the activity so onCreate runs again with the permission
                    // now held.
                    ScanActivity.this.recreate();
                }

                @Override
                public void onPermissionsDismiss(int requestCode, @NonNull List<String> permission) {
                    super.onPermissionsDismiss(requestCode, permission);
                    permissionLayout.setVisibility(View.VISIBLE);
                    hasCameraPermission = false;

                }

                @Override
                public void openAppDetails() {
                    super.openAppDetails();
                }
            }).requestPermission();
            return false;
        } else {
            permissionLayout.setVisibility(View.GONE);
            hasCameraPermission = true;
            if (remoteView != null) {
                remoteView.onResume();
                remoteView.onStart();
            }
            return true;
        }
    }

    /**
     * Only ever shows the button; a false value leaves it as it was.
     */
    public final void showFlashButton(boolean visible) {
        if (visible) {
            flashButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first result counts, and only if its original value is non-empty; its display text,
     * not the original value, is what gets returned.
     */
    public final void onScanResult(HmsScan[] results) {
        if (results != null && results.length > 0 && results[0] != null && !TextUtils.isEmpty(results[0].getOriginalValue())) {
            returnScanResult(results[0].showResult);
        }
    }

    /**
     * firstAllow[0] tells whether the callback arrived during the requestCamera call itself. In
     * that case permission was already held and the activity needs no reload. A later call means
     * the user has just granted it, so the activity is recreated.
     */
    public final Unit onCameraPermissionResult(boolean[] firstAllow, Boolean allow) {
        if (allow) {
            LogExtKt.LogI("onPermissionsAccess 相机权限已通过");
            hasCameraPermission = true;
            if (permissionLayout != null) {
                permissionLayout.setVisibility(View.GONE);
            }
            if (!firstAllow[0]) {
                recreate(); // 重新加载整个 Activity
            }
        } else {
            hasCameraPermission = false;
            if (permissionLayout != null) {
                permissionLayout.setVisibility(View.VISIBLE);
            }
        }
        return Unit.INSTANCE;
    }

    public final void onBackClicked(View view) {
        finish();
    }

    public final Unit onAlbumPermissionResult(Boolean allow) {
        if (allow) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        }
        return Unit.INSTANCE;
    }

    /**
     * From Android 13 the system photo picker needs no storage permission; older versions must
     * first be granted storage access, and the picker opens only when they are.
     */
    public final void onAlbumClicked(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ uses the system photo picker
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        } else {
            PermissionCheckUtil.INSTANCE.requestImageStorage(this, allow -> onAlbumPermissionResult(allow));
        }
    }

    public final void onFlashClicked(View view) {
        if (hasCameraPermission) {
            // The light is toggled in both branches; the branch only picks the icon and text
            // colour that match the new state.
            if (remoteView.getLightStatus()) { // 开启状态时，点击往回走
                remoteView.switchLight();
                flashButton.setCompoundDrawables(Utils.getDrawable(ScanActivity.this, flashlightIcons[0]), null, null, null);
                flashButton.setTextColor(this.getColor(R.color.white));
            } else {
                remoteView.switchLight();
                flashButton.setCompoundDrawables(Utils.getDrawable(ScanActivity.this, flashlightIcons[1]), null, null, null);
                flashButton.setTextColor(this.getColor(R.color.c_3366ff));
            }
        }
    }

    public final void onSubmitClicked(View view) {
        checkCameraPermission();
    }

    public final void checkCameraPermission() {
        // 相机权限检查
        boolean[] firstAllow = new boolean[]{true};
        PermissionCheckUtil.INSTANCE.requestCamera(this, allow -> onCameraPermissionResult(firstAllow, allow));
        firstAllow[0] = false;
    }

    /**
     * Vibrates, sets the text as the "deviceCode" extra with RESULT_OK and finishes, so the
     * scanner ends on the first accepted code.
     */
    public final void returnScanResult(String deviceNum) {
        LogExtKt.LogI("result:" + deviceNum);
        vibrate();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("deviceCode", deviceNum);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public final void initBackButton() {
        backImage = findViewById(R.id.back_img);
        backImage.setOnClickListener(this::onBackClicked);
    }

    public final void initClickListeners() {
        albumButton.setOnClickListener(this::onAlbumClicked);
        flashButton.setOnClickListener(this::onFlashClicked);
        submitButton.setOnClickListener(this::onSubmitClicked);
    }

    public final void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates once for 200 ms.
        vibrator.vibrate(200);//震动时长，可自定义
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful album pick is decoded here; every other result, a cancelled pick
        // included, goes to the permission helper, which may be waiting on a return from app
        // settings.
        if ((resultCode == RESULT_OK) && (requestCode == REQUEST_CODE_PICK_IMAGE)) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                // Decodes the chosen bitmap in photo mode, applying the same non-empty check as
                // live scanning.
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(
                        this,
                        bitmap,
                        // 设置识别参数，开发者选配
                        new HmsScanAnalyzerOptions.Creator()
                                .setPhotoMode(true)
                                .create());
                if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                    returnScanResult(hmsScans[0].showResult);
                } else {
                    ToastUtil.toastLongMessage("未识别到设备二维码");
                }
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.toastLongMessage("未识别到设备二维码");
            }
        } else {
            EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, since the window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_scan);
        scanContainer = findViewById(R.id.rim);
        albumButton = findViewById(R.id.img_btn);
        scanLine = findViewById(R.id.scan_line);
        permissionLayout = findViewById(R.id.rlQx);
        submitButton = findViewById(R.id.btnSubmit);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        flashButton = findViewById(R.id.flush_btn);

        // Runs before remoteView exists, so nothing in this path may use the preview yet; a grant
        // that arrives later recreates the activity instead.
        checkCameraPermission();
        initBackButton();
        initClickListeners();

        // Worked example: at density 3.0 the box is 900 px; on a 1080 x 2340 screen that gives
        // left 90, right 990, top 720, bottom 1620, a square centred on the screen.
        int scanBoxSize = (int) (boxSizeDp * density);
        try {
            Rect BoxRect = new Rect();
            BoxRect.left = screenWidth / 2 - scanBoxSize / 2;
            BoxRect.right = screenWidth / 2 + scanBoxSize / 2;
            BoxRect.top = screenHeight / 2 - scanBoxSize / 2;
            BoxRect.bottom = screenHeight / 2 + scanBoxSize / 2;
            // Only QR codes inside the bounding box are recognised.
            remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(BoxRect).setFormat(HmsScanBase.QRCODE_SCAN_TYPE).build();
            remoteView.setOnLightVisibleCallback(this::showFlashButton);


            remoteView.setOnResultCallback(this::onScanResult);
            // The saved state is passed on so the view follows the activity's lifecycle from the
            // start.
            remoteView.onCreate(savedInstanceState);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            scanContainer.addView(remoteView, params);

            // Slides the line vertically from the top of its parent to 90% of the parent's height
            // with no sideways movement; one pass takes 4 s, then it jumps back to the top and
            // repeats forever.
            TranslateAnimation mAnimation =
                    new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f,
                            TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.RELATIVE_TO_PARENT,
                            0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
            mAnimation.setDuration(4000);
            mAnimation.setRepeatCount(-1);
            mAnimation.setRepeatMode(Animation.RESTART);
            mAnimation.setInterpolator(new LinearInterpolator());
            scanLine.setAnimation(mAnimation);
        } catch (Exception e) {
            // Any failure while building the scanner closes the screen rather than leaving a
            // screen with no working camera.
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (remoteView != null) {
            remoteView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (remoteView != null) {
            remoteView.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (EasyPermissionHelper.getInstance() != null) {
            // Passes system permission answers to the helper, which calls back into the
            // EasyPermissionResult handlers.
            EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview is resumed only with camera permission; without it the overlay stays in
        // place and the camera stays closed.
        if (this.remoteView != null && PermissionCheckUtil.INSTANCE.arePermissionsGranted(this, Manifest.permission.CAMERA)) {
            this.remoteView.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same permission check as onResume; stopping and destroying below run regardless, since
        // they are harmless when the camera never started.
        if (this.remoteView != null && PermissionCheckUtil.INSTANCE.arePermissionsGranted(this, Manifest.permission.CAMERA)) {
            this.remoteView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (remoteView != null) {
            remoteView.onStop();
        }
    }

}
