/*
 * Hosts a web game in a WebView and turns the page's JavaScript calls into Bluetooth vibration
 * commands. findView configures the WebView and installs a navigation filter that keeps the game
 * host inside the view and hands other links to external apps. It also exposes a JSInterface to
 * the page and loads the game URL with the stored token. When the page calls setSingleShock, the
 * value goes to sendGearCommand, which either advertises a beacon command or writes two bytes
 * through BleUtils, depending on a stored preference. MyWebChromeClient handles the page's
 * fullscreen custom view and the loading progress bar, and the static instance field lets other
 * code reach the live fragment.
 */
package com.seltanix.weibu.tool.quwan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseFragment;
import com.seltanix.weibu.common.bluetooth.BeaconManager;
import com.seltanix.weibu.common.bluetooth.BleUtils;
import com.seltanix.weibu.common.utils.JSInterface;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.utils.PreferenceUtil;
import com.seltanix.weibu.common.view.SafeWebViewClient;
import com.umeng.analytics.MobclickAgent;

/**
 * @des 玩乐
 */

public class GameFragment extends BaseFragment {
    /**
     * 是否已收到过单次震动指令
     */
    public boolean singleShockSent;
    /**
     * Container that receives the page's fullscreen custom view from MyWebChromeClient while the
     * WebView is hidden.
     */
    public FrameLayout frameLayout;
    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Set in findView to the fragment whose view was most recently built. It is cleared in
     * onDestroy only while it still points at this fragment, so destroying an older fragment does
     * not wipe a newer one's registration.
     */
    public static GameFragment instance;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Swaps the window flags on each rotation: landscape drops the forced-non-fullscreen flag
        // and goes fullscreen, portrait does the reverse, and an undefined orientation leaves the
        // window untouched.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_UNDEFINED:
                break;
            case Configuration.ORIENTATION_LANDSCAPE:// 横屏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:// 竖屏
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name "function", so each visible
        // period is counted as one page view.
        MobclickAgent.onPageEnd("function"); //手动统计页面
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("function"); //手动统计页面
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        // The hosts' onDestroy runs after this and no longer reaches the page through instance.
        if (webView != null) {
            webView.loadUrl(null);
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public int setViewId() {
        return R.layout.fragment_game;
    }

    @Override
    public void findView(View view) {
        // Registers this fragment as the current instance; onDestroy clears it only while it still
        // refers to this fragment.
        instance = this;
        frameLayout = (FrameLayout) view.findViewById(R.id.mFrameLayout);
        webView = (WebView) view.findViewById(R.id.webView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        WebSettings setting = webView.getSettings();
        // The page talks to the app only through the androidNativeApi object added below, so
        // JavaScript has to be on.
        setting.setJavaScriptEnabled(true);//支持js
        setting.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        setting.setPluginState(WebSettings.PluginState.ON);
        setting.setAllowFileAccess(true);  //允许访问文件
        setting.setLoadWithOverviewMode(true);  //设置webview加载的页面的模式
        setting.setUseWideViewPort(true);   //设置webview推荐使用的窗口
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存
        setting.setDomStorageEnabled(true);
        webView.setWebChromeClient(new MyWebChromeClient());
       // Every link is consumed by returning true, so the WebView never follows a URL on its own.
       webView.setWebViewClient(new SafeWebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links passing isGamePage are reloaded in this WebView. Anything else, such as an
                // http link or another host, is offered to whatever app handles ACTION_VIEW.
                if (isGamePage(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK lets startActivity run from the WebView's context without
                        // depending on it being an activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // If no app can open the link, the click is only logged and the page stays
                        // where it is.
                        LLog.i("无法打开网页地址：" + url);
                    }
                }
                return true;
            }
        });
        JSInterface myJavaScriptInterface = new JSInterface();
        myJavaScriptInterface.setJsClickListener(new JSInterface.JsClickListener() {
            @Override
            public void setAdvertise(String value) {

            }

            @Override
            public void setSingleShock(String value) {
                LLog.i("联网 value:" +value);
                // A numeric string like "3" becomes gear 3. Integer.parseInt throws
                // NumberFormatException for values such as "" or "2.5", which propagates out of
                // this callback.
                sendGearCommand(Integer.parseInt(value));
                // The flag only moves from false to true; later shocks leave it set.
                if (!singleShockSent){
                    singleShockSent = true;
                }
            }

            @Override
            public void setContinuousVibration(String value) {

            }
        });

        // Page scripts reach the interface object under the global name androidNativeApi.
        webView.addJavascriptInterface(myJavaScriptInterface, "androidNativeApi");
        // The token from preferences is appended as a query parameter; with no stored token the
        // URL ends in "token=" with an empty value.
        webView.loadUrl("https://game.vendor.example/ios/index.html?token=" + PreferenceUtil.getString("token", ""));
        LLog.i("打开的网页地址：https://game.vendor.example/ios/index.html");


    }

