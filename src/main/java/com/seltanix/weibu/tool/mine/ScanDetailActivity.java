package com.seltanix.weibu.tool.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.bykv.vk.component.ttvideo.log.MyLog;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.DialogUtil;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.common.utils.JSInterfaceChatAi;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.SoftHideKeyBoardUtil;
import com.seltanix.weibu.common.utils.Utils;
import com.seltanix.weibu.common.view.SafeWebViewClient;
import com.seltanix.weibu.sociable.community.activity.PostDynamicActivity;
import com.seltanix.weibu.sociable.community.bean.UrlBean;
import com.seltanix.weibu.sociable.mine.activity.MyPurseActivity;
import com.seltanix.weibu.sociable.mine.activity.UserInfoEditActivity;
import com.seltanix.weibu.tool.shell.RechargeShellActivity;
import com.seltanix.weibu.tool.user.VerifiedActivity;
import com.zyq.easypermission.EasyPermission;

import java.util.ArrayList;
import java.util.List;

public class ScanDetailActivity extends BaseActivity {
    /**
     * Address from the intent's "result" extra; besides being loaded, its host is compared with
     * the origin of page permission requests.
     */
    public String resultUrl;
    public WebView webView;
    public ProgressBar progressBar;
    public LinearLayout container;
    /**
     * Dialog created by rechargeCoins; both of its buttons dismiss it through this field, so the
     * field holds the most recently shown dialog.
     */
    public Dialog mWaitDialog;
    /**
     * Last two-character code received through setSingleShock. The handler re-reads it on every
     * tick, so a new value changes what the repeating send transmits, and a value outside 11..20
     * stops the repetition.
     */
    public String mFreValue;
    public boolean isTitle;
    /**
     * Page permission request waiting for the runtime permission result; answerPermissionRequest
     * takes and clears it, so it is answered at most once.
     */
    public PermissionRequest pendingPermissionRequest;

    /**
     * Steps back through the WebView history, and finishes the activity only when no earlier page
     * exists.
     */
    public void closeFeedback(View v) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Invokes the page's global rechargeCallback() function; it is reached through webView.post
     * after the user returns from the recharge screen.
     */
    public final void callRechargeCallback() {
        webView.loadUrl("javascript:rechargeCallback()");
    }

    @Override
    public int setViewId() {
        return R.layout.activity_scan_detail;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Keeps the screen on while this page is shown; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        container = findViewById(R.id.mFrameLayout);
        webView = findViewById(R.id.webview1);
        progressBar = findViewById(R.id.progressBar1);
        // The WebView has to be configured, including its clients and the androidNativeApi bridge,
        // before the loadUrl below, so that the first page already has them.
        initWebView();
        SoftHideKeyBoardUtil.assistActivity(this);
        // Clears a leftover recharge flag, so a true value from an earlier visit cannot trigger
        // rechargeCallback on this page's first load.
        PreferenceUtil.commitBoolean("xgdCz", false);
        resultUrl = getIntent().getStringExtra("result");
        isTitle = getIntent().getBooleanExtra("isTitle", true);
        // Only absolute http/https addresses are opened; a null extra, or a value such as "abc" or
        // a file: address, finishes the activity at once.
        if (resultUrl != null && (resultUrl.startsWith("http://") || resultUrl.startsWith("https://"))) {
            LLog.i("联网 打开网页地址：" + resultUrl);
            webView.loadUrl(resultUrl);
            // onProgressChanged dismisses this progress dialog when loading reaches 100.
            showProgress("加载中...");
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            finish();
        }
    }

