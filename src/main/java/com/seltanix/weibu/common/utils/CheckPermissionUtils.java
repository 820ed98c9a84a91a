/*
 * Checks and requests the audio recording permissions through EasyPermission. It keeps one static
 * reference to the dialog that sends the user to app settings after a refusal. isHasPermission
 * returns at once; the request and any dialog happen later in the library callbacks.
 */
package com.seltanix.weibu.common.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.media.AudioFormat;
import android.media.MediaRecorder.AudioSource;

import androidx.annotation.NonNull;

import com.seltanix.weibu.R;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.List;

public class CheckPermissionUtils {
    /**
     * Shared audio capture settings: 44100 Hz, stereo, 16-bit PCM from the microphone.
     * bufferSizeInBytes starts at 0, and nothing here sets it.
     */
    public static int sampleRateInHz = 44100; // 音频的采样频率，每秒钟能够采样的次数
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO; // 双声道
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT; // 音频的格式：PCM编码
    public static int audioSource = AudioSource.MIC; // 音频源：麦克风
    public static int bufferSizeInBytes = 0;

    private static Dialog dialogUtil;

    public static Dialog getDialogUtil() {
        return dialogUtil;
    }

    public static void setDialogUtil(Dialog dialogUtil) {
        CheckPermissionUtils.dialogUtil = dialogUtil;
    }

    private static AlertDialog dialog;

    public static boolean isHasPermission(Activity context) {
        String[] strings = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS};
        // Returns false as soon as a request is started, so false means "not granted yet" rather
        // than a final denial. The outcome is only seen through the callbacks for request code 30.
        if (!EasyPermission.build().hasPermission(strings)) {
            EasyPermission.build().mRequestCode(30).mPerms(strings).setAutoOpenAppDetails(false).mResult(new EasyPermissionResult() {
                @Override
                public void onPermissionsAccess(int requestCode) {
                    super.onPermissionsAccess(requestCode);
                }

                @Override
                public void onPermissionsDismiss(int requestCode, @NonNull List<String> rejectPermission) {
                    super.onPermissionsDismiss(requestCode, rejectPermission);
                }

                @Override
                public boolean onDismissAsk(int requestCode, @NonNull List<String> rejectPermission) {

                    // The button dismisses whichever dialog is stored, then opens the app details
                    // screen. The stored dialog is this one, because setDialogUtil(tips) runs
                    // right after creation.
                    Dialog tips = DialogUtil.dialogCommonTips(context, context.getString(R.string.permission1_apply), "提示", "去设置", "取消", v -> {
                        getDialogUtil().dismiss();
                        EasyPermission.build().openAppDetails();
                    });
                    tips.setOnDismissListener(d -> {
                        // Clears the reference only if it still points at this dialog, so a newer
                        // tips dialog stored later is not dropped.
                        if (getDialogUtil() == d) {
                            setDialogUtil(null);
                        }
                    });
                    setDialogUtil(tips);

                    return super.onDismissAsk(requestCode, rejectPermission);
                }

                @Override
                public void openAppDetails() {
                    super.openAppDetails();
                }
            }).requestPermission();
            return false;
        } else {
            return true;
        }
    }
}
