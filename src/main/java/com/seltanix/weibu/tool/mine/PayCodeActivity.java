/*
 * Shows a payment screen for an order. It displays the price, renders the payUrl passed in the
 * Intent as a QR code on a background thread, and opens that URL in an external viewer when the
 * pay button is tapped. A handler on the main looper counts down from 30 minutes and finishes the
 * activity at zero. queryPayStatus posts the order number to the status endpoint and shows a
 * success toast when the order status is 1.
 */
package com.seltanix.weibu.tool.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.common.utils.QRCodeUtil;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.ScaleImageView;
import com.seltanix.weibu.sociable.base.HttpRequestUtils;

import java.io.File;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class PayCodeActivity extends BaseActivity {

    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.imageView)
    ScaleImageView imageView;

    public String payUrl;
    /**
     * Countdown in seconds, starting at 1800 (30 minutes).
     */
    public int remainingSeconds = 30 * 60;
    public String orderSn;

    /**
     * Each message 0 takes one second off the countdown and reposts itself one second later,
     * forming a loop. loadData starts the loop and onDestroy stops it.
     */
    public Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                remainingSeconds--;
                if (remainingSeconds <= 0) {
                    finish();
                } else {
                    String totalText = "请在 " + formatCountdown(remainingSeconds) + " 内完成支付";
                    Spannable spannable = new SpannableString(totalText);
                    // The span runs from index 2 to length minus 5, covering the time and its
                    // surrounding spaces. For "29:59" the 14-character text is styled from 2 to 9.
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 2, totalText.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new AbsoluteSizeSpan(20, true), 2, totalText.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTime.setText(spannable);
                    if (timerHandler != null && tvTime != null) {
                        timerHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                }
            }
        }
    };

    @Override
    public int setViewId() {
        return R.layout.activity_pay_code;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true)
                .init();
        setTvTitleName("扫码支付");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing payUrl shows a toast and finishes the activity before anything is drawn or
        // generated.
        payUrl = getIntent().getStringExtra("payUrl");
        orderSn = getIntent().getStringExtra("order_sn");
        int price = getIntent().getIntExtra("price", 0);
        if (TextUtils.isEmpty(payUrl)) {
            ToastUtil.toastLongMessage("生成付款码失败，请重试");
            finish();
            return;
        }
        String totalText = "支付金额：" + price + "元";
        Spannable spannable = new SpannableString(totalText);
        // Index 5 skips the five-character label, so only the amount and its unit are coloured.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 5, totalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spannable);

        // QR generation runs off the main thread, and generateQrCode posts the bitmap back to the
        // UI thread.
        new Thread(this::generateQrCode).start();

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {
        if (timerHandler != null) {
            timerHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public void onDestroy() {
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @OnClick({R.id.btnPaySubmit})
    public void clickView(View view) {
        if (!TextUtils.isEmpty(payUrl)) {
            if (view.getId() == R.id.btnPaySubmit) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)));
            }
        }
    }

    /**
     * Builds a 900x900 QR image from payUrl with a timestamped file name. A null result leaves the
     * image view empty.
     */
    private void generateQrCode() {
        final String filePath =
                File.separator + "qrCode_" + System.currentTimeMillis() + ".jpg";
        Bitmap qrImage = QRCodeUtil.createQRImage(payUrl, 900, 900, null, filePath);
        if (qrImage != null) {
            runOnUiThread(()->{
                showQrCode(qrImage);
            });

        }
    }



    public final void showQrCode(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Returns minutes and seconds within the hour, so 1799 gives "29:59" and 3600 wraps to
     * "00:00".
     */
    public String formatCountdown(long remainingSeconds) {
        int totalSeconds = (int) Math.ceil(remainingSeconds);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Sends order_sn to the status endpoint. Every listener callback calls finish. A response
     * whose parsed result is true and whose top-level status is 1 also shows a success toast.
     */
    public void queryPayStatus() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_sn", orderSn);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtils.sendJsonRequest(this, "getOrderStatus", "/muse_api/v2/order/queryStatus", jsonObject, "POST", new HttpRequestUtils.ResponseListener() {
            @Override
            public void onRequestFinished(int method) {
                finish();
            }

            @Override
            public void onRequestStart(Request request, int method) {
                finish();
            }

            @Override
            public void onNetworkUnavailable(String msg) {
                finish();
            }

            @Override
            public void getResponseData(String result) {
                String response = JsonUtil.getGsonValueByKey(result, "response");
                CommonBean commonBean = JsonUtil.parserGsonToObject(response, CommonBean.class);
                if(commonBean.isResult()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int status = jsonObject.optInt("status");
                        if(status == 1){
                            ToastUtil.toastLongMessage("支付成功");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                finish();
            }

            @Override
            public void returnException(Exception e, String msgId) {
                finish();
            }
        });
    }

}