    // Returns the value of the first query parameter containing the key, or "" if none matches
    public final String getUrlParam(String url, String key) {

        // Everything after the first '?' is split on '&'. When the url has no '?', indexOf gives
        // -1 and the whole url is used. For url "a?x=1&y=2" and key "y", the second piece "y=2"
        // matches and "2" is returned.
        String[] params = url.substring(url.indexOf("?") + 1).split("&");
        for (String param : params) {
            if (param.contains(key)) {
                return param.replace(key + "=", "");
            }
        }
        return "";
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Sets up the WebView before any load. It enables JavaScript, DOM storage and automatic window
     * opening for the page, then installs the chrome client, third-party cookies, the navigating
     * WebViewClient and the JS bridge.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public final void initWebView() {
        WebView.setWebContentsDebuggingEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);    //支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);      //支持通过JS打开新窗口（默认false）
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);    //支持自动播放
        // In compatibility mode, an https page may still load some insecure http subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 自定义UA
        settings.setUserAgentString(settings.getUserAgentString() + " MyAppWebView/1.0");
        // 启用硬件加速
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // WebView支持缓存功能
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 默认缓存策略
        settings.setAllowFileAccess(true); // 允许文件访问（基础权限）
        settings.setAllowFileAccessFromFileURLs(false); // 限制文件访问协议
        settings.setAllowUniversalAccessFromFileURLs(false); // 全局文件访问权限
        // 缩放设置
        settings.setSupportZoom(true);            // 启用缩放
        settings.setBuiltInZoomControls(true);    // 启用内置缩放控件
        settings.setDisplayZoomControls(false);   // 隐藏默认缩放按钮
        // 文本编码
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new MyWebChromeClient());
        // Accepts cookies set by content from other domains embedded in the page, for this WebView
        // only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.setWebViewClient(new SafeWebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Second place the recharge flag is consumed. If the page reloads after a
                // recharge, the callback runs once loading finishes, and committing false first
                // keeps onResume from firing it again.
                if (PreferenceUtil.getBoolean("xgdCz", false)) {
                    PreferenceUtil.commitBoolean("xgdCz", false);
                    // Posting defers the JavaScript call until the current callback has returned
                    // on the UI thread.
                    webView.post(ScanDetailActivity.this::callRechargeCallback);
                }

            }

            //回调获取拦截到的链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Markers are checked in order by substring, so the first one found anywhere in
                // the url decides the branch. Returning true keeps the WebView from loading the
                // intercepted url itself.
                if (url.contains("goto=1")) {
                    IntentUtil.gotoActivity(ScanDetailActivity.this, VerifiedActivity.class);
                    return true;
                } else if (url.contains("goto=2")) {
                    IntentUtil.gotoActivity(ScanDetailActivity.this, UserInfoEditActivity.class);
                    return true;
                } else if (url.contains("goto=3")) {
                    // goto=3 reloads this WebView with the stored invite address plus the auth
                    // query parameters. With no stored UrlBean or an empty invite, the click is
                    // swallowed and nothing loads.
                    UrlBean urlBean = SharedPreferencesUtils.getInstance(ScanDetailActivity.this).loadObjectData(UrlBean.class);
                    if (urlBean != null && !TextUtils.isEmpty(urlBean.getInvite())) {
                        webView.loadUrl(urlBean.getInvite() + Constant.getAuthQueryParams());
                    }
                    return true;
                } else if (url.contains("goto=4")) {
                    IntentUtil.gotoActivity(ScanDetailActivity.this, MyPurseActivity.class);
                    return true;
                } else if (url.contains("goto=5")) {
                    IntentUtil.gotoActivity(ScanDetailActivity.this, PostDynamicActivity.class);
                    return true;
                } else if (url.contains("questionBack=1")) {
                    finish();
                    return true;
                }
                // Any other url goes through SafeWebViewClient's own handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Bridge object that page scripts reach as androidNativeApi; its listener methods route
        // page calls to this activity.
        JSInterfaceChatAi androidJS = new JSInterfaceChatAi();
        androidJS.setJsClickListener(new JSInterfaceChatAi.JsClickListener() {
            @Override
            public void closePage() {
                finish();
            }

            @Override
            public void rechargeCoins(String coins) {
                LLog.i("pro_log coins:" + coins);
                // Shows the confirmation dialog for the requested coin amount; the two method
                // references below handle its confirm and cancel buttons.
                mWaitDialog = DialogUtil.dialogAiChat(ScanDetailActivity.this, coins,
                        this::onConfirmRecharge, this::onCancelRecharge);

            }

            public final void onConfirmRecharge(View v) {
                mWaitDialog.dismiss();
                // The flag is set before leaving, so when the user comes back from
                // RechargeShellActivity, onResume finds it and calls the page's rechargeCallback.
                PreferenceUtil.commitBoolean("xgdCz", true);
                Bundle mBundle = new Bundle();
                mBundle.putString("originType", "xgd");
                IntentUtil.gotoActivity(ScanDetailActivity.this, RechargeShellActivity.class, mBundle);
            }

            public final void onCancelRecharge(View v) {
                mWaitDialog.dismiss();
            }

            @Override
            public void setSingleShock(String bluetoothCode) {
                MyLog.i("pro_log value:", bluetoothCode);
                // Only two-character codes such as "15" are acted on; null or other lengths are
                // ignored. The code is sent once right away, and the message queued 250 ms later
                // makes the handler keep resending while the value is between 11 and 20.
                if (bluetoothCode != null) {
                    int length = bluetoothCode.length();
                    if (length == 2) {
                        mFreValue = bluetoothCode;
                        BleUtils.sendControlCommand(mFreValue);
                        if (handler != null) {
                            // Clearing queued messages first keeps a single repeating chain even
                            // when the page calls this many times in a row.
                            handler.removeMessages(0);
                            handler.sendEmptyMessageDelayed(0, 250);
                        }
                    }

                }
            }

            @Override
            public void setVibrationIntensityAndAmplitude(String value, String amplitudeValue) {

            }
        });

        webView.addJavascriptInterface(androidJS, "androidNativeApi");
    }

    /**
     * Reports load progress and handles full-screen custom views and page media permission
     * requests. customView is non-null only while a custom view is shown inside container, which
     * onShowCustomView and onHideCustomView both maintain.
     */
    public class MyWebChromeClient extends WebChromeClient {
        public View customView;
        public WebChromeClient.CustomViewCallback customViewCallback;

        public MyWebChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides and the loading dialog from init is dismissed; any lower value
            // shows the bar at that value, so 40 sets it to 40.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                ScanDetailActivity.this.dismissProgress();
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }


        }

        @Override
        public void onHideCustomView() {
            // The WebView becomes visible again before the null check, so a hide call with no
            // custom view shown still restores it.
            webView.setVisibility(View.VISIBLE);
            if (customView == null) {
                return;
            }
            customView.setVisibility(View.GONE);
            container.removeView(customView);
            // Notifying the callback lets the WebView leave full screen; resetting customView lets
            // a later onShowCustomView be accepted.
            customViewCallback.onCustomViewHidden();
            customView = null;
            ScanDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            Uri origin = request.getOrigin();
            // Access is considered only for an origin whose host equals the host of resultUrl. A
            // request from any other host, a null origin or a null resultUrl is denied at once.
            boolean sameOrigin = origin != null && resultUrl != null
                    && TextUtils.equals(origin.getHost(), Uri.parse(resultUrl).getHost());
            if (!sameOrigin) {
                request.deny();
                return;
            }
            String[] permissions = new String[]{
                    Manifest.permission.RECORD_AUDIO
            };
            // The page's request waits for the user's answer (permissionsAccess/permissionsDismiss).
            pendingPermissionRequest = request;
            // When getRequestPermissions returns true, the page request is answered immediately.
            // Otherwise it stays pending until permissionsAccess or permissionsDismiss arrives
            // with code 10012.
            if (ScanDetailActivity.this.getRequestPermissions(
                    10012,
                    permissions,
                    "语音通话需要麦克风权限"
            )) {
                answerPermissionRequest();
            }
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second show request while a custom view is displayed is refused by hiding the new
            // view at once, so container holds at most one.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            container.addView(customView);
            customViewCallback = callback;
            webView.setVisibility(View.GONE);
            ScanDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * The outcome of the prompt is not used directly: answerPermissionRequest checks which
     * permissions are actually held at that moment.
     */
    @Override
    public void permissionsAccess(int code) {
        if (code == 10012) {
            answerPermissionRequest();
        }
    }

    @Override
    public void permissionsDismiss(int code) {
        // A dismissed prompt still goes through answerPermissionRequest, so it ends in deny unless
        // the microphone or camera permission is already held.
        if (code == 10012) {
            answerPermissionRequest();
        }
    }

    /** Grants the pending page request the media whose permission the app holds, else denies it. */
    private void answerPermissionRequest() {
        // The field is taken and cleared first, so a second call, such as an immediate answer
        // followed by a callback, finds null and returns.
        PermissionRequest request = pendingPermissionRequest;
        pendingPermissionRequest = null;
        if (request == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        // Each resource is granted only when its Android permission is held: audio capture needs
        // RECORD_AUDIO and video capture needs CAMERA, and other resources are never granted. For
        // example, audio plus video with only RECORD_AUDIO held grants just audio.
        for (String resource : request.getResources()) {
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)
                    && EasyPermission.build().hasPermission(Manifest.permission.RECORD_AUDIO)) {
                list.add(resource);
            } else if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)
                    && EasyPermission.build().hasPermission(Manifest.permission.CAMERA)) {
                list.add(resource);
            }
        }
        // An empty list, meaning nothing held or nothing supported, denies the whole request.
        if (!list.isEmpty()) {
            request.grant(list.toArray(new String[0]));
        } else {
            request.deny();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches the window to full screen and portrait takes it out; other
        // orientations leave the flags as they are.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Uses the looper of the thread creating the activity, which is the main thread. Message 0
     * resends mFreValue and queues itself again 250 ms later. Values such as "15" keep the loop
     * going, while "10", "00", "30" or non-numeric text end it after the first send from
     * setSingleShock.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (!TextUtils.isEmpty(mFreValue)
                            && !mFreValue.equals("00")
                            && Utils.isNumeric(mFreValue)
                            && Integer.parseInt(mFreValue) > 10
                            && Integer.parseInt(mFreValue) <= 20) {
                        BleUtils.sendControlCommand(mFreValue);
                        if (handler != null) {
                            handler.removeMessages(0);
                            handler.sendEmptyMessageDelayed(0, 250);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending repeats are dropped, so no more Bluetooth control commands go out once the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        webView.destroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history is consumed here. Without history the activity finishes and the event
        // is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            if (webView.canGoBack()) {
                webView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            } else {
                finish();//退出webAPP，关闭该Activity
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the processing that WebView.onPause paused in onPause.
        webView.onResume();
        // Returning from RechargeShellActivity lands here first; the flag is cleared before
        // posting, so onPageFinished will not run the callback a second time.
        if (PreferenceUtil.getBoolean("xgdCz", false)) {
            PreferenceUtil.commitBoolean("xgdCz", false);
            webView.post(this::callRechargeCallback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();

    }
}
