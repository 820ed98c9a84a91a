/*
 * Shows an update prompt built from an UpdateAppBean passed in the starting intent. On confirm it
 * downloads the APK with OkHttp into the app's files cache, shows progress on a bar and a percent
 * label, and starts the system installer through a FileProvider URI once the stream is fully read.
 * The isForced and downloading fields are shared by the back key, the two close handlers and the
 * download callbacks. An isForced of 1 or a running download blocks the back key, and the close
 * views work only when isForced is 0 and nothing is downloading. A clickable span offers appUrl in
 * a browser instead, and onDestroy cancels any pending download.
 */
package com.seltanix.weibu;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltanix.weibu.common.utils.BitmapUtils;
import com.seltanix.weibu.common.utils.ButtonUtils;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.LineBottomProView;
import com.seltanix.weibu.tool.home.bean.UpdateAppBean;
import com.zyq.easypermission.EasyPermission;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class UpgradeActivity extends Activity {
    @BindView(R.id.update_content)
    TextView updateContent;
    @BindView(R.id.iv_image_clip_left)
    LineBottomProView ivImageClipLeft;
    @BindView(R.id.progress_label)
    TextView progressLabel;
    @BindView(R.id.tvTipMsg)
    TextView tvTipMsg;
    @BindView(R.id.progress_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.finishView1)
    View finishView1;
    @BindView(R.id.finishView2)
    View finishView2;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvGotoLlq)
    TextView tvGotoLlq;

    /**
     * Copied from the bean in onCreate; 1 swallows the back key, and any value other than 0 keeps
     * finish and finish2 from closing the screen.
     */
    public int isForced;
    public UpdateAppBean updateInfo;
    /**
     * Kept so onDestroy can cancel the transfer; stays null until confirmTap runs.
     */
    public Call downloadCall;

    /**
     * The authority is the package name plus ".fileProvider" and must match a declared provider,
     * otherwise getUriForFile throws, which installApk catches and turns into false.
     */
    public Uri getFileUri(Context context, String fileName) {
        File file = new File(fileName);
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }

    /**
     * Swaps the confirm button for the progress views, disables both close views for the length of
     * the transfer, and enqueues an asynchronous GET for appUrl.
     */
    public void confirmTap(View view) {
        finishView1.setEnabled(false);
        finishView2.setEnabled(false);
        updateContent.setVisibility(View.VISIBLE);
        progressLabel.setVisibility(View.VISIBLE);
        tvTipMsg.setVisibility(View.VISIBLE);
        ivImageClipLeft.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.VISIBLE);
        tvGotoLlq.setVisibility(View.VISIBLE);
        confirmBtn.setVisibility(View.GONE);

        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(appUrl);
        builder.get();
        Request request = builder.build();
        downloadCall = mOkHttpClient.newCall(request);
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Looper.prepare();
                ToastUtil.toastLongMessage(getString(R.string.downloadFail));
                runOnUiThread(() -> {
                    downloading = false;
                    finishView1.setEnabled(true);
                    finishView2.setEnabled(true);
                });
                Looper.loop();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is closed and sent down the same failure path, so the close
                // views are re-enabled.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                ResponseBody responseBody = response.body();
                ProgressUIListener listener = new ProgressUIListener() {
                    @Override
                    public void onUIProgressStart(long totalBytes) {
                        super.onUIProgressStart(totalBytes);
                    }

                    @Override
                    public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                        LLog.i("联网 onUIProgressChanged： " + numBytes + "/" + totalBytes + " ,percent: " + percent);
                        downloading = true;
                        // percent runs from 0 to 1; for example 0.437 times 100 is 43.7, cast to
                        // 43, which fits the bar's maximum of 100 set in onCreate.
                        ivImageClipLeft.setProgress((int) (percent * 100));
                        progressLabel.setText((int) (percent * 100) + "%");
                    }

                    @Override
                    public void onUIProgressFinish() {
                        super.onUIProgressFinish();
                        downloading = false;
                        finishView1.setEnabled(true);
                        finishView2.setEnabled(true);
                        LLog.i("联网 下载完成就开始安装apk");
                        installApk(UpgradeActivity.this, BitmapUtils.getFilesPath(UpgradeActivity.this) + "/WeiBu/Cache/" + "暮色.apk");
                    }
                };
                // Wrapping the body makes each read report progress; no bytes move until readAll
                // below.
                BufferedSource source = ProgressHelper.withProgress(responseBody, listener).source();
                File targetFile = new File(BitmapUtils.getFilesPath(UpgradeActivity.this) + "/WeiBu/Cache/" + "暮色.apk");
                // Deletes an earlier download and creates the cache directory if absent before a
                // sink is opened on the file.
                targetFile.delete();
                File parentFile = targetFile.getParentFile();
                parentFile.mkdirs();
                if (!targetFile.exists()) {
                    targetFile.createNewFile();
                }
                BufferedSink sink = Okio.buffer(Okio.sink(targetFile));
                try {
                    // Copies the whole body into the file on the callback thread; a read or write
                    // error goes to onFailure, which re-enables closing.
                    source.readAll(sink);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // Pushes any bytes still buffered in the sink out to the file once the copy has
                // completed.
                sink.flush();
                source.close();
            }
        });
    }

    public boolean downloading;

    /**
     * Returns false for an empty path or on any thrown Exception or Error, and true once
     * startActivity returns; NEW_TASK lets any context start it, and the read grant lets the
     * installer open the FileProvider URI.
     */
    public boolean installApk(Context context, String filePath) {
        Intent intent;
        try {
            if (TextUtils.isEmpty(filePath)) {
                LLog.i("filePath is empty");
                return false;
            }
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri fileUri = getFileUri(context, filePath);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
            LLog.i("install");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (Error error) {
            error.printStackTrace();
            return false;
        }
    }

    /**
     * Calls hidden Activity members by reflection to fetch the activity's options and invoke
     * convertToTranslucent with a null listener; any failure, such as a hidden method that is not
     * present, is caught and only logged.
     */
    public final void makeActivityTranslucent(Activity activity) {
        try {
            Class<?> translucentConversionListenerClazz = null;
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置Activity窗口背景透明
            activity.getWindow().getDecorView().setBackground(null);//清除Activity窗口背景
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");//通过反射获取Activity的getActivityOptions方法
            getActivityOptions.setAccessible(true);//设置方法可访问，除public修饰外的方法都需要设置此项，不然没有权限调用
            Object options = getActivityOptions.invoke(activity);//调用getActivityOptions得到ActivityOptions对象
            Class<?>[] classes = Activity.class.getDeclaredClasses();//获取Activity声明的所有内部类
            for (Class<?> clazz : classes) {//遍历获取中名称包含TranslucentConversionListener的就是要设置透明的监听类
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);//获取convertToTranslucent方法，用于使Activity变透明
            convertToTranslucent.setAccessible(true);//设置方法可访问，除public修饰外的方法都需要设置此项，不然没有权限调用
            convertToTranslucent.invoke(activity, null, options);//监听传null，并传入ActivityOptions对象
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is checked; returning false without calling super
        // leaves the key untracked, so the default back handling does not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isForced == 1 || downloading) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Click handler for the first close view; it closes only for a non-forced update with no
     * download running.
     */
    public void finish(View view) {
        if (isForced == 0 && !downloading) {
            finish();
        }
    }

    /**
     * Same rule as finish, for the second close view.
     */
    public void finish2(View view) {
        if (isForced == 0 && !downloading) {
            finish();
        }
    }

    /**
     * Download address taken from the bean; the browser link checks it for emptiness before use.
     */
    public String appUrl = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ButterKnife.bind(this);
        updateInfo = (UpdateAppBean) getIntent().getSerializableExtra("updateAppBean");
        ivImageClipLeft.setMaxProgress(100d);

        String[] permissions=new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermission.build().hasPermission(permissions)){
            EasyPermission.build().requestPermission(permissions);
        }

        if (updateInfo != null) {
            isForced = updateInfo.getIs_forced();
            appUrl = updateInfo.getApp_url();
            SpannableString spannableString = new SpannableString(updateInfo.getApp_log());
            // 将内容设置到Textview
            updateContent.setText(spannableString);
            confirmBtn.setEnabled(true);
            tvVersion.setText("V"+updateInfo.getApp_version());

            //设置LinkMovementMethod后，文字中的ClickableSpan才可以被点击
            SpannableString spanTermsCondition = new SpannableString(
                    "下载慢？下载失败？去浏览器下载>");
            // The first 9 characters are the two questions, so indices 9 to 16 cover the last 7
            // characters, the browser prompt and arrow, making only that part clickable.
            spanTermsCondition.setSpan(new termsClick(), 9, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvGotoLlq.setMovementMethod(LinkMovementMethod.getInstance());
            tvGotoLlq.setText(spanTermsCondition);
        } else {
            finish();
        }
    }

    /**
     * Opens appUrl in an external browser; ButtonUtils.isClickAllowed throttles repeated taps, an
     * empty URL shows a toast, and a device with no app for the link shows a toast instead of
     * crashing.
     */
    public class termsClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (!ButtonUtils.isClickAllowed()) {
                return;
            }

            if (TextUtils.isEmpty(appUrl)){
                ToastUtil.toastLongMessage("下载地址无效");
                return;
            }

            try {
                Uri uri = Uri.parse(appUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            } catch (ActivityNotFoundException e) { //没有找到合适的应用去处理这个intent
                ToastUtil.toastLongMessage("未找到可打开链接的应用，请安装浏览器后再试");
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {// 设置链接文字的颜色
            ds.setColor(UpgradeActivity.this.getResources().getColor(R.color.new_lv));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadCall != null) {
            downloadCall.cancel();
        }
    }
}
