/*
 * First-launch screen that turns two bracketed document titles inside tvContent's layout text into
 * coloured, tappable links. Each link opens InstructionsActivity with a URL from Constant and a
 * title from string resources. The submit button moves on to PhoneLoginActivity, and the decline
 * text finishes this screen. Link taps are gated by ButtonUtils.isClickAllowed; button taps are
 * debounced by the binding's listeners.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.BaseActivity;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.common.utils.ButtonUtils;
import com.seltanix.weibu.common.utils.IntentUtil;
import com.seltanix.weibu.tool.quwan.InstructionsActivity;

/**
 * 首次启动页
 */
public class FirstStartActivity extends BaseActivity {

    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    public void findView() { ButterKnife.bind(this); }

    @Override
    public int setViewId() {
        return R.layout.activity_first_start;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

        // Offsets are computed on this trimmed string, and this same string is what gets set back.
        // Because of that, the span positions match the displayed text.
        String vTerms = tvContent.getText().toString().trim();

        SpannableString spannableString = new SpannableString(vTerms);

        // Each title is eight characters long including its brackets, so a span runs from start to
        // start + 8. For example, a title found at index 12 covers indices 12 to 19, with an
        // exclusive end of 20. The layout text must contain both titles: if one is missing,
        // indexOf gives -1 and setSpan throws on the negative start.
        int termsStart = vTerms.indexOf("《暮瑟使用协议》");
        int privacyPolicyStart = vTerms.indexOf("《隐私保护政策》");
        spannableString.setSpan(new termsClick(), termsStart, termsStart + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new privacyPolicyClick(), privacyPolicyStart, privacyPolicyStart + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the ClickableSpans would be drawn but would never receive
        // taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        tvContent.setText(spannableString);

    }

    /**
     * Link span for the usage terms. It opens InstructionsActivity with the user-service URL and
     * the user_agreement title under the keys "url" and "title".
     */
    public class termsClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Navigation happens only when ButtonUtils.isClickAllowed() returns true.
            if (ButtonUtils.isClickAllowed()) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constant.getUserServiceUrl());
                bundle.putString("title", getString(R.string.user_agreement));
                IntentUtil.gotoActivity(FirstStartActivity.this, InstructionsActivity.class, bundle);
            }
        }

        /**
         * Sets only the colour and skips the base implementation, so the link is drawn in new_lv
         * without the default underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.new_lv));
        }
    }

    /**
     * Same behaviour as termsClick, except that it passes the personal-info-protection URL and the
     * privacy_policy title.
     */
    public class privacyPolicyClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (ButtonUtils.isClickAllowed()) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constant.getPersonalInfoProtectionUrl());
                bundle.putString("title", getString(R.string.privacy_policy));
                IntentUtil.gotoActivity(FirstStartActivity.this, InstructionsActivity.class, bundle);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.new_lv));
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void loadData() {


    }

    /**
     * Both ids share one handler. The switch picks the action by the clicked view's id, and any
     * other id does nothing.
     */
    @OnClick({R.id.btnSubmit, R.id.tvJj})
    public void onClickView(View view) {
        switch (view.getId()) {
            //下一步
            case R.id.btnSubmit:
                IntentUtil.gotoActivityAndFinish(FirstStartActivity.this, PhoneLoginActivity.class);
                break;
            //拒绝
            case R.id.tvJj:
                finish();
                break;
        }
    }
}
