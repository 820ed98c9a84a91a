/*
 * Shows either a web page or a list of notices in a WebView. loadData picks the source in a fixed
 * order: first the "url" extra with the recharge agreement title, then "bannerUrl" with an empty
 * title. Only when both are empty does it fetch notices from the server, join them into one text
 * and load that text as HTML. The back button, wired through ButterKnife, just calls
 * onBackPressed.
 */
package com.seltanix.weibu.tool.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.bean.MainBean;
import com.seltanix.weibu.common.utils.HttpRequestUtil;
import com.seltanix.weibu.common.utils.JsonUtil;

import java.util.ArrayList;

public class ImportantHintActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public int setViewId() {
        return R.layout.activity_important_hint;
    }

    @Override
    public void loadData() {
        String url = getIntent().getStringExtra("url");
        String bannerUrl = getIntent().getStringExtra("bannerUrl");
        if(!TextUtils.isEmpty(url)){
            tvTitle.setText(getString(R.string.recharge_agreement));
            webView.loadUrl(url);
        }else if(!TextUtils.isEmpty(bannerUrl)){
            tvTitle.setText("");
            webView.loadUrl(bannerUrl);
        }else {
            loadNotices();
        }
    }

    public final void loadNotices() {
        // On success the listener's getResponseData runs, and it reads the "response" object to
        // choose between rendering the notices and showing the server's message. On failure
        // returnException runs.
        HttpRequestUtil.httpGetRequest("/index.php?g=Extend&m=App&a=notice&type=2", true, new HttpRequestUtil.ResponseListener() {
            @Override
            public void getResponseData(String result) {
                String response = JsonUtil.getGsonValueByKey(result, "response");
                CommonBean bean = JsonUtil.parserGsonToObject(response, CommonBean.class);
                if (bean.isResult()) {
                    String data = JsonUtil.getGsonValueByKey(result, "data");
                    ArrayList<MainBean> noticesList = JsonUtil.parserGsonToArray(data, new TypeToken<ArrayList<MainBean>>() {
                    });
                    // A null or empty list leaves the WebView blank, with no message shown.
                    if (noticesList != null && noticesList.size() > 0){
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < noticesList.size(); i++) {
                            // Each notice adds a numbered title line and then its content, so two
                            // notices give "1,A\nbodyA\n\n2,B\nbodyB\n\n".
                            buffer.append(i+1).append(",").append(noticesList.get(i).getTitle()).append("\n");
                            buffer.append(noticesList.get(i).getContent()).append("\n\n");
                        }
                        // These settings apply only on the notice path. The url and bannerUrl
                        // paths load with whatever settings the WebView already has.
                        WebSettings settings = webView.getSettings();
                        settings.setUserAgentString("56renapp1234321");
                        settings.setJavaScriptEnabled(false);
                        settings.setAllowFileAccess(true);
                        settings.setBuiltInZoomControls(false);
                        settings.setSupportZoom(false);
                        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        settings.setDefaultTextEncodingName("utf-8");
                        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                        StringBuilder sb = new StringBuilder();
                        String tmp = buffer.toString();

                        if(!TextUtils.isEmpty(buffer.toString())) {
                            // &amp; and &nbsp; are dropped, while &quot;, &lt; and &gt; become
                            // their characters, so markup inside the notice text renders as HTML.
                            tmp = tmp.replaceAll("&amp;", "");
                            tmp = tmp.replaceAll("&quot;", "\"");
                            tmp = tmp.replaceAll("&lt;", "<");
                            tmp = tmp.replaceAll("&gt;", ">");
                            tmp = tmp.replaceAll("&nbsp;", "");
                            sb.append(tmp);
                            webView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
                            webView.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
                            // With a null base URL, relative links in the notice text have no page
                            // address to resolve against.
                            webView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
                        }
                    }
                } else {
                    Toast.makeText(ImportantHintActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void returnException(Exception e, String s) {
                // Any request failure shows the generic network error text and ignores the
                // exception and message passed in.
                Toast.makeText(ImportantHintActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @OnClick({R.id.ibBack})
    public void closeView(View v) {
        // The binding wires only ibBack to this handler, so any other id is ignored.
        int id = v.getId();
        if (id == R.id.ibBack) {
            onBackPressed();
        }
    }

}
