/*
 * Lets the user view and change their chat, voice and video prices. init attaches the presenter,
 * requests current prices for the user's id and loads price option lists from shared preferences.
 * showCharges fills the three labels and sets the submit button text, which doubles as the
 * once-per-day lock. Tapping a row opens a picker whose choice rewrites that row's label and
 * enables submit; submit parses the three labels back to numbers and sends them, and
 * onSetChargesResult locks the button again.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.utils.SharedPreferencesUtils;
import com.seltanix.weibu.common.utils.ToastUtil;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.sociable.community.bean.PearlSetBean;
import com.seltanix.weibu.sociable.mine.bean.ChargesBean;
import com.seltanix.weibu.sociable.mine.iview.ChargesView;
import com.seltanix.weibu.sociable.mine.presenter.ChargesPresenter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargesActivity extends BaseActivity implements ChargesView {
    public OptionsPickerView pricePicker;
    /**
     * Last prices from the server; null until showCharges receives data, and its pearl_total gates
     * every click.
     */
    public ChargesBean charges;
    /**
     * Option lists read from shared preferences; when null or empty, each row falls back to
     * built-in lists.
     */
    public PearlSetBean pearlSet;
    public ChargesPresenter chargesPresenter;
    @BindView(R.id.tvVoice)
    TextView tvVoice;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.tvChat)
    TextView tvChat;
    @BindView(R.id.btnSubmit)
    TileButton btnSubmit;

    @Override
    public int setViewId() {
        return R.layout.activity_charges;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        setTvTitleName("收费设置");
        chargesPresenter = new ChargesPresenter();
        chargesPresenter.attachView(this, this);
        JSONObject jsonObject = new JSONObject();
        try {
            // The inherited userInfoBean's user_id string is parsed to an int, so it must already
            // be set when init runs.
            jsonObject.put("userId", Integer.parseInt(userInfoBean.getUser_id()));
            chargesPresenter.loadCharges(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pearlSet = SharedPreferencesUtils.getInstance(this).loadObjectData(PearlSetBean.class);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String errorMsg) {
        ToastUtil.toastLongMessage(errorMsg, this);
    }

    @Override
    public void showNotNetWork(String errorMsg) {
        ToastUtil.toastLongMessage(errorMsg, this);
    }

    @Override
    public void showToast(String toast) {
        ToastUtil.toastLongMessage(toast, this);
    }

    @Override
    public void showCharges(ChargesBean data) {
        // Null data leaves the labels untouched and charges null, which also skips the income
        // check in clickItemView.
        charges = data;
        if (charges != null) {
            tvChat.setText(charges.getWord() + "贝壳/条");
            tvVoice.setText(charges.getVoice() + "贝壳/分钟");
            tvVideo.setText(charges.getVideo() + "贝壳/分钟");
            // A modify_qty of 1 shows the already-modified text, which clickItemView reads as
            // today's lock.
            if (charges.getModify_qty() == 1) {
                btnSubmit.setText("今日已修改");
            } else {
                btnSubmit.setText("提交");
            }
            // Submit stays disabled until a picker selection enables it.
            btnSubmit.setEnabled(false);
        }
    }

    @OnClick({R.id.rlVoice, R.id.rlVideo, R.id.rlChat, R.id.btnSubmit})
    public void clickItemView(View view) {
        // Checks run in order: total income under 1000 blocks every click, submit included; then
        // the button text blocks edits already made today.
        if (charges != null && charges.getPearl_total() < 1000) {
            ToastUtil.toastLongMessage("您累计收入还未达到1000珍珠，暂时无法修改费用！", this);
            return;
        }
        if (btnSubmit.getText().toString().trim().equals("今日已修改")) {
            ToastUtil.toastLongMessage("每天只可以修改一次收费价格！", this);
            return;
        }
        ArrayList<String> prices;
        switch (view.getId()) {
            case R.id.rlChat:
                prices = new ArrayList<>();
                // A non-empty list from preferences is used as is, e.g. [2, 3] gives "2贝壳/条" and
                // "3贝壳/条"; otherwise the built-in options are shown.
                if (pearlSet != null && pearlSet.getWord().size() > 0) {
                    for (Integer price : pearlSet.getWord()) {
                        prices.add(price + "贝壳/条");
                    }
                } else {
                    prices.add("2贝壳/条");
                    prices.add("3贝壳/条");
                    prices.add("4贝壳/条");
                    prices.add("5贝壳/条");
                }
                showPricePicker("聊天消息价格设置", 1, prices, tvChat);
                break;
            case R.id.rlVoice:
                prices = new ArrayList<>();
                if (pearlSet != null && pearlSet.getVoice().size() > 0) {
                    for (Integer price : pearlSet.getVoice()) {
                        prices.add(price + "贝壳/分钟");
                    }
                } else {
                    prices.add("20贝壳/分钟");
                    prices.add("30贝壳/分钟");
                    prices.add("40贝壳/分钟");
                    prices.add("50贝壳/分钟");
                    prices.add("60贝壳/分钟");
                    prices.add("70贝壳/分钟");
                    prices.add("80贝壳/分钟");
                    prices.add("100贝壳/分钟");
                }
                showPricePicker("语音聊天价格设置", 2, prices, tvVoice);
                break;
            case R.id.rlVideo:
                prices = new ArrayList<>();
                if (pearlSet != null && pearlSet.getVideo().size() > 0) {
                    for (Integer price : pearlSet.getVideo()) {
                        prices.add(price + "贝壳/分钟");
                    }
                } else {
                    prices.add("40贝壳/分钟");
                    prices.add("60贝壳/分钟");
                    prices.add("80贝壳/分钟");
                    prices.add("100贝壳/分钟");
                    prices.add("120贝壳/分钟");
                    prices.add("140贝壳/分钟");
                    prices.add("160贝壳/分钟");
                    prices.add("200贝壳/分钟");
                }
                showPricePicker("视频聊天价格设置", 3, prices, tvVideo);
                break;
            case R.id.btnSubmit:
                // Each label's suffix is stripped and parsed, e.g. "30贝壳/分钟" gives 30; the three
                // values are sent together and the outcome arrives in onSetChargesResult.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("voice", Integer.parseInt(tvVoice.getText().toString().trim().replace("贝壳/分钟", "").trim()));
                    jsonObject.put("video", Integer.parseInt(tvVideo.getText().toString().trim().replace("贝壳/分钟", "").trim()));
                    jsonObject.put("word", Integer.parseInt(tvChat.getText().toString().trim().replace("贝壳/条", "").trim()));
                    chargesPresenter.loadChargeRecords(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public final void showPricePicker(String title, int type, ArrayList<String> prices, TextView tv) {
        // A new picker is built on each call, starts at the first option and passes the chosen
        // index to onPriceSelected with the same list and label.
        pricePicker = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> onPriceSelected(tv, prices, options1, option2, options3, v)).setTitleText(title).setContentTextSize(20).setSelectOptions(0, 0).setTextColorCenter(getResources().getColor(R.color.white)).isCenterLabel(false).setLabels("", "", "").build();
        pricePicker.setPicker(prices);
        pricePicker.show();
    }

    public final void onPriceSelected(TextView tv, ArrayList<String> prices, int options1, int option2, int options3, View v) {
        // The index points into the list the picker was given; writing it to the label is what
        // submit later parses.
        String price = prices.get(options1);
        tv.setText(price);
        btnSubmit.setEnabled(true);
    }

    @Override
    public void onSetChargesResult(String msg) {
        // Setting this text marks today's change as done, so clickItemView refuses further edits.
        btnSubmit.setText("今日已修改");
        btnSubmit.setEnabled(false);
        ToastUtil.toastLongMessage(msg);
    }
}
