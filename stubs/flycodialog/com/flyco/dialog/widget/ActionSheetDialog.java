// Stands in for FlycoDialog's ActionSheetDialog (com.flyco.dialog.widget), not served here: a
// bottom sheet with a list of choices and a cancel button.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LayoutAnimationController;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {
    private final String[] mItems;
    /**
     * The title is fixed here because there is no setter for it, while FlycoDialog's
     * ActionSheetDialog offers title() to change it.
     */
    private String mTitle = "提示";
    private boolean mIsTitleShow = true;
    private int mLvBgColor = Color.parseColor("#ddffffff");
    private float mCornerRadius = 5;
    private int mDividerColor = Color.parseColor("#D7D7D9");
    private float mDividerHeight = 0.8f;
    private int mItemTextColor = Color.parseColor("#44A2FF");
    private String mCancelText = "取消";
    private int mCancelTextColor = Color.parseColor("#44A2FF");
    private LayoutAnimationController mLac;
    private OnOperItemClickL mOnOperItemClickL;

    private TextView mTvTitle;
    private ListView mLv;
    private TextView mTvCancel;

    /** animateView is the library's optional view to animate along; it is not used here. */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        mItems = items;
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return refresh();
    }

    public ActionSheetDialog lvBgColor(int color) {
        mLvBgColor = color;
        return refresh();
    }

    /** Corner radius in dp. */
    public ActionSheetDialog cornerRadius(float dp) {
        mCornerRadius = dp;
        return refresh();
    }

    public ActionSheetDialog dividerColor(int color) {
        mDividerColor = color;
        return refresh();
    }

    /** Divider height in dp. */
    public ActionSheetDialog dividerHeight(float dp) {
        mDividerHeight = dp;
        return refresh();
    }

    public ActionSheetDialog itemTextColor(int color) {
        mItemTextColor = color;
        return refresh();
    }

    public ActionSheetDialog cancelText(String text) {
        mCancelText = text;
        return refresh();
    }

    public ActionSheetDialog cancelText(int color) {
        mCancelTextColor = color;
        return refresh();
    }

    /** Animation for the rows as they appear; null shows them at once. */
    public ActionSheetDialog layoutAnimation(LayoutAnimationController lac) {
        mLac = lac;
        return refresh();
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    // Settings made while the sheet is showing take effect at once.
    private ActionSheetDialog refresh() {
        if (mLv != null) {
            setUiBeforShow();
        }
        return this;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp2px(5), dp2px(5), dp2px(5), dp2px(5));
        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextColor(Color.parseColor("#8F8F8F"));
        mTvTitle.setPadding(dp2px(10), dp2px(10), dp2px(10), dp2px(10));
        root.addView(mTvTitle, new LinearLayout.LayoutParams(-1, -2));
        mLv = new ListView(mContext);
        mLv.setCacheColorHint(Color.TRANSPARENT);
        mLv.setVerticalScrollBarEnabled(false);
        mLv.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnOperItemClickL != null) {
                mOnOperItemClickL.onOperItemClick(parent, view, position, id);
            }
        });
        root.addView(mLv, new LinearLayout.LayoutParams(-1, -2));
        mTvCancel = new TextView(mContext);
        mTvCancel.setGravity(Gravity.CENTER);
        mTvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        mTvCancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(-1, dp2px(48));
        cancelLp.topMargin = dp2px(7);
        root.addView(mTvCancel, cancelLp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        float radius = dp2px(mCornerRadius);
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvTitle.setBackground(corners(mLvBgColor, radius, radius, 0, 0));
        mLv.setBackground(mIsTitleShow ? corners(mLvBgColor, 0, 0, radius, radius) : corners(mLvBgColor, radius, radius, radius, radius));
        mLv.setDivider(new ColorDrawable(mDividerColor));
        mLv.setDividerHeight(dp2px(mDividerHeight));
        mLv.setLayoutAnimation(mLac);
        mLv.setAdapter(new ArrayAdapter<String>(mContext, 0, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows get no pressed-state background here, unlike FlycoDialog, which gives each
                // row and the cancel button a pressed colour.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
                tv.setGravity(Gravity.CENTER);
                tv.setMinHeight(dp2px(48));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
                tv.setTextColor(mItemTextColor);
                tv.setText(getItem(position));
                return tv;
            }
        });
        mTvCancel.setText(mCancelText);
        mTvCancel.setTextColor(mCancelTextColor);
        mTvCancel.setBackground(corners(mLvBgColor, radius, radius, radius, radius));
    }

    @Override
    protected void onWindowLayout(WindowManager.LayoutParams lp) {
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
    }

    private static GradientDrawable corners(int color, float tl, float tr, float br, float bl) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        return drawable;
    }
}
