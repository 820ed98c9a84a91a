/*
 * Presents a rules screen whose texts come from the layout and are styled at startup. init reads
 * the Bottle extra to fill in the base-cost line. It then turns the tail of the filter-rules text
 * into a link that opens SxRulesActivity, and bolds a leading label in three other texts. Each
 * label is found by searching for a fixed marker, and its styled range covers exactly that
 * marker's length. The screen loads no data and sets up no other events.
 */
package com.seltanix.weibu.tool.home.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.common.bean.Bottle;
import com.seltanix.weibu.common.utils.ButtonUtils;
import com.seltanix.weibu.common.utils.IntentUtil;

public class LaoRulesActivity extends BaseActivity {
    @BindView(R.id.tvSxGz)
    TextView tvSxGz;
    @BindView(R.id.tvLine1)
    TextView tvLine1;
    @BindView(R.id.tvJl)
    TextView tvJl;
    @BindView(R.id.tvWsx)
    TextView tvWsx;
    @BindView(R.id.tvSx)
    TextView tvSx;
    /**
     * Passed in under the "bottle" extra and required by init, which formats its fishing bottle
     * price into tvLine1.
     */
    public Bottle bottle;

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        bottle = (Bottle)getIntent().getSerializableExtra("bottle");
        setTvTitleName("批量捞瓶子规则");
        tvLine1.setText(String.format(getResources().getString(R.string.multi_lao_base_cost_tip),bottle.getFishingBottlePrice()));
        //筛选规则
        String tipMsg = tvSxGz.getText().toString().trim();
        // The text is trimmed before spanning, so the span indices refer to the trimmed string
        // that is set back.
        SpannableString spannableString = new SpannableString(tipMsg);
        int start = tipMsg.indexOf("【漂流瓶筛选规则】");
        int end = tipMsg.length();
        // The link runs from the start of the marker to the end of the text, so any words after
        // the marker are clickable too.
        spannableString.setSpan(new termsClick(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan is drawn but never receives taps.
        tvSxGz.setMovementMethod(LinkMovementMethod.getInstance());
        tvSxGz.setText(spannableString);
        //是否记录
        String tipMsg1 = tvJl.getText().toString().trim();
        SpannableString spannableString1 = new SpannableString(tipMsg1);
        int start1 = tipMsg1.indexOf("是否记录：");
        if (start1>=0){
            // Five is the length of the marker "是否记录：", so only that label is made black, bold and
            // 15 dip; the rest keeps the view's own style.
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), start1, start1+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new StyleSpan(Typeface.BOLD),start1, start1+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new AbsoluteSizeSpan(15,true),start1, start1+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The view is updated only when the marker is found; otherwise it keeps its original,
            // untrimmed layout text.
            tvJl.setText(spannableString1);
        }
        //未筛选情况下
        String tipMsg2 = tvWsx.getText().toString().trim();
        SpannableString spannableString2 = new SpannableString(tipMsg2);
        int start2 = tipMsg2.indexOf("未筛选情况下：");
        if (start2>=0){
            // Seven matches the length of "未筛选情况下：", so the range covers the label and its colon.
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), start2, start2+7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString2.setSpan(new StyleSpan(Typeface.BOLD),start2, start2+7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString2.setSpan(new AbsoluteSizeSpan(15,true),start2, start2+7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvWsx.setText(spannableString2);
        }
        //有筛选情况下
        String tipMsg3 = tvSx.getText().toString().trim();
        SpannableString spannableString3 = new SpannableString(tipMsg3);
        int start3 = tipMsg3.indexOf("有筛选情况下：");
        if (start3>=0){
            // Seven again matches the length of "有筛选情况下：".
            spannableString3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), start3, start3+7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString3.setSpan(new StyleSpan(Typeface.BOLD),start3, start3+7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString3.setSpan(new AbsoluteSizeSpan(15,true),start3, start3+7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSx.setText(spannableString3);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public int setViewId() {
        return R.layout.activity_lao_rules;
    }
    /**
     * A non-static inner class so it can start the next screen from the enclosing activity and
     * read its resources.
     */
    public class termsClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // The rules screen opens only when ButtonUtils.isClickAllowed() returns true.
            if (ButtonUtils.isClickAllowed()) {
                IntentUtil.gotoActivity(LaoRulesActivity.this,SxRulesActivity.class);
            }
        }

        /**
         * Because super.updateDrawState is not called, ClickableSpan's default underline is not
         * applied to the link.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // 设置超链接的颜色
            ds.setColor(getResources().getColor(R.color.c_3366ff));
        }
    }
}
