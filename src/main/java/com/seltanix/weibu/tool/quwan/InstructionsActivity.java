/*
 * Shows a web page with a title bar and a progress bar. findView looks up the views and configures
 * the WebView, so it has to run before init. init reads "title" and "url" from the intent extras,
 * sets the title and loads the page. Back steps through the web view's history before leaving, and
 * onDestroy destroys the web view.
 */
package com.seltanix.weibu.tool.quwan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.common.view.SafeWebViewClient;

/**
 * @des 协议、说明页：显示 extras 里 "url" 指向的网页，标题为 "title"。
 */
public class InstructionsActivity extends BaseActivity {
    public ProgressBar progressBar;
    public TextView tvTitle;
    public WebView webView;

    @Override
    public int setViewId() {
        return R.layout.activity_instructions;
    }

    @Override
    public void findView() {
        progressBar = findViewById(R.id.progressBar1);
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webView);
        // JavaScript and DOM storage are on; overview mode with a wide viewport fits pages to the
        // screen width.
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);//支持js
        setting.setDomStorageEnabled(true);
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);
        webView.setWebViewClient(new SafeWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            //进度条变化
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar hides at 100 and reappears with the current value whenever a later load
                // reports less.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                }
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Dark status-bar text, and a white navigation bar with dark icons.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        Bundle bundle = getIntent().getExtras();
        // With no extras or a missing key, the getString default is used for both the title and
        // the link.
        String title = bundle != null ? bundle.getString("title", "") : "";
        String url = bundle != null ? bundle.getString("url", "") : "";
        tvTitle.setText(title);
        // An empty link leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            LLog.i("打开的网页地址：" + url);
            webView.loadUrl(url);
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onBackPressed() {
        // Back first walks back through the pages opened inside the web view.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
