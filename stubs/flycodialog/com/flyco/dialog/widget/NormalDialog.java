// Stands in for FlycoDialog's NormalDialog (com.flyco.dialog.widget), not served here: an alert
// with an optional title, a message and one to three buttons.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {
    private String mTitle = "温馨提示";
    private int mTitleTextColor = Color.parseColor("#61AEDC");
    private float mTitleTextSize = 22f;
    private int mTitleLineColor = Color.parseColor("#61AEDC");
    private boolean mIsTitleShow = true;
    private String mContent = "";
    private int mContentTextColor = Color.parseColor("#383838");
    private int mContentGravity = Gravity.CENTER_VERTICAL;
    private int mDividerColor = Color.parseColor("#DCDCDC");
    private float mCornerRadius = 3;
    private int mBtnNum = 2;
    private final String[] mBtnTexts = {"取消", "确定", "继续"};
    private final int[] mBtnTextColors = {Color.parseColor("#8a000000"), Color.parseColor("#8a000000"), Color.parseColor("#8a000000")};
    private final float[] mBtnTextSizes = {15f, 15f, 15f};
    private final OnBtnClickL[] mOnBtnClickLs = new OnBtnClickL[3];

    private TextView mTvTitle;
    private View mVTitleLine;
    private TextView mTvContent;
    private View mVDivider;
    private LinearLayout mLlBtns;

    public NormalDialog(Context context) {
        super(context);
        mWidthScale = 0.88f;
    }

    public NormalDialog title(String title) {
        mTitle = title;
        return this;
    }

    public NormalDialog titleTextColor(int color) {
        mTitleTextColor = color;
        return this;
    }

    public NormalDialog titleTextSize(float sp) {
        mTitleTextSize = sp;
        return this;
    }

    public NormalDialog titleLineColor(int color) {
        mTitleLineColor = color;
        return this;
    }

    public NormalDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return this;
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog contentTextColor(int color) {
        mContentTextColor = color;
        return this;
    }

    public NormalDialog contentGravity(int gravity) {
        mContentGravity = gravity;
        return this;
    }

    public NormalDialog dividerColor(int color) {
        mDividerColor = color;
        return this;
    }

    /** Corner radius in dp. */
    public NormalDialog cornerRadius(float dp) {
        mCornerRadius = dp;
        return this;
    }

    /** Number of buttons shown, 1 to 3; they take texts, colours, sizes and listeners in order. */
    public NormalDialog btnNum(int btnNum) {
        if (btnNum < 1 || btnNum > 3) {
            throw new IllegalStateException("btnNum is [1,3]!");
        }
        mBtnNum = btnNum;
        return this;
    }

    public NormalDialog btnText(String... texts) {
        // Texts past the third are dropped here, and an empty call changes nothing; FlycoDialog
        // throws when the count is outside 1 to 3.
        System.arraycopy(texts, 0, mBtnTexts, 0, Math.min(texts.length, 3));
        return this;
    }

    public NormalDialog btnTextColor(int... colors) {
        System.arraycopy(colors, 0, mBtnTextColors, 0, Math.min(colors.length, 3));
        return this;
    }

    public NormalDialog btnTextSize(float... sizes) {
        System.arraycopy(sizes, 0, mBtnTextSizes, 0, Math.min(sizes.length, 3));
        return this;
    }

    /** Listeners in button order; a button without one just closes the dialog. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        System.arraycopy(listeners, 0, mOnBtnClickLs, 0, Math.min(listeners.length, 3));
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        mTvTitle = new TextView(mContext);
        mTvTitle.setPadding(dp2px(20), dp2px(15), dp2px(20), dp2px(15));
        root.addView(mTvTitle);
        mVTitleLine = new View(mContext);
        root.addView(mVTitleLine, new LinearLayout.LayoutParams(-1, dp2px(1)));
        mTvContent = new TextView(mContext);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        mTvContent.setMinHeight(dp2px(68));
        mTvContent.setPadding(dp2px(20), dp2px(15), dp2px(20), dp2px(15));
        root.addView(mTvContent, new LinearLayout.LayoutParams(-1, -2));
        mVDivider = new View(mContext);
        root.addView(mVDivider, new LinearLayout.LayoutParams(-1, 1));
        mLlBtns = new LinearLayout(mContext);
        root.addView(mLlBtns, new LinearLayout.LayoutParams(-1, dp2px(45)));
        return root;
    }

    @Override
    public void setUiBeforShow() {
        GradientDrawable background = new GradientDrawable();
        // The background is always white here; FlycoDialog lets bgColor() change it.
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp2px(mCornerRadius));
        ((View) mTvContent.getParent()).setBackground(background);
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mVTitleLine.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextColor(mTitleTextColor);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mVTitleLine.setBackgroundColor(mTitleLineColor);
        mTvContent.setText(mContent);
        mTvContent.setTextColor(mContentTextColor);
        mTvContent.setGravity(mContentGravity);
        mVDivider.setBackgroundColor(mDividerColor);
        mLlBtns.removeAllViews();
        // Buttons are laid out left to right in array order, so with three buttons the third text
        // sits on the right. FlycoDialog instead puts the third text in the middle, and with a
        // single button it shows the middle one.
        for (int i = 0; i < mBtnNum; i++) {
            if (i > 0) {
                View line = new View(mContext);
                line.setBackgroundColor(mDividerColor);
                mLlBtns.addView(line, new LinearLayout.LayoutParams(1, -1));
            }
            TextView btn = new TextView(mContext);
            btn.setGravity(Gravity.CENTER);
            btn.setText(mBtnTexts[i]);
            btn.setTextColor(mBtnTextColors[i]);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBtnTextSizes[i]);
            final int index = i;
            btn.setOnClickListener(v -> {
                if (mOnBtnClickLs[index] != null) {
                    mOnBtnClickLs[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            mLlBtns.addView(btn, new LinearLayout.LayoutParams(0, -1, 1));
        }
    }
}
