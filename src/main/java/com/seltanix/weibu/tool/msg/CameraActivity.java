/*
 * Opens the system camera once, saves the returned photo or video as a file in the cache directory
 * and hands the result back to the opening page. onCreate starts the capture only on a fresh
 * start, and onActivityResult picks onPhoto or onVideo by what came back. Both write the file,
 * call the matching GetCameraDataCallback method and pass an Intent to deliver, which sets the
 * activity result and calls mCallBack. A failed write goes to mCallBack.onError instead. The two
 * static callbacks are shared with the opener, which sets them before starting; onDestroy clears
 * them once finishing.
 */
package com.seltanix.weibu.tool.msg;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.seltanix.weibu.common.tencent.IUIKitCallBack;
import com.seltanix.weibu.common.tencent.TUIKitConfigs;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.databinding.ActivityCameraBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照、录像：按 camera_type（0x101 只拍照，0x102 只录像，0x103 两者）交给系统相机，
 * 结果存到缓存目录，经静态回调 mCallBack（Intent 带 camera_image_path / camera_video_path）
 * 和 callback 交回发起页，然后关闭。取消时不回调。
 */
public class CameraActivity extends AppCompatActivity {

    /**
     * Static, so the opener must set it before starting this activity; it receives either the
     * result Intent or the error.
     */
    public static IUIKitCallBack mCallBack;

    /**
     * Called with the bitmap or the saved video path, before mCallBack.
     */
    public static GetCameraDataCallback callback;

    public interface GetCameraDataCallback {
        void setBitmap(Bitmap bitmap);

        void setVideoPath(String path);
    }

    /**
     * camera_type values. Anything else, including the default 0x103, offers both choices through
     * a chooser.
     */
    private static final int ONLY_CAPTURE = 0x101;
    private static final int ONLY_RECORDER = 0x102;
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCameraBinding binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // After recreation the camera app is already open and its result comes back here.
        if (savedInstanceState == null) {
            startCapture(getIntent().getIntExtra("camera_type", 0x103));
        }
    }

    private void startCapture(int type) {
        Intent photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent video = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The recording limit comes from the TUIKit general config; EXTRA_DURATION_LIMIT is in
        // seconds.
        video.putExtra(MediaStore.EXTRA_DURATION_LIMIT, TUIKitConfigs.getConfigs().getGeneralConfig().getVideoRecordMaxTime());
        Intent intent;
        if (type == ONLY_CAPTURE) {
            intent = photo;
        } else if (type == ONLY_RECORDER) {
            intent = video;
        } else {
            // The chooser lists apps for the photo intent and adds the video intent as an extra
            // initial choice.
            intent = Intent.createChooser(photo, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{video});
        }
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            // With no camera app the user is told, and the activity closes without calling either
            // callback.
            ToastUtil.toastShortMessage("没有可用的相机");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // A cancel or an empty result skips both handlers, so no callback runs and the activity
        // finishes with the default canceled result.
        if (resultCode == RESULT_OK && data != null) {
            // A photo comes back as the "data" bitmap, a video as a content uri.
            Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            if (bitmap != null) {
                onPhoto(bitmap);
            } else if (data.getData() != null) {
                onVideo(data.getData());
            }
        }
        finish();
    }

    private void onPhoto(Bitmap bitmap) {
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Saved as JPEG at quality 90. A write failure reports through onFailed and nothing is
            // delivered, so the activity result stays canceled.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            onFailed(e);
            return;
        }
        if (callback != null) {
            // This callback gets the image itself, while the Intent below carries the saved path
            // and the bitmap's size.
            callback.setBitmap(bitmap);
        }
        Intent result = new Intent();
        result.putExtra("camera_image_path", file.getAbsolutePath());
        result.putExtra("image_width", bitmap.getWidth());
        result.putExtra("image_height", bitmap.getHeight());
        deliver(result);
    }

    private void onVideo(Uri uri) {
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".mp4");
        // The content uri is copied in 8 KB chunks into a cache file, so the caller gets a plain
        // path; both streams close even on failure.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            onFailed(e);
            return;
        }
        if (callback != null) {
            callback.setVideoPath(file.getAbsolutePath());
        }
        Intent result = new Intent();
        result.putExtra("camera_video_path", file.getAbsolutePath());
        deliver(result);
    }

    private void deliver(Intent result) {
        // Both routes get the same Intent: a caller that used startActivityForResult through
        // setResult, and any other opener through mCallBack.
        setResult(RESULT_OK, result);
        if (mCallBack != null) {
            mCallBack.onSuccess(result);
        }
    }

    private void onFailed(Exception e) {
        if (mCallBack != null) {
            // Reported with the name "camera", code -1 and the exception's message.
            mCallBack.onError("camera", -1, e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callbacks belong to the page that opened this one; they are dropped once it is done.
        if (isFinishing()) {
            mCallBack = null;
            callback = null;
        }
    }
}