    private static boolean isGamePage(String url) {
        // A null URL counts as not being a game page.
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // Both checks ignore case, so an upper-case HTTPS URL on the game host still matches.
        // Plain http on the same host, or https on any other host, does not.
        return "https".equalsIgnoreCase(uri.getScheme())
                && "game.vendor.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * 发送档位指令
     *
     * @param gear 档位
     */
    public final void sendGearCommand(int gear) {
        // The "noBleBluetooth" preference defaults to true, so with nothing stored the beacon
        // advertising path is taken.
        if (PreferenceUtil.getBoolean("noBleBluetooth", true)) {
            // Gears 1 to 9 map to command strings "11" to "19", and every other value, including
            // 0, negatives and 10 or more, falls to "20". For example, gear 4 advertises
            // BleUtils.getBleCommand("14").
            switch (gear) {
                case 1:
                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("11"));
                    break;
                case 2:
                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("12"));
                    break;
                case 3:
                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("13"));
                    break;
                case 4:
                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("14"));
                    break;
                case 5:
                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("15"));
                    break;
                case 6:
                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("16"));
                    break;
                case 7:
                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("17"));
                    break;
                case 8:
                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("18"));
                    break;
                case 9:
                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("19"));
                    break;
                default:
                    BeaconManager.getInstance().startAdvertising(0xFF, BleUtils.getBleCommand("20"));
                    break;
            }
        } else {
            // The gear is narrowed to a byte, so gear 200 is written as -56 (0xC8) and gear 256 as
            // 0; the second byte is fixed at 0x01.
            byte[] bytes = new byte[]{(byte) gear, (byte) 0x01};
            BleUtils.sendBleWrite(BleUtils.getServiceUuidAA0(), BleUtils.getWriteUuidAA1(), bytes);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Sets light status bar icons and a white navigation bar with dark icons on the host
        // activity's window each time init runs.
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(false)
                //指定导航栏背景颜色
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void initEvents() {

    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Handles fullscreen content requested by the page and mirrors load progress into progressBar;
     * at most one custom view is shown at a time.
     */
    public class MyWebChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // A second fullscreen request while one is showing is ended at once through its own
            // callback, leaving the first view in place.
            if (this.customView != null) {// 已有全屏视图时直接结束新的
                callback.onCustomViewHidden();
                return;
            }
            this.customView = view;// 把全屏视图添加到FrameLayout上
            frameLayout.addView(customView);
            this.customViewCallback = callback;
            webView.setVisibility(View.GONE);
            // Orientation is requested as portrait both on entering and on leaving fullscreen.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制竖屏
        }

        @Override
        public void onHideCustomView() {// 退出全屏， 并移除添加到FrameLayout上的视图
            // The WebView is made visible again even when no custom view was recorded, so a hide
            // call without a matching show still restores the page.
            webView.setVisibility(View.VISIBLE);
            if (customView == null) {
                return;
            } else {       // 隐藏自定义布局
                customView.setVisibility(View.GONE);
                frameLayout.removeView(customView);
                // Tells the page the fullscreen view has closed, and clearing customView lets the
                // next onShowCustomView be accepted.
                customViewCallback.onCustomViewHidden();
                customView = null;

            }
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }

        //进度条变化
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // At 100 the bar is hidden; any lower value shows it again, so a new page load brings
            // it back.
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
            }
        }
    }

}
