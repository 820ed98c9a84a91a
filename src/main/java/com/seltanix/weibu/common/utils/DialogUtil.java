/*
 * Builds the app's modal dialogs as static factories, each returning a Dialog (or a Flyco
 * NormalDialog) after binding data and listeners. Most factories inflate a layout into a Dialog
 * using R.style.DialogTheme, then remove the decor padding and stretch the window to full width,
 * anchoring it at the center, bottom or top. Short overloads fill in defaults such as null cancel
 * listeners, empty labels or flags, and forward to the fuller forms. Results reach the caller
 * through View.OnClickListener or the small callback interfaces; CalendarListener doubles as a
 * plain string channel for dates, payment methods, numeric choices and booleans. Apart from the
 * date picker, dialogHdMore and dialogHeartbeatBell, confirm actions never dismiss on their own,
 * so the caller's listener must close the dialog. The static count and tip fields are shared by
 * every caller.
 */
package com.seltanix.weibu.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jzxiang.pickerview.TimeWheel;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.seltanix.weibu.R;
import com.seltanix.weibu.base.Constant;
import com.seltanix.weibu.base.MyBaseAppKt;
import com.seltanix.weibu.common.adapter.GiftAdapter;
import com.seltanix.weibu.common.adapter.PlotNodeAdapter;
import com.seltanix.weibu.common.adapter.TicketAdapter;
import com.seltanix.weibu.common.adapter.UserAdapter;
import com.seltanix.weibu.common.bean.ActivityBean;
import com.seltanix.weibu.common.bean.SyqAppBannerBean;
import com.seltanix.weibu.common.tencent.DateTimeUtil;
import com.seltanix.weibu.common.tencent.SensitiveWordsUtils;
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.sociable.community.bean.GiftBean;
import com.seltanix.weibu.sociable.home.bean.StarUserBean;
import com.seltanix.weibu.sociable.home.bean.TicketBean;
import com.seltanix.weibu.sociable.mine.bean.ChargesBean;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;
import com.seltanix.weibu.tool.bottle.bean.FreeNumBean;
import com.seltanix.weibu.tool.quwan.InstructionsActivity;
import com.seltanix.weibu.tool.user.bean.BalanceBean;
import com.sevenheaven.iosswitch.ShSwitchView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every factory creates and shows views, so calls belong on the main thread. Most factories cast
 * the context to Activity to check isFinishing, so they need an Activity rather than an
 * application context.
 */
@SuppressLint("ClickableViewAccessibility")
public class DialogUtil {

    private static Handler mHandler;
    /**
     * Starts at 30 and is overwritten with bean.getDuration() each time dialogPlpHd or
     * dialogPlpHdYgm builds a dialog. Because it is static, the most recently built activity
     * dialog decides the value for every reader.
     */
    private static int count = 30;
    /**
     * The toggle state for dialogHdBjTip; it is reset to false each time that dialog is built.
     */
    private static boolean tip;
    /**
     * Receives the tvLbDqTime view from dialogPlpHdYgm, so the caller can write the gift's
     * remaining time itself instead of having the dialog write it once.
     */
    public interface ViewListener {
        void setView(TextView tvView);
    }

    /**
     * Receives the GiftBean the user picked and confirmed in dialogGift or dialogToolGift.
     */
    public interface GiftListener {
        void setDate(GiftBean giftBean);
    }

    /**
     * Receives the TicketBean selected in dialogTicket when its send button is pressed.
     */
    public interface TicketListener {
        void setDate(TicketBean ticketBean);
    }

    /**
     * Serves as a general string callback despite its name: it carries yyyy-MM-dd dates,
     * "alipay"/"wechat"/"cancel", codes such as "1", "2" and "3", "true"/"false", or text the user
     * typed.
     */
    public interface CalendarListener {
        void setDate(String date);
    }

    /**
     * Returns null without building anything when the activity is null or finishing, so callers
     * must null-check the result before using it.
     */
    public static Dialog dialog(final Activity context, String title, String btnText, String content, OnBtnClickL listener) {

        if (context == null || context.isFinishing()) {
            return null;
        }

        BounceTopEnter bounceTopEnter = new BounceTopEnter();
        SlideBottomExit slideBottomExit = new SlideBottomExit();
        final NormalDialog normalDialog = new NormalDialog(context);
        // show() runs inside the builder chain, before the button listeners are attached on the
        // next statement. Taps are processed on the main thread only after this call returns, so
        // the order cannot lose a click.
        normalDialog.content(content)
                .title(title)
                .titleTextColor(context.getResources().getColor(R.color.dialog_color))
                .showAnim(bounceTopEnter)
                .dismissAnim(slideBottomExit)
                .btnText(btnText)
                .show();
        // The first button only dismisses. The caller's listener is bound to the second button and
        // is not followed by a dismiss, so it must close the dialog itself if that is wanted.
        normalDialog.setOnBtnClickL(
                normalDialog::dismiss,
                listener);

        return normalDialog;
    }
    /**
     * Shows a centered message with one button that runs okListener as given. The listener does
     * not dismiss, but back press or an outside touch still cancels the dialog.
     */
    public static Dialog dialogAiChatOk(Context context, String msg, View.OnClickListener okListener) {

        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_ai_chat_ok);
        Window window = dialog.getWindow();
        // Zeroing the decor view padding keeps the window from being inset by that padding, so the
        // MATCH_PARENT width below really spans the screen. The other full-width factories in this
        // class repeat the same setup.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        // setAttributes pushes the changed width and height onto the window; changing the params
        // object alone would not resize it.
        window.setAttributes(params);

        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tv_qd = dialog.findViewById(R.id.tv_qd);
        tvMsg.setText(msg);
        tv_qd.setOnClickListener(okListener);

        dialog.setCancelable(true);
        // Casts to Activity. When the activity is finishing, the dialog is still built and
        // returned but never shown.
        if (context != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }

        return dialog;

    }
    /**
     * Returns null for a null context. Otherwise it forwards an empty title and an empty button
     * text, so the five-argument form hides the title view and keeps the layout's default button
     * label.
     */
    public static Dialog dialogCommonOneBtn(Context context, String msg, View.OnClickListener onBtnListener){
        if (null == context){
            return null;
        }
        return dialogCommonOneBtn(context, msg, "", "", onBtnListener);
    }
    /**
     * 1.带标题有确认按钮
     * 2.不带标题有确认按钮
     * 3.配置取消按钮有取消按钮
     *
     * @param context    上下文
     * @param msg        显示的内容
     * @param title      顶部标题
     * @param confirmText 确认按钮的内容
     */
    public static Dialog dialogCommonTips(Context context,
                                          String msg,
                                          String title,
                                          String confirmText,
                                          String cancelText,
                                          View.OnClickListener confirmListener) {
        // Forwards a null cancel listener, so in the seven-argument form the left button simply
        // dismisses.
        return dialogCommonTips(context, msg, title, confirmText, cancelText, confirmListener, null);
    }

    /**
     * @param context 上下文
     * @param name 名称
     * @param plotValue 剧情值
     * @param confirmListener 支付按钮
     */
    public static Dialog dialogPlotDialog(Context context,
                                          String name,
                                          String plotValue,
                                          String balance,
                                          View.OnClickListener confirmListener) {
        // Forwards a null cancel listener. The six-argument form's cancel button dismisses on its
        // own in any case.
        return dialogPlotDialog(context, name, plotValue, balance, confirmListener, null);
    }

    @SuppressLint("SetTextI18n")
    public static Dialog dialogPlpHd(Activity context, ActivityBean bean, View.OnClickListener confirmListener) {
        // Passes a null cancel listener, so the tvQx view falls back to dismissing the dialog.
        return dialogPlpHd(context, bean, confirmListener, null);
    }

    @SuppressLint("SetTextI18n")
    public static Dialog dialogPlpHdYgm(Activity context, ActivityBean bean, ViewListener onView) {
        // Passes a null cancel listener, so the ivClose icon falls back to dismissing the dialog.
        return dialogPlpHdYgm(context, bean, onView, null);
    }

    public static Dialog dialogSelectDate(Context context,
                                          CalendarListener listener) {
        // Uses canCancel true: the close icon is visible, and back press or an outside touch
        // dismisses.
        return dialogSelectDate(context, listener, true);
    }

    @SuppressLint("InlinedApi")
    public static Dialog dialogTimeout(Context context) {
        // Both name and listener are null. The layout's own message stays, the title view is made
        // visible, the dialog is cancelable and its button only dismisses.
        return dialogTimeout(context, null, null);
    }

    /**
     * Type 1 selects the fishing strings and any other type the throwing strings. tvGm runs
     * listener (the paid action) and tvMf runs listener2 (the free action), neither of them
     * dismissing. Only the ivQuxiao icon, back press or an outside touch closes the dialog.
     */
    public static Dialog dialogTip(Context context, int tipNum, int coin, int type, int nativeQty,
                                   View.OnClickListener listener, View.OnClickListener listener2) {

        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_jiaoyou_tip);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvGm = dialog.findViewById(R.id.tvGm);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView tvMf = dialog.findViewById(R.id.tvMf);
        ImageView ivQuxiao = dialog.findViewById(R.id.ivQuxiao);
        CheckBox rbTip = dialog.findViewById(R.id.rbTip);
        ivQuxiao.setOnClickListener(v -> dialog.dismiss());
        String city = "";
        // A positive nativeQty appends the same-city sentence to the message, and the same
        // quantity is added to the amount shown below.
        if (nativeQty > 0) {
            city = "，你已开启同城，将额外花费10个贝壳。";
        }
        // The amount formatted into spend_shell is coin + nativeQty. For coin 20 and nativeQty 10,
        // the format receives 30.
        String sCoin = String.format(context.getResources().getString(R.string.spend_shell), coin + nativeQty);
        if (type == 1) {
            tvGm.setText(sCoin + context.getResources().getString(R.string.Keep_fishing));
            // city is joined to the pattern before String.format runs, so tipNum fills the
            // placeholder in fishup_tip. The appended sentence contains no format specifiers and
            // passes through unchanged.
            tvMsg.setText(String.format(context.getResources().getString(R.string.fishup_tip) + city, tipNum));
            tvMf.setText(context.getResources().getString(R.string.free_fishup));
        } else {
            tvGm.setText(sCoin + context.getResources().getString(R.string.Keep_throwing));
            tvMsg.setText(String.format(context.getResources().getString(R.string.throw_tip) + city, tipNum));
            tvMf.setText(context.getResources().getString(R.string.free_throw));
        }

        // A null listener leaves its button with no click handler rather than falling back to
        // dismiss.
        if (listener != null) {
            tvGm.setOnClickListener(listener);
        }
        if (listener2 != null) {
            tvMf.setOnClickListener(listener2);
        }
        // Records a per-user, per-mode preference. Checking the box stores today's date in
        // yyyy-MM-dd form, and unchecking stores an empty string.
        rbTip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The key is "laoBottleTip" for type 1 and "rengBottleTip" otherwise, followed by the
            // stored userid. It is built at click time, so it uses whatever userid is stored at
            // that moment.
            String key = "laoBottleTip" + PreferenceUtil.getString("userid", "");
            if (type != 1) {
                key = "rengBottleTip" + PreferenceUtil.getString("userid", "");
            }
            if (isChecked) {
                PreferenceUtil.commitString(key, Utils.getTime(new Date().getTime(), "yyyy-MM-dd"));
            } else {
                PreferenceUtil.commitString(key, "");
            }
        });
        dialog.setCancelable(true);
        // Shows without an isFinishing check, and nothing in this method casts the context, so any
        // Context works here.
        dialog.show();
        return dialog;
    }

    public static Dialog dialogToolLeftRightTips(Context context, String title, String stValue, String leftContent, String rightContent,
                                                 View.OnClickListener listener, View.OnClickListener listener2) {
        // readTheme false keeps the layout's default backgrounds on both buttons.
        return dialogToolLeftRightTips(context, title, stValue, leftContent, rightContent, false, listener, listener2);
    }

    public static Dialog dialogToolTips(Context context,
                                        String title,
                                        String tvValue,
                                        String mSureBtn,
                                        View.OnClickListener listener) {
        // Passes an empty cancel label, so the cancel button keeps the layout's text. The null
        // cancel listener supplied further down makes that button dismiss.
        return dialogToolTips(context, title, tvValue, mSureBtn, "", listener);
    }

    /**
     * Forwards to the four-argument dialogVipZf, not dialogToolVipZf. It therefore shows
     * dialog_vip_zf_tip, hides only the unavailable rows and applies no default selection.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static Dialog dialogToolVipZf(Context context, OrderInfoBean orderInfoBean, CalendarListener listener) {
        return dialogVipZf(context, orderInfoBean, listener, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public static Dialog dialogVipZf(Context context, OrderInfoBean orderInfoBean, CalendarListener listener) {
        // Passes a null cancel listener, so the close icon only dismisses without reporting
        // "cancel".
        return dialogVipZf(context, orderInfoBean, listener, null);
    }

    /* 自定义的Tips提示框 */
    public static Dialog dialogCommonOneBtn(Context context, String msg, String title, String confirmText, View.OnClickListener listener) {
        // A null context returns null before any view is built.
        if (null == context){
            return null;
        }
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_common_one_btn_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);

        TileButton txtBtn = dialog.findViewById(R.id.tvGm);
        TextView txtMessage = dialog.findViewById(R.id.tv_msg);
        TextView txtTitle = dialog.findViewById(R.id.tvTitle);

        // An empty msg or confirmText keeps the layout's text. The title view is shown only when a
        // title is given and is removed from layout otherwise.
        if (!TextUtils.isEmpty(msg)) {
            txtMessage.setText(msg);
        }
        if (!TextUtils.isEmpty(confirmText)){
            txtBtn.setText(confirmText);//改变按钮内容
        }
        if (!TextUtils.isEmpty(title)) {
            txtTitle.setText(title);
            txtTitle.setVisibility(View.VISIBLE);
        } else {
            txtTitle.setVisibility(View.GONE);
        }
        // With a listener, back press and outside touch are disabled and the button does not
        // dismiss, so that listener is the only way to close the dialog.
        if (listener != null){
            txtBtn.setOnClickListener(listener);
            dialog.setCancelable(false);
        } else {
           // 什么都不传递时点击取消关闭弹窗
            dialog.setCancelable(true);
            txtBtn.setOnClickListener(v -> dialog.dismiss());
        }

        // Shown without an isFinishing check, so the context does not have to be an Activity here.
        dialog.show();
        return dialog;
    }

    /**
     * 自定义的Tips提示框
     *
     * @param context         上下问
     * @param msg             显示的内容
     * @param title           顶部标题
     * @param confirmText     确认按钮文字内容
     * @param cancelText      取消按钮文字内容
     * @param confirmListener 确认点击方法
     * @param cancelListener  取消点击方法
     * @return Dialog
     */
    public static Dialog dialogCommonTips(Context context,
                                          String msg,
                                          String title,
                                          String confirmText,
                                          String cancelText,
                                          View.OnClickListener confirmListener,
                                          View.OnClickListener cancelListener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_common_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);

        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtMessage = dialog.findViewById(R.id.tvMsg);
        TileButton txtRightBtn = dialog.findViewById(R.id.tbQd);
        TileButton txtLeftBtn = dialog.findViewById(R.id.tvQx);

        // The confirm listener is bound exactly as given, so it must dismiss the dialog itself. A
        // null confirmListener leaves the right button doing nothing.
        txtRightBtn.setOnClickListener(confirmListener);

        // An empty title, confirm text or cancel text leaves the corresponding layout default in
        // place.
        if (!TextUtils.isEmpty(title)) {
            txtTitle.setText(title);
        }
        if (!TextUtils.isEmpty(confirmText)){
            txtRightBtn.setText(confirmText);//改变按钮内容
        }
        if (!TextUtils.isEmpty(cancelText)){
            txtLeftBtn.setText(cancelText);
        }
        txtMessage.setText(msg);
        // 什么都不传递时点击取消关闭弹窗
        txtLeftBtn.setOnClickListener(cancelListener != null ? cancelListener : view -> dialog.dismiss());
        // Not cancelable: only the two buttons can end the dialog.
        dialog.setCancelable(false);

        // Returns the dialog unshown when the activity is finishing. The cast requires an
        // Activity.
        if (context != null && !((Activity) (context)).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    public static Dialog dialogPlotDialog(Context context,
                                          String name,
                                          String plotValue,
                                          String balance,
                                          View.OnClickListener listener,
                                          View.OnClickListener cancelListener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_plot_pay);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvName = dialog.findViewById(R.id.tvName);
        TextView tvPlotValue = dialog.findViewById(R.id.tvPlotValue);
        TextView tvValue = dialog.findViewById(R.id.tvValue);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TileButton tvQx = dialog.findViewById(R.id.tvQx);
        btnSubmit.setOnClickListener(listener);
        tvName.setText(name);
        tvPlotValue.setText(plotValue);
        // The balance string is shown after a fixed prefix exactly as passed, with no number
        // formatting.
        tvValue.setText("当前余额：" + balance);
        // The cancel button always dismisses. The listener argument drives only the submit button.
        tvQx.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    @SuppressLint("SetTextI18n")
    public static Dialog dialogPlpHd(Activity context, ActivityBean bean,
                                     View.OnClickListener listener,
                                     View.OnClickListener cancelListener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_bottle_activity);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvActivityTime = dialog.findViewById(R.id.tvActivityTime);
        TextView tvActivityName = dialog.findViewById(R.id.tvActivityName);
        TextView tvYj = dialog.findViewById(R.id.tvYj);
        TextView tvXj = dialog.findViewById(R.id.tvXj);
        TextView tvLao = dialog.findViewById(R.id.tvLao);
        TextView tvReng = dialog.findViewById(R.id.tvReng);
        TextView tvTc = dialog.findViewById(R.id.tvTc);
        ConstraintLayout layoutLbqy = dialog.findViewById(R.id.layoutLbqy);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TextView tvQx = dialog.findViewById(R.id.tvQx);
        ImageView ivLbqy = dialog.findViewById(R.id.ivLbqy);
        // A custom cancelListener fully replaces the dismiss fallback, so it must dismiss the
        // dialog itself if needed.
        tvQx.setOnClickListener(cancelListener != null ? cancelListener : view -> dialog.dismiss());
        // With no package items, the promo image from bean.getImg() is shown instead of the
        // benefit block.
        if (bean.getPackageBody() == null || bean.getPackageBody().isEmpty()) {
            ImageLoaderUtil.getInstance().displayFromNet(context, bean.getImg(), ivLbqy);
            ivLbqy.setVisibility(View.VISIBLE);
            layoutLbqy.setVisibility(View.GONE);
        } else {
            ivLbqy.setVisibility(View.GONE);
            layoutLbqy.setVisibility(View.VISIBLE);
            // Each item fills one row according to its type: 8 goes to tvLao, 7 to tvReng and 81
            // to tvTc. Other types are skipped, rows without a matching item keep the layout text,
            // and a repeated type overwrites the earlier value.
            for (ActivityBean.PackageBodyBean itemBean : bean.getPackageBody()) {
                if (itemBean.getItemType() == 8) {
                    tvLao.setText(itemBean.getNum() + "次/日");
                } else if (itemBean.getItemType() == 7) {
                    tvReng.setText(itemBean.getNum() + "次/日");
                } else if (itemBean.getItemType() == 81) {
                    tvTc.setText(itemBean.getNum() + "次/日");
                }
            }
        }
        // An origin price of zero or less hides the old price. Otherwise STRIKE_THRU_TEXT_FLAG is
        // OR-ed into the existing paint flags, so any flags already set are kept.
        if (bean.getOriginPrice() <= 0) {
            tvYj.setVisibility(View.GONE);
        } else {
            tvYj.setText("原价：" + bean.getOriginPrice());
            tvYj.setPaintFlags(tvYj.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvYj.setVisibility(View.VISIBLE);
        }
        tvXj.setText(bean.getPrice() + "元");
        // Overwrites the shared static count with this activity's duration.
        count = bean.getDuration();
        tvActivityName.setText(bean.getTitle());
        // The countdown line appears only when the bean asks for it. Its text is computed once
        // here and is not refreshed while the dialog stays open.
        if (bean.isShowDuration()) {
            tvActivityTime.setText("活动倒计时：" + Utils.getDayHours(bean.getDuration()));
            tvActivityTime.setVisibility(View.VISIBLE);
        } else {
            tvActivityTime.setVisibility(View.GONE);
        }
        btnSubmit.setOnClickListener(listener);
        // Not cancelable: the dialog ends only through the close view or whatever the submit
        // listener does.
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    public static Dialog dialogPlpHdYgm(Activity context, ActivityBean bean, ViewListener onView,
                                        View.OnClickListener cancelListener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_bottle_activity_yjh);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvActivityTime = dialog.findViewById(R.id.tvActivityTime);
        TextView tvActivityName = dialog.findViewById(R.id.tvActivityName);
        RelativeLayout rlXj = dialog.findViewById(R.id.rlXj);
        TextView tvLbDqTime = dialog.findViewById(R.id.tvLbDqTime);
        TextView tvLao = dialog.findViewById(R.id.tvLao);
        TextView tvReng = dialog.findViewById(R.id.tvReng);
        TextView tvTc = dialog.findViewById(R.id.tvTc);
        ConstraintLayout layoutLbqy = dialog.findViewById(R.id.layoutLbqy);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        ImageView ivLbqy = dialog.findViewById(R.id.ivLbqy);
        // As in dialogPlpHd, a custom cancelListener replaces the dismiss fallback completely.
        ivClose.setOnClickListener(cancelListener != null ? cancelListener : view -> dialog.dismiss());
        if (bean.getPackageBody() == null || bean.getPackageBody().isEmpty()) {
            ImageLoaderUtil.getInstance().displayFromNet(context, bean.getImg(), ivLbqy);
            ivLbqy.setVisibility(View.VISIBLE);
            layoutLbqy.setVisibility(View.GONE);
        } else {
            ivLbqy.setVisibility(View.GONE);
            layoutLbqy.setVisibility(View.VISIBLE);
            for (ActivityBean.PackageBodyBean itemBean : bean.getPackageBody()) {
                if (itemBean.getItemType() == 8) {
                    tvLao.setText(itemBean.getNum() + "次/日");
                } else if (itemBean.getItemType() == 7) {
                    tvReng.setText(itemBean.getNum() + "次/日");
                } else if (itemBean.getItemType() == 81) {
                    tvTc.setText(itemBean.getNum() + "次/日");
                }
            }
        }
        count = bean.getDuration();
        tvActivityName.setText(bean.getTitle());
        // Remaining seconds are computed as giftEndTime times 1000 minus the current time in
        // milliseconds, divided back by 1000. The 1000L literal keeps the multiplication in long
        // arithmetic. An end time 7200 s ahead passes 7200 to getDayHours, and an end time already
        // passed gives a negative value.
        tvActivityTime.setText("礼包剩余时间：" + Utils.getDayHours((bean.getGiftEndTime() * 1000L - System.currentTimeMillis()) / 1000L));
        // With onView, the caller receives tvLbDqTime and fills it itself. Without it, the same
        // remaining time is written once and not updated.
        if (onView != null) {
            onView.setView(tvLbDqTime);
        } else {
            tvLbDqTime.setText(Utils.getDayHours((bean.getGiftEndTime() * 1000L - System.currentTimeMillis()) / 1000L));
        }
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    public static Dialog dialogSelectDate(Context context,
                                          CalendarListener listener,
                                          boolean canCancel) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme_100);
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_date);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Bottom gravity with full width makes the picker sit at the screen's lower edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);

        LinearLayout linearWheel = dialog.findViewById(R.id.linear_wheel);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        ImageView btnCancel = dialog.findViewById(R.id.btnCancel);

        // The bounds come from today's date. The latest selectable day is the same month and day
        // 18 years back, the earliest is 100 years back, and the wheel opens on the latest. The
        // date is split at the slashes so only the year part is shifted, while the month and day
        // strings are reused verbatim.
        String time = Utils.getTime(new Date().getTime(), "yyyy/MM/dd");
        String[] list = time.split("/");
        int year = Integer.parseInt(list[0]) - 18;
        int minYear = Integer.parseInt(list[0]) - 100;
        long hightTimes = DateTimeUtil.getStringToDate(year + "/" + list[1] + "/" + list[2], "yyyy/MM/dd");
        long lowTimes = DateTimeUtil.getStringToDate(minYear + "/" + list[1] + "/" + list[2], "yyyy/MM/dd");
        PickerConfig mPickerConfig = new PickerConfig();
        mPickerConfig.mYear = "年";
        mPickerConfig.mMonth = "月";
        mPickerConfig.mDay = "日";
        // With cyclic false, the wheels stop at the min and max instead of wrapping around.
        mPickerConfig.cyclic = false;
        mPickerConfig.mMinCalendar = new WheelCalendar(lowTimes);
        mPickerConfig.mMaxCalendar = new WheelCalendar(hightTimes);
        mPickerConfig.mCurrentCalendar = new WheelCalendar(hightTimes);

        mPickerConfig.mThemeColor = context.getResources().getColor(R.color.black28);
        mPickerConfig.mType = Type.YEAR_MONTH_DAY;
        mPickerConfig.mWheelTVNormalColor = context.getResources().getColor(R.color.black99);
        mPickerConfig.mWheelTVSelectorColor = context.getResources().getColor(R.color.white);
        mPickerConfig.mWheelTVSize = 17;

        // TimeWheel builds its year, month and day wheels inside linearWheel from mPickerConfig.
        TimeWheel timeWheel = new TimeWheel(linearWheel, mPickerConfig);

        // canCancel controls both the close icon's visibility and, further down, whether back
        // press or an outside touch can cancel.
        if (!canCancel) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
        }
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        // Submit dismisses first and then reports the picked date in yyyy-MM-dd form.
        btnSubmit.setOnClickListener(view -> {
            dialog.dismiss();
            int currentYear = timeWheel.getCurrentYear();
            int currentMonth = timeWheel.getCurrentMonth();
            int currentDay = timeWheel.getCurrentDay();
            String cYear = currentYear + "";
            String cMonth;
            String cDay;

            // Values below 10 get a leading zero, so month 3 and day 7 become "03" and "07";
            // values of 10 or more are used as is.
            if (currentMonth < 10) {
                cMonth = "0" + currentMonth;
            } else {
                cMonth = currentMonth + "";
            }

            if (currentDay < 10) {
                cDay = "0" + currentDay;
            } else {
                cDay = currentDay + "";
            }
            listener.setDate(cYear + "-" + cMonth + "-" + cDay);

        });
        dialog.setCancelable(canCancel);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogTimeout(Context context, String name, View.OnClickListener listener) {
        // A null context returns null before any view is built.
        if (context == null) return null;
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_remind2);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvGm = dialog.findViewById(R.id.tvGm);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);

        // An empty name keeps the layout's message text.
        if (!TextUtils.isEmpty(name)) {
            tvMsg.setText(name);
        }
        // With a listener, the dialog is not cancelable and the title keeps its layout visibility.
        // Without one, the title is forced visible, back press or an outside touch cancels, and
        // the button dismisses.
        if (listener != null) {
            tvGm.setOnClickListener(listener);
            dialog.setCancelable(false);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            dialog.setCancelable(true);
            tvGm.setOnClickListener(v -> dialog.dismiss());
        }

        dialog.show();
        return dialog;
    }

    public static Dialog dialogToolLeftRightTips(Context context, String title, String stValue, String leftContent, String rightContent, boolean readTheme,
                                                 View.OnClickListener listener, View.OnClickListener listener2) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_tool_left_right_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvValue = dialog.findViewById(R.id.tvValue);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TileButton tvQx = dialog.findViewById(R.id.tvQx);
        // Both buttons run the caller's listeners and neither dismisses, although back press and
        // an outside touch still can.
        btnSubmit.setOnClickListener(listener);
        tvTitle.setText(title);
        tvValue.setText(stValue);
        btnSubmit.setText(rightContent);
        tvQx.setText(leftContent);
        tvQx.setOnClickListener(listener2);
        // readTheme swaps the button backgrounds: submit gets btn_lv_hui and the left button gets
        // btn_lv_radius.
        if (readTheme) {
            btnSubmit.setBackgroundResource(R.drawable.btn_lv_hui);
            tvQx.setBackgroundResource(R.drawable.btn_lv_radius);
        }
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogToolTips(Context context,
                                        String title,
                                        String tvValue,
                                        String mSureBtn,
                                        String cancel,
                                        View.OnClickListener listener) {
        return dialogToolTips(context, title, tvValue, mSureBtn, cancel, listener, null);
    }

    public static Dialog dialogToolVipZf(Context context,
                                         OrderInfoBean orderInfoBean,
                                         CalendarListener listener,
                                         CalendarListener cancelListener) {

        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_tool_vip_zf_tip);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        RelativeLayout rlZfbRecharge = dialog.findViewById(R.id.rlZfbRecharge);
        RelativeLayout rlWxRecharge = dialog.findViewById(R.id.rlWxRecharge);
        ImageView ivSelect = dialog.findViewById(R.id.ivSelect);
        ImageView ivNoSelect = dialog.findViewById(R.id.ivNoSelect);
        ImageView ivWxNoSelect = dialog.findViewById(R.id.ivWxNoSelect);
        ImageView ivWxSelect = dialog.findViewById(R.id.ivWxSelect);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        // The method is read from ivSelect's visibility at click time: visible reports "alipay"
        // and anything else reports "wechat". Submit does not dismiss the dialog.
        btnSubmit.setOnClickListener(view -> {
            if (ivSelect.getVisibility() == View.VISIBLE) {
                listener.setDate("alipay");
            } else {
                listener.setDate("wechat");
            }
        });
        // A null orderInfoBean leaves both methods available. When Alipay is unavailable, its row
        // and both of its icons are hidden, so ivSelect is GONE and submit reports "wechat".
        if (orderInfoBean != null && !orderInfoBean.isAlipay()) {
            rlZfbRecharge.setVisibility(View.GONE);
            ivSelect.setVisibility(View.GONE);
            ivNoSelect.setVisibility(View.GONE);
        }
        // When WeChat is available, or the bean is null, WeChat starts selected. If both methods
        // are unavailable, every icon is hidden and submit still reports "wechat".
        if (orderInfoBean != null && !orderInfoBean.isWechat()) {
            rlWxRecharge.setVisibility(View.GONE);
            ivWxNoSelect.setVisibility(View.GONE);
            ivWxSelect.setVisibility(View.GONE);
            // only Alipay left: select it by default
            if (rlZfbRecharge.getVisibility() == View.VISIBLE) {
                ivSelect.setVisibility(View.VISIBLE);
                ivNoSelect.setVisibility(View.GONE);
            }
        } else {
            ivWxNoSelect.setVisibility(View.GONE);
            ivWxSelect.setVisibility(View.VISIBLE);
        }

        // Tapping a row toggles the four icons as a radio pair. ivSelect's visibility is the only
        // state that submit reads.
        rlZfbRecharge.setOnClickListener(view -> {
            ivSelect.setVisibility(View.VISIBLE);
            ivWxNoSelect.setVisibility(View.VISIBLE);
            ivNoSelect.setVisibility(View.GONE);
            ivWxSelect.setVisibility(View.GONE);
        });
        rlWxRecharge.setOnClickListener(view -> {
            ivSelect.setVisibility(View.GONE);
            ivNoSelect.setVisibility(View.VISIBLE);
            ivWxNoSelect.setVisibility(View.GONE);
            ivWxSelect.setVisibility(View.VISIBLE);
        });
        // Close dismisses first and then reports "cancel" through the optional second listener.
        ivClose.setOnClickListener(view -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.setDate("cancel");
            }
        });
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogVipZf(Context context,
                                     OrderInfoBean orderInfoBean,
                                     CalendarListener listener,
                                     CalendarListener cancelListener) {

        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_vip_zf_tip);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        RelativeLayout rlZfbRecharge = dialog.findViewById(R.id.rlZfbRecharge);
        RelativeLayout rlWxRecharge = dialog.findViewById(R.id.rlWxRecharge);
        ImageView ivSelect = dialog.findViewById(R.id.ivSelect);
        ImageView ivNoSelect = dialog.findViewById(R.id.ivNoSelect);
        ImageView ivWxNoSelect = dialog.findViewById(R.id.ivWxNoSelect);
        ImageView ivWxSelect = dialog.findViewById(R.id.ivWxSelect);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        // As in dialogToolVipZf, the reported method depends only on ivSelect's visibility, and
        // submit does not dismiss.
        btnSubmit.setOnClickListener(view -> {
            if (ivSelect.getVisibility() == View.VISIBLE) {
                listener.setDate("alipay");
            } else {
                listener.setDate("wechat");
            }
        });
        // Only the rows are hidden here; the icons keep the visibility the layout gives them.
        // getVisibility reads an icon's own flag, not its parent's, so until a row is tapped the
        // reported method follows those layout defaults.
        if (orderInfoBean != null && !orderInfoBean.isAlipay()) {
            rlZfbRecharge.setVisibility(View.GONE);
        }
        if (orderInfoBean != null && !orderInfoBean.isWechat()) {
            rlWxRecharge.setVisibility(View.GONE);
        }

        rlZfbRecharge.setOnClickListener(view -> {
            ivSelect.setVisibility(View.VISIBLE);
            ivWxNoSelect.setVisibility(View.VISIBLE);
            ivNoSelect.setVisibility(View.GONE);
            ivWxSelect.setVisibility(View.GONE);
        });
        rlWxRecharge.setOnClickListener(view -> {
            ivSelect.setVisibility(View.GONE);
            ivNoSelect.setVisibility(View.VISIBLE);
            ivWxNoSelect.setVisibility(View.GONE);
            ivWxSelect.setVisibility(View.VISIBLE);
        });
        // Close dismisses and then reports "cancel" if a second listener is present.
        ivClose.setOnClickListener(view -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.setDate("cancel");
            }
        });
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    public static Dialog dialogToolTips(Context context,
                                        String title,
                                        String tvValue,
                                        String mSureBtn,
                                        String cancel,
                                        View.OnClickListener listener,
                                        View.OnClickListener cancelListener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_tool_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvMsg = dialog.findViewById(R.id.tvValue);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TileButton tvQx = dialog.findViewById(R.id.tvQx);
        btnSubmit.setOnClickListener(listener);
        tvTitle.setText(title);
        tvMsg.setText(tvValue);
        btnSubmit.setText(mSureBtn);
        // An empty cancel label keeps the layout text, and a null cancelListener makes that button
        // dismiss.
        if (!TextUtils.isEmpty(cancel)) tvQx.setText(cancel);
        tvQx.setOnClickListener(cancelListener != null ? cancelListener : view -> dialog.dismiss());
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialog(Context context, String name, boolean isJs,
                                View.OnClickListener listener, View.OnClickListener listener2) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_remind);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvGm = dialog.findViewById(R.id.tvGm);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvJx = dialog.findViewById(R.id.tvJx);
        TextView tvJs = dialog.findViewById(R.id.tvJs);
        tvMsg.setText(name);
        // isJs decides whether tvJx is shown, and tvJx is the only control that dismisses. tvGm
        // and tvJs run listener and listener2 without dismissing, and back press is disabled, so
        // with isJs false the caller's listeners must close the dialog.
        if (isJs) {
            tvJx.setVisibility(View.VISIBLE);
        } else {
            tvJx.setVisibility(View.GONE);
        }
        dialog.setCancelable(false);
        tvJx.setOnClickListener(view -> dialog.dismiss());
        tvGm.setOnClickListener(listener);
        tvJs.setOnClickListener(listener2);
        // Shown without an isFinishing check.
        dialog.show();
        return dialog;
    }

    public static Dialog dialogAiChatOk(Context context, String title, String name) {

        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_ai_chat_desc);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);

        // Only the close icon dismisses; back press and an outside touch also cancel.
        ivClose.setOnClickListener(view -> dialog.dismiss());

        tvMsg.setText(name);
        tvTitle.setText(title);

        dialog.setCancelable(true);
        if (context != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }

        return dialog;

    }

    public static Dialog dialogTimeout(Context context, String title, String name, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_remind2);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvGm = dialog.findViewById(R.id.tvGm);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        // The title argument here labels the tvGm button, not tvTitle. tvTitle only has its
        // visibility changed below.
        tvGm.setText(title);
        if (!TextUtils.isEmpty(name)) {
            tvMsg.setText(name);
        }
        // Same rule as the three-argument dialogTimeout: a listener makes the dialog
        // non-cancelable and bound to that listener, while no listener shows the title and makes
        // the button dismiss.
        if (listener != null) {
            tvGm.setOnClickListener(listener);
            dialog.setCancelable(false);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            dialog.setCancelable(true);
            tvGm.setOnClickListener(v -> dialog.dismiss());
        }

        dialog.show();
        return dialog;

    }

    public static Dialog dialogVipZf(Context context,
                                     CalendarListener listener,
                                     View.OnClickListener cancelListener) {

        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_vip_zf_tip);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        RelativeLayout rlZfbRecharge = dialog.findViewById(R.id.rlZfbRecharge);
        RelativeLayout rlWxRecharge = dialog.findViewById(R.id.rlWxRecharge);
        ImageView ivSelect = dialog.findViewById(R.id.ivSelect);
        ImageView ivNoSelect = dialog.findViewById(R.id.ivNoSelect);
        ImageView ivWxNoSelect = dialog.findViewById(R.id.ivWxNoSelect);
        ImageView ivWxSelect = dialog.findViewById(R.id.ivWxSelect);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        // With no order bean, both rows and the icons keep their layout state. Submit reports
        // "alipay" when ivSelect is visible and "wechat" otherwise, without dismissing.
        btnSubmit.setOnClickListener(view -> {
            if (ivSelect.getVisibility() == View.VISIBLE) {
                listener.setDate("alipay");
            } else {
                listener.setDate("wechat");
            }
        });

        rlZfbRecharge.setOnClickListener(view -> {
            ivSelect.setVisibility(View.VISIBLE);
            ivWxNoSelect.setVisibility(View.VISIBLE);
            ivNoSelect.setVisibility(View.GONE);
            ivWxSelect.setVisibility(View.GONE);
        });
        rlWxRecharge.setOnClickListener(view -> {
            ivSelect.setVisibility(View.GONE);
            ivNoSelect.setVisibility(View.VISIBLE);
            ivWxNoSelect.setVisibility(View.GONE);
            ivWxSelect.setVisibility(View.VISIBLE);
        });
        // The close icon runs cancelListener directly, with no dismiss. Because the dialog is also
        // not cancelable, the caller's listeners are the only way to close it.
        ivClose.setOnClickListener(cancelListener);
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    public static Dialog dialog(Context context, String name, View.OnClickListener listener) {

        // isCanCancel false: only the caller's listener can end the dialog.
        return dialog(context, name, listener, false);

    }

    public static Dialog dialog(Context context, String name, View.OnClickListener listener, boolean isCanCancel) {

        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_remind);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvGm = dialog.findViewById(R.id.tvGm);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvJx = dialog.findViewById(R.id.tvJx);
        TextView tvJs = dialog.findViewById(R.id.tvJs);
        tvMsg.setText(name);
        // Both secondary buttons are hidden, so tvGm running listener is the only visible control.
        // When isCanCancel is false, that listener must dismiss.
        tvJx.setVisibility(View.GONE);
        tvJs.setVisibility(View.GONE);
        dialog.setCancelable(isCanCancel);
        tvJx.setOnClickListener(view -> dialog.dismiss());
        tvGm.setOnClickListener(listener);
        dialog.show();
        return dialog;

    }

    /**
     * Shows a two-button Flyco NormalDialog right away, with cancel and confirm labels taken from
     * resources. No button listener is attached here, so callers add one with setOnBtnClickL on
     * the returned dialog.
     */
    public static NormalDialog dialogTip(Context context, String txt) {
        NormalDialog normalDialog = new NormalDialog(context);
        // btnTextColor is called twice. The two-argument call gives the left and right buttons
        // separate colors.
        normalDialog.isTitleShow(true)
                .btnNum(2)
                .cornerRadius(10)
                .contentTextColor(context.getResources().getColor(R.color.colorDarkGrey))
                .btnTextColor(context.getResources().getColor(R.color.colorDarkGrey))
                .btnTextColor(context.getResources().getColor(R.color.black99), context.getResources().getColor(R.color.dialog_color))
                .titleLineColor(context.getResources().getColor(R.color.divider_line))
                .content(txt)
                .contentGravity(Gravity.CENTER)
                .btnTextSize(15.5f)
                .widthScale(0.85f)
                .titleTextSize(20f)
                .titleTextColor(context.getResources().getColor(R.color.colorDarkGrey))
                .title(context.getResources().getString(R.string.notifyTitle))
                .dividerColor(context.getResources().getColor(R.color.white))
                .btnText(context.getResources().getString(R.string.quxiao), context.getResources().getString(R.string.queding))
                .show();
        return normalDialog;
    }

    @SuppressLint("SetTextI18n")
    public static Dialog dialogAiChat(Context context, String title, View.OnClickListener listener,
                                      View.OnClickListener cancelListener) {

        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_ai_chat_cz);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvBalance = dialog.findViewById(R.id.tvBalance);
        TextView tvQd = dialog.findViewById(R.id.tvQd);
        TextView tvQx = dialog.findViewById(R.id.tvQx);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        // title carries the required amount, not a heading, and is inserted into the message.
        tv_msg.setText("贝壳不足，继续聊天需要" + title + "贝壳");

        // The balance is the current value of the app-wide view model's LiveData. Before any value
        // is posted it is null and 0 is shown. The value is read once and does not follow later
        // changes.
        BalanceBean balanceBean = MyBaseAppKt.getAppViewModel().getBalance().getValue();
        tvBalance.setText(String.valueOf(balanceBean != null ? balanceBean.getAmount() : 0));
        tvQd.setOnClickListener(listener);

        // A custom cancelListener replaces the dismiss fallback for tvQx.
        tvQx.setOnClickListener(cancelListener != null ? cancelListener : view -> dialog.dismiss());
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogAiChatCall(Context context, String name, View.OnClickListener listener) {

        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_ai_chat_voice);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT height with bottom gravity makes a full-screen overlay, which enters with
        // BottomDialogAnimation.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation);
        dialogWindow.setAttributes(lp);
        TextView tvDesc = dialog.findViewById(R.id.tvDesc);
        Button btnQx = dialog.findViewById(R.id.btnQx);
        LinearLayout llCallVoice = dialog.findViewById(R.id.llCallVoice);

        tvDesc.setText(name);
        btnQx.setOnClickListener(view -> dialog.dismiss());
        // The whole voice-call row is the click target, and tapping it does not dismiss.
        llCallVoice.setOnClickListener(listener);
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogAiChatFl(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_ai_chat_welfare);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);

        TextView tv_qd = dialog.findViewById(R.id.tv_qd);
        tv_qd.setOnClickListener(listener);

        // Not cancelable and with no close control, so listener must dismiss the dialog.
        dialog.setCancelable(false);

        if (context != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }

        return dialog;
    }

    public static Dialog dialogAiChatYs(Context context, View.OnClickListener listener,
                                        View.OnClickListener cancelListener) {

        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_ai_chat_xy);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvQx = dialog.findViewById(R.id.tv_qx);
        TextView tvQd = dialog.findViewById(R.id.tv_qd);

        SpannableString ss = new SpannableString("使用AI聊天表示您同意我们的《AI功能服务协议》");
        // Offsets 14 to 24 cover the bracketed agreement title. Counting from 0, the opening
        // bracket is at index 14 and the closing one at index 23, the last character, so the end
        // of 24 equals the string length.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A tap opens InstructionsActivity with the agreement url and title passed in a
                // Bundle.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://agreements.example/agreements/ai_service.html");
                bundle.putString("title", "AI功能服务协议");
                IntentUtil.gotoActivity(context, InstructionsActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding updateDrawState without calling super sets only the color, so the
                // link is drawn without the default underline.
                ds.setColor(context.getResources().getColor(R.color.lan43));
            }
        }, 14, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps on the TextView to the ClickableSpan. Without it, the
        // span is drawn but does not react to taps.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        tvMsg.setText(ss);

        // Both buttons are caller-driven and the dialog is not cancelable, so either listener must
        // close it.
        tvQx.setOnClickListener(cancelListener);
        tvQd.setOnClickListener(listener);
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogBjTips(Context context, String name, String title, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);

        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtMessage = dialog.findViewById(R.id.tvMsg);
        Button txtLeftBtn = dialog.findViewById(R.id.btn_neg);
        Button txtRightBtn = dialog.findViewById(R.id.btn_pos);
        txtRightBtn.setOnClickListener(listener);
        // An empty or null title clears the title text rather than hiding the view.
        if (TextUtils.isEmpty(title)) {
            txtTitle.setText("");
        } else {
            txtTitle.setText(title);
        }
        txtMessage.setText(name);
        // The left button dismisses; the right button runs listener without dismissing.
        txtLeftBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.setCancelable(true);
        if (context != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;

    }

    public static Dialog dialogBuy(Context context, String name, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_remind);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvGm = dialog.findViewById(R.id.tvGm);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvJx = dialog.findViewById(R.id.tvJx);
        TextView tvJs = dialog.findViewById(R.id.tvJs);
        tvMsg.setText(name);
        tvJx.setVisibility(View.GONE);
        // Reuses dialog_remind: tvJs is relabelled with the cancel string and dismisses, tvJx is
        // hidden, and tvGm runs listener.
        tvJs.setText(context.getResources().getString(R.string.cancel));
        dialog.setCancelable(true);
        tvJs.setOnClickListener(view -> dialog.dismiss());
        tvGm.setOnClickListener(listener);
        // Shown without an isFinishing check.
        dialog.show();
        return dialog;

    }

    @SuppressLint("SetTextI18n")
    public static Dialog dialogCall(Context context, ChargesBean bean,
                                    CalendarListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_tool_call_tip);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        TextView tvVoice = dialog.findViewById(R.id.tvVoice);
        TextView tvVideo = dialog.findViewById(R.id.tvVideo);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        // Per-minute prices come from bean. Voice reports "1" and video reports "2" through the
        // string callback, and neither dismisses.
        tvVoice.setText("语音通话(" + bean.getVoice() + "贝壳/分钟)");
        tvVideo.setText("视频通话(" + bean.getVideo() + "贝壳/分钟)");
        tvVoice.setOnClickListener(view -> listener.setDate("1"));
        tvVideo.setOnClickListener(view -> listener.setDate("2"));
        tvCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogChatTips(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_chat_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        ImageView tvQx = dialog.findViewById(R.id.tvQx);
        TileButton tbSubmit = dialog.findViewById(R.id.tbSubmit);
        TileButton tbFq = dialog.findViewById(R.id.tbFq);

        // Submit runs listener, while tbFq and the tvQx icon both dismiss. Back press and outside
        // touch are disabled.
        tbSubmit.setOnClickListener(listener);
        tbFq.setOnClickListener(view -> dialog.dismiss());

        tvQx.setOnClickListener(view -> dialog.dismiss());

        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogChatZq(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_chat_zq);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        // Single-button dialog: the button runs listener without dismissing, but back press or an
        // outside touch cancels.
        btnSubmit.setOnClickListener(listener);
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    @SuppressLint("SetTextI18n")
    public static Dialog dialogFreeTicket(Context context, String data, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_free_ticket);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TileButton tbZs = dialog.findViewById(R.id.tbZs);
        TextView tvBb = dialog.findViewById(R.id.tvBb);
        TextView tvNumber = dialog.findViewById(R.id.tvNumber);
        // data is split at its first full-width period, so "A。B" puts "A" into tvBb and "B" into
        // tvNumber. Without that separator, all of data goes to tvNumber and tvBb keeps its layout
        // text. A trailing separator leaves tvNumber empty, and data must not be null.
        int i = data.indexOf("。");
        if (i == -1 || i >= data.length()) {
            tvNumber.setText(data);
        } else {
            tvBb.setText(data.substring(0, i));
            tvNumber.setText(data.substring(i + 1));
        }
        tbZs.setOnClickListener(listener);
        // Not cancelable: tbZs running listener is the only control wired here.
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogGift(Context context, int type, final ArrayList<GiftBean> list, GiftListener listener, View.OnClickListener rechargeListener) {
        final Dialog dialog = new Dialog((context), R.style.DialogTheme);
        // Type 1 uses dialog_gift and any other type uses dialog_tool_gift. The item layout
        // switches only for type 2, so type 3 pairs the tool dialog with item_gift.
        if (type == 1) {
            dialog.setContentView(R.layout.dialog_gift);
        } else {
            dialog.setContentView(R.layout.dialog_tool_gift);
        }
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        final MyGridView myGridView2 = dialog.findViewById(R.id.myGridView2);
        final LinearLayout emptyView = dialog.findViewById(R.id.empty_view);
        final TextView tvTipMsg = dialog.findViewById(R.id.tvTipMsg);
        final TextView tvShellNumber = dialog.findViewById(R.id.tvShellNumber);
        final TileButton tvRecharge = dialog.findViewById(R.id.tvRecharge);
        final TileButton tbZs = dialog.findViewById(R.id.tbZs);
        final ImageView ivClose = dialog.findViewById(R.id.ivClose);

        tvTipMsg.setText("暂无礼物");

        // A null or empty list shows the empty view.
        if (list == null || list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // The balance is read once here and captured as finalShellQty, so a recharge made while
        // the dialog is open does not change which gifts count as affordable.
        BalanceBean balanceBean = MyBaseAppKt.getAppViewModel().getBalance().getValue();
        int shellQty = 0;
        if (balanceBean != null) {
            shellQty = balanceBean.getAmount();
        }
        tvShellNumber.setText(shellQty + "");

        int layout = R.layout.item_gift;
        if (type == 2) {
            layout = R.layout.item_tool_gift;
        }
        GiftAdapter adapter = new GiftAdapter(context, list, layout);
        adapter.setType(type);
        myGridView2.setAdapter(adapter);
        myGridView2.setSelector(new ColorDrawable(Color.TRANSPARENT));
        final int finalShellQty = shellQty;
        // Tapping a gift the captured balance cannot cover shows a toast and leaves the selection
        // unchanged. Otherwise the tapped position becomes the selection and the grid redraws.
        myGridView2.setOnItemClickListener((parent, view, position, id) -> {
            if (myGridView2.getVisibility() == View.VISIBLE && finalShellQty < list.get(position).getShell_qty()) {
                ToastUtil.toastLongMessage("您当前余额不足，请先去充值", (Activity) context);
            } else {
                adapter.setSelectItem(position);
                adapter.notifyDataSetHasChanged();
            }
        });

        // Sending needs a selection other than -1. The chosen GiftBean goes to listener and the
        // dialog stays open.
        tbZs.setOnClickListener(view -> {
            if (myGridView2.getVisibility() == View.VISIBLE && adapter.getSelectItem() != -1) {
                listener.setDate(list.get(adapter.getSelectItem()));
            } else {
                ToastUtil.toastLongMessage("请选择要赠送的礼物", (Activity) context);
            }
        });
        // The recharge button runs the caller's listener and does not dismiss.
        tvRecharge.setOnClickListener(rechargeListener);

        ivClose.setOnClickListener(view -> dialog.dismiss());

        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    public static Dialog dialogHdBjTip(Context context, int time, int coin, CalendarListener calendarListener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_hd_bj_tip);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        Button btnQd = dialog.findViewById(R.id.btnQd);
        TextView tvPrice = dialog.findViewById(R.id.tvPrice);
        TextView tv_msg = dialog.findViewById(R.id.tvMsg);
        TextView rbTip = dialog.findViewById(R.id.rbTip);
        Button btnQx = dialog.findViewById(R.id.btnQx);

        btnQx.setOnClickListener(view -> dialog.dismiss());

        // Shows the spend amount and the vibration duration in seconds.
        tvPrice.setText("花费：" + coin);
        tv_msg.setText("最强震动持续" + time + "s");
        tip = false;
        rbTip.setOnClickListener(view -> {
            // tip is static, so it is reset above to match the unchecked icon of a new dialog.
            tip = !tip;
            if (tip) {
                Drawable drawable = Utils.getDrawable(context, R.mipmap.icon_zfx_xz_h);
                rbTip.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = Utils.getDrawable(context, R.mipmap.icon_zfx_xz_n);
                rbTip.setCompoundDrawables(drawable, null, null, null);
            }
        });
        // Confirm reports the static tip as "true" or "false" and does not dismiss. Without a
        // calendarListener, the confirm button has no handler.
        if (calendarListener != null) {
            btnQd.setOnClickListener(view -> calendarListener.setDate(String.valueOf(tip)));
        }
        dialog.setCancelable(true);
        // Shown without an isFinishing check.
        dialog.show();
        return dialog;
    }

    public static Dialog dialogHdCall(Context context, CalendarListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_tool_call_tip);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        TextView tvVoice = dialog.findViewById(R.id.tvVoice);
        TextView tvVideo = dialog.findViewById(R.id.tvVideo);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);

        // Uses the same "1" voice and "2" video codes as dialogCall, without showing prices. Only
        // tvCancel dismisses.
        tvVoice.setOnClickListener(view -> listener.setDate("1"));
        tvVideo.setOnClickListener(view -> listener.setDate("2"));
        tvCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogHdMore(Context context, CalendarListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_hd_more);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Anchored to the top of the screen.
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setAttributes(lp);
        TextView tvClassic = dialog.findViewById(R.id.tvClassic);
        TextView tvOneStroke = dialog.findViewById(R.id.tvOneStroke);
        TextView tvShake = dialog.findViewById(R.id.tvShake);

        // Each choice dismisses first and then reports "1", "2" or "3" in that order of the three
        // rows.
        tvClassic.setOnClickListener(view -> {
            dialog.dismiss();
            listener.setDate("1");
        });
        tvOneStroke.setOnClickListener(view -> {
            dialog.dismiss();
            listener.setDate("2");

        });
        tvShake.setOnClickListener(view -> {
            dialog.dismiss();
            listener.setDate("3");
        });
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * First of four guide steps that differ only in layout. Each is top-anchored and not
     * cancelable, and closes only through the caller's listener on btnSubmit.
     */
    public static Dialog dialogHdYd(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_interactive_guide);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setAttributes(lp);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(listener);
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Second guide step, wired the same way as dialogHdYd.
     */
    public static Dialog dialogHdYd2(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_interactive_guide2);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setAttributes(lp);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(listener);
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Third guide step, wired the same way as dialogHdYd.
     */
    public static Dialog dialogHdYd3(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_interactive_guide3);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setAttributes(lp);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(listener);
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Fourth guide step, wired the same way as dialogHdYd.
     */
    public static Dialog dialogHdYd4(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_interactive_guide4);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setAttributes(lp);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(listener);
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogHeartbeatBell(Context context, String name, String head, CalendarListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_heartbeat_bell_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setAttributes(lp);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        ImageView ivHead = dialog.findViewById(R.id.ivHead);
        TextView tvName = dialog.findViewById(R.id.tvName);
        tvName.setText(name);
        // The avatar at head is loaded as a circle.
        ImageLoaderUtil.getInstance().displayFromCircleNet(context, head, ivHead);
        TileButton tbSubmit = dialog.findViewById(R.id.tbSubmit);
        ivClose.setOnClickListener(view -> dialog.dismiss());
        // Submit dismisses and then reports "2"; the close icon only dismisses.
        tbSubmit.setOnClickListener(view -> {
            dialog.dismiss();
            listener.setDate("2");
        });

        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogHeartbeatBellSetting(Context context, int remind, CalendarListener listener) {
        // A null context returns null before any view is built.
        if (context == null) return null;
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_heartbeat_bell_setting_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TileButton tbSubmit = dialog.findViewById(R.id.tbSubmit);
        ShSwitchView searchSwitch = dialog.findViewById(R.id.searchSwitch);
        // remind 2 turns the switch on and any other value turns it off. Submit reports the switch
        // back in the same encoding, "2" for on and "1" for off, without dismissing.
        if (remind == 2) {
            searchSwitch.setOn(true);
        } else {
            searchSwitch.setOn(false);
        }
        tbSubmit.setOnClickListener(view -> {
            if (searchSwitch.isOn()){
                listener.setDate("2");
            }else {
                listener.setDate("1");
            }
        });

        // setCancelable is never called, so the Dialog default of cancelable applies. show runs
        // without an isFinishing check.
        dialog.show();
        return dialog;
    }

    public static Dialog dialogInputCode(Context context, String code, CalendarListener listener, View.OnClickListener listener2) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_input_device_code);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        EditText tvValue = dialog.findViewById(R.id.tvValue);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TextView tvQx = dialog.findViewById(R.id.tvQx);
        // The field is prefilled with code, which may be null or empty.
        tvValue.setText(code);
        // Blank or whitespace-only input shows a toast and keeps the dialog open. Otherwise the
        // trimmed text goes to listener, which must dismiss.
        btnSubmit.setOnClickListener(view -> {
            if (TextUtils.isEmpty(tvValue.getText().toString().trim())) {
                ToastUtil.toastLongMessage("请输入设备绑定码");
                return;
            }
            listener.setDate(tvValue.getText().toString().trim());
        });
        tvQx.setOnClickListener(listener2);
        // Not cancelable: tvQx runs listener2, and closing is left to the caller's listeners.
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogInputTips(Context context, String title, String text, CalendarListener listener, View.OnClickListener listener2) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_input_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        EditText tvValue = dialog.findViewById(R.id.tvValue);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TextView tvQx = dialog.findViewById(R.id.tvQx);
        TextView tvCount = dialog.findViewById(R.id.tvCount);
        tvValue.setHint("请输入昵称");
        tvValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length over 8, so " ab " shows "2/8". It only
                // reports the length and blocks nothing. It updates on edits, so before the first
                // edit the layout's own counter text stays.
                tvCount.setText(tvValue.getText().toString().trim().length() + "/8");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same empty-input rule as dialogInputCode: a toast is shown and the dialog stays open
        // until non-blank text is entered.
        btnSubmit.setOnClickListener(view -> {
            if (TextUtils.isEmpty(tvValue.getText().toString().trim())) {
                ToastUtil.toastLongMessage("请输入昵称", (Activity) context);
                return;
            }
            listener.setDate(tvValue.getText().toString().trim());
        });
        tvTitle.setText(title);
        btnSubmit.setText(text);
        tvQx.setOnClickListener(listener2);
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogJdDl(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_jd_dl);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        RelativeLayout rlContent = dialog.findViewById(R.id.rlContent);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);

        // The whole content area runs listener without dismissing; the close icon dismisses.
        rlContent.setOnClickListener(listener);
        ivClose.setOnClickListener(view -> dialog.dismiss());
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    public static Dialog dialogJiesuoTips(Context context, FreeNumBean bean,
                                          View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_jiesuo_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        RelativeLayout llContent = dialog.findViewById(R.id.llContent);
        TextView tvCount = dialog.findViewById(R.id.tvCount);
        TextView tvPrice = dialog.findViewById(R.id.tvPrice);
        TextView tvVipPrice = dialog.findViewById(R.id.tvVipPrice);
        ImageView tvQx = dialog.findViewById(R.id.tvQx);
        TileButton tbSubmit = dialog.findViewById(R.id.tbSubmit);
        // The per-unit price is shown only for a positive unlock price; otherwise the layout's
        // visibility stays.
        if (bean.getUnlockPrice() > 0) {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(bean.getUnlockPrice() + "贝壳/张");
        }
        // With free unlocks left, the button reads use and the remaining count is shown. With
        // none, the count is cleared and the button reads buy. The same listener handles both, so
        // it must check bean to tell them apart.
        if (bean.getUnlockNumber() > 0) {
            tbSubmit.setText("使用");
            tvCount.setText("今日剩余免费次数：" + bean.getUnlockNumber() + "次");
        } else {
            tvCount.setText("");
            tbSubmit.setText("购买");
        }
        tbSubmit.setOnClickListener(listener);
        tvQx.setOnClickListener(view -> dialog.dismiss());
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogLao(Context context, final ChatInfo chatInfo,
                                   View.OnClickListener gmListener, View.OnClickListener jxListener) {
        // A null context returns null before any view is built.
        if (context == null) return null;
        final Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_jiaoyou_lao);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        RelativeLayout rlContent = dialog.findViewById(R.id.rlContent);
        ImageView ivHead = dialog.findViewById(R.id.ivHead);
        TextView tvName = dialog.findViewById(R.id.tvName);
        ImageView ivSex = dialog.findViewById(R.id.ivSex);
        TextView tvXz = dialog.findViewById(R.id.tvXz);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        ImageView ivQuxiao = dialog.findViewById(R.id.ivQuxiao);
        ImageView ivTc = dialog.findViewById(R.id.ivTc);
        TextView tvGm = dialog.findViewById(R.id.tvGm);
        TextView tvJx = dialog.findViewById(R.id.tvJx);
        // Any non-zero isTc shows the ivTc badge.
        if (chatInfo.getIsTc() != 0) {
            ivTc.setVisibility(View.VISIBLE);
        } else {
            ivTc.setVisibility(View.GONE);
        }
        // Joins getStar(), two spaces, getAge() and the age_s suffix.
        tvXz.setText(chatInfo.getStar() + "  " + chatInfo.getAge() + context.getResources().getString(R.string.age_s));
        // Only sex "1" selects the man background and icon. Any other value, including empty or
        // null, gets the woman ones.
        if (!TextUtils.isEmpty(chatInfo.getSex()) && chatInfo.getSex().equals("1")) {
            rlContent.setBackgroundResource(R.mipmap.lao_bg_man);
            ivSex.setImageResource(R.mipmap.xin_icon_man);
        } else {
            rlContent.setBackgroundResource(R.mipmap.lao_bg_woman);
            ivSex.setImageResource(R.mipmap.xin_icon_woman);
        }
        // The avatar is loaded only when it contains "http"; otherwise the layout's image stays.
        if (!TextUtils.isEmpty(chatInfo.getAvatar()) && chatInfo.getAvatar().contains("http")) {
            ImageLoaderUtil.getInstance().displayFromCircleNet(context, chatInfo.getAvatar(), ivHead);
        }
        // Name and content pass through SensitiveWordsUtils, which replaces matched words with
        // '*'.
        tvName.setText(SensitiveWordsUtils.replaceSensitiveWord(chatInfo.getChatName(), '*'));
        tvMsg.setText(SensitiveWordsUtils.replaceSensitiveWord(chatInfo.getContent(), '*'));
        if (gmListener != null) {
            tvGm.setOnClickListener(gmListener);
        }
        if (jxListener != null) {
            tvJx.setOnClickListener(jxListener);
        }
        ivQuxiao.setOnClickListener(view -> dialog.dismiss());
        // Not cancelable, and ivQuxiao is the only control that dismisses. Null listeners leave
        // tvGm or tvJx without a handler.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static Dialog dialogLoginYs(Context context, String btnText, View.OnClickListener listener,
                                       View.OnClickListener listener1) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_login_yszc);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TextView btnSubmit2 = dialog.findViewById(R.id.btnSubmit2);
        if (!TextUtils.isEmpty(btnText)) {
            btnSubmit.setText(btnText);
        }
        // The link targets are located inside the layout's own message text, so changing that
        // string moves or drops the links.
        String text = tvMsg.getText().toString().trim();
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf("《用户服务协议》");
        int endIndex = text.indexOf("《个人信息保护政策》");

        // Both spans are added only when the first title is found. Each span starts at its found
        // index and covers the bracketed title: 8 characters for the first and 10 for the second.
        if (startIndex != -1) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Constant.getUserServiceUrl());
                    bundle.putString("title", context.getString(R.string.user_agreement));
                    IntentUtil.gotoActivity(context, InstructionsActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    // Sets only the link color, leaving out the default underline.
                    textPaint.setColor(context.getResources().getColor(R.color.c_3366ff));
                }
            }, startIndex, startIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Constant.getPersonalInfoProtectionUrl());
                    bundle.putString("title", context.getString(R.string.privacy_policy));
                    IntentUtil.gotoActivity(context, InstructionsActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(context.getResources().getColor(R.color.c_3366ff));
                }
            }, endIndex, endIndex + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
            tvMsg.setText(spannableString);
        }
        // Unlike dialogYs, submit is enabled straight away, with no scroll-to-end requirement.
        btnSubmit.setEnabled(true);
        btnSubmit.setOnClickListener(listener);
        btnSubmit2.setOnClickListener(listener1);
        // Not cancelable: only the two caller listeners can close the dialog.
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogNewApp(Context context,
                                      String msg,
                                      String confirmText,
                                      View.OnClickListener confirmListener,
                                      View.OnClickListener cancelListener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_new_app);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvQd = dialog.findViewById(R.id.tv_qd);
        TextView tvQx = dialog.findViewById(R.id.tv_qx);
        // Long update text is left-aligned rather than following the layout's gravity.
        tvMsg.setGravity(Gravity.LEFT);
        tvMsg.setText(msg);
        tvQd.setText(confirmText);
        tvQd.setOnClickListener(confirmListener);
        // Without a cancelListener, tvQx falls back to dismissing; the dialog itself is not
        // cancelable.
        if (cancelListener != null) {
            tvQx.setOnClickListener(cancelListener);
        } else {
            tvQx.setOnClickListener(view -> dialog.dismiss());
        }
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogNoticeImgTips(Context context, String url, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_img_notice_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        ImageView ivPhoto = dialog.findViewById(R.id.ivPhoto);
        ImageLoaderUtil.getInstance().displayFromNet(context, url, ivPhoto);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        // Tapping the image runs listener; only the close icon dismisses, and back press is
        // disabled.
        ivPhoto.setOnClickListener(listener);
        ivClose.setOnClickListener(view -> dialog.dismiss());
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    public static Dialog dialogNoticeTips(Context context, String title, String content,
                                          String rightContent,
                                          View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_tool_notice_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvMsg = dialog.findViewById(R.id.tvValue);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(listener);
        tvTitle.setText(title);
        tvMsg.setText(content);
        // An empty rightContent keeps the layout's button label.
        if (!TextUtils.isEmpty(rightContent)) {
            btnSubmit.setText(rightContent);
        }
        // A single button with no cancel path: the dialog is not cancelable, so listener must
        // close it.
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogOneClickChat(Context context, ArrayList<StarUserBean> list, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_one_click_chat);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        ImageView btnCancel = dialog.findViewById(R.id.btnCancel);
        MyGridView myGridView = dialog.findViewById(R.id.myGridView);
        // The grid only displays the users, and no item click handler is set here.
        myGridView.setAdapter(new UserAdapter(context, list, R.layout.item_user));
        myGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnSubmit.setOnClickListener(listener);

        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogOneKeyLogin(Context context, String name,
                                           View.OnClickListener listener,
                                           View.OnClickListener cancelListener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_one_click__login);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvName = dialog.findViewById(R.id.tvName);
        TextView tvDesc = dialog.findViewById(R.id.tvDesc);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TextView tvJj = dialog.findViewById(R.id.tvJj);
        btnSubmit.setOnClickListener(listener);
        tvName.setText(name);
        // Without a cancelListener, tvJj falls back to dismissing.
        if (cancelListener != null) {
            tvJj.setOnClickListener(cancelListener);
        } else {
            tvJj.setOnClickListener(view -> dialog.dismiss());
        }
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    public static Dialog dialogOneTips(Context context, String title, String tvValue, String mSureBtn, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_tool_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvMsg = dialog.findViewById(R.id.tvValue);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TileButton tvQx = dialog.findViewById(R.id.tvQx);
        // Reuses dialog_tool_tips with the cancel button removed, leaving submit as the only
        // button. Back press or an outside touch still cancels.
        tvQx.setVisibility(View.GONE);
        btnSubmit.setOnClickListener(listener);
        tvTitle.setText(title);
        tvMsg.setText(tvValue);
        btnSubmit.setText(mSureBtn);
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    public static Dialog dialogPlotNode(Context context, List<String> list, String title, PlotNodeAdapter.OnItemClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_plot_node);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        // Items are listed vertically, and taps go straight to the caller's listener.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        PlotNodeAdapter adapter = new PlotNodeAdapter(context, list, R.layout.item_plot_node_layout);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(listener);
        // Not cancelable, and no close control is wired here, so the item listener must dismiss.
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogPlpNoticeTips(Context context, String url, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_plp_notice_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        ImageView ivPhoto = dialog.findViewById(R.id.ivPhoto);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);

        ivClose.setOnClickListener(view -> dialog.dismiss());
        // The image loads from url, and tapping it runs listener. Only the close icon dismisses.
        ImageLoaderUtil.getInstance().displayFromNet(context, url, ivPhoto);
        ivPhoto.setOnClickListener(listener);
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogQpp(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_bottle_qpp);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        // The button runs listener without dismissing; back press or an outside touch cancels.
        btnSubmit.setOnClickListener(listener);
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogRealPersonTips(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_renzheng_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        ImageView tvQx = dialog.findViewById(R.id.tvQx);
        TileButton tbQd = dialog.findViewById(R.id.tbQd);

        // tbQd runs listener, and the tvQx icon dismisses.
        tbQd.setOnClickListener(listener);
        tvQx.setOnClickListener(view -> dialog.dismiss());

        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogRechargeTips(Context context, View.OnClickListener onBtnListener, View.OnClickListener onSpanListener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_common_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);

        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtMessage = dialog.findViewById(R.id.tvMsg);
        TileButton txtRightBtn = dialog.findViewById(R.id.tbQd);
        TileButton txtLeftBtn = dialog.findViewById(R.id.tvQx);
        txtRightBtn.setOnClickListener(onBtnListener);

        // Reuses dialog_common_tips with fixed title and button labels.
        txtTitle.setText("增值服务提示");
        txtRightBtn.setText("同意");//改变按钮内容
        txtLeftBtn.setText("取消");

        SpannableString ss = new SpannableString("您即将进入增值服务支付页面，点击同意表示您已阅读并同意《用户增值服务协议》。");
        // Offsets 27 to 37 cover the bracketed agreement title. The opening bracket is at index 27
        // and the closing one at 36, so the final full-width period at index 37 stays unlinked.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A tap on the link passes txtMessage to onSpanListener, so the caller decides
                // what opens.
                onSpanListener.onClick(txtMessage);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.lan43));
            }
        }, 27, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtMessage.setMovementMethod(LinkMovementMethod.getInstance());
        txtMessage.setText(ss);


        // The left button dismisses, and the agree button runs onBtnListener without dismissing.
        txtLeftBtn.setOnClickListener(view -> dialog.dismiss());
        dialog.setCancelable(true);
        if (context != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogReng(Context context, int type, String name, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_jiaoyou_reng);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        ImageView ivQuxiao = dialog.findViewById(R.id.ivQuxiao);
        TextView tvGm = dialog.findViewById(R.id.tvGm);
        TextView tvFind = dialog.findViewById(R.id.tvFind);
        // A null listener leaves tvGm without a handler. ivQuxiao is the only way to close, since
        // back press is disabled.
        if (listener != null) {
            tvGm.setOnClickListener(listener);
        }
        ivQuxiao.setOnClickListener(view -> dialog.dismiss());
        dialog.setCancelable(false);
        // Shown without an isFinishing check.
        dialog.show();
        return dialog;

    }

    @SuppressLint("SetTextI18n")
    public static Dialog dialogRlsb(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_rlsb);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TileButton btnQx = dialog.findViewById(R.id.btnQx);

        // Submit runs listener, and btnQx dismisses.
        btnSubmit.setOnClickListener(listener);
        btnQx.setOnClickListener(view -> dialog.dismiss());

        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogRuleOfActivity(Context context, String rule) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_hdgz);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);

        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtMessage = dialog.findViewById(R.id.tvMsg);
        // Only the message is set, and an empty rule keeps the layout's text. No button is wired
        // here, so back press or an outside touch closes the dialog.
        if (!TextUtils.isEmpty(rule)) {
            txtMessage.setText(rule);
        }

        dialog.setCancelable(true);
        if (context != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogSayHello(Context context, UserInfoBean bean,
                                        View.OnClickListener listener, View.OnClickListener listener1) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_say_hello);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        ImageView iv_head = dialog.findViewById(R.id.iv_head);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        TileButton btnToChat = dialog.findViewById(R.id.btnToChat);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        btnToChat.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener1);
        tv_name.setText(bean.getNickname());
        // An avatar containing "http" loads as a circle; otherwise the default head image is
        // shown.
        if (!TextUtils.isEmpty(bean.getAvatar()) && bean.getAvatar().contains("http")) {
            ImageLoaderUtil.getInstance().displayFromCircleNet(context, bean.getAvatar(), iv_head);
        } else {
            ImageLoaderUtil.getInstance().displayFromResourceTransformation(context, iv_head, R.mipmap.icon_user_default_head);
        }
        // Not cancelable: both buttons run caller listeners, so one of them must dismiss.
        dialog.setCancelable(false);
        if (context != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogScHead(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_sc_head);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        // Single button running listener; back press or an outside touch cancels.
        btnSubmit.setOnClickListener(listener);
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogScPhoto(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_sc_photo);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        // Same wiring as dialogScHead with the photo layout.
        btnSubmit.setOnClickListener(listener);
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogScVideo(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_sc_video);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        // Same wiring as dialogScHead with the video layout.
        btnSubmit.setOnClickListener(listener);
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogSelectSex(Activity context, int sex, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_select_sex_qd);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvSex = dialog.findViewById(R.id.tvSex);
        TextView tvQx = dialog.findViewById(R.id.tvQx);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);


        tvQx.setOnClickListener(view -> dialog.dismiss());
        btnSubmit.setOnClickListener(listener);
        // sex 1 shows the male label, icon and color; any other value shows the female ones.
        if (sex == 1) {
            tvSex.setText("小哥哥");
            Drawable drawable = Utils.getDrawable(context, R.mipmap.ic_sex_nan_dialog);
            tvSex.setCompoundDrawables(drawable, null, null, null);
            tvSex.setTextColor(context.getResources().getColor(R.color.color_8760ff));
        } else {
            tvSex.setText("小姐姐");
            Drawable drawable = Utils.getDrawable(context, R.mipmap.ic_sex_nv_dialog);
            tvSex.setCompoundDrawables(drawable, null, null, null);
            tvSex.setTextColor(context.getResources().getColor(R.color.color_ee80ff));
        }

        // Not cancelable: tvQx dismisses, and btnSubmit runs listener.
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogSmRz(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_smrz);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);

        // Searches the layout's message for a 4-character phrase. When found, that phrase becomes
        // a link whose tap passes tvMsg to listener; when absent, no link is added.
        String text = tvMsg.getText().toString().trim();
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf("收益宝典");

        if (startIndex != -1) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    listener.onClick(tvMsg);
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(context.getResources().getColor(R.color.lan43));
                }
            }, startIndex, startIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
            tvMsg.setText(spannableString);
        }
        // No button is wired here, so back press or an outside touch closes the dialog.
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogSyqXz(Context context, SyqAppBannerBean bean, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_syq_xz);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Slides in from the bottom using BottomDialogAnimation.
        dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation);
        dialogWindow.setAttributes(lp);
        RadiusImageView rivBg = dialog.findViewById(R.id.rivBg);
        Button btnXz = dialog.findViewById(R.id.btnXz);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        // The picture is loaded only when bean and its url are present; otherwise the layout image
        // stays.
        if (bean != null && !TextUtils.isEmpty(bean.getPicUrl())) {
            ImageLoaderUtil.getInstance().displayFromNet(context, bean.getPicUrl(), rivBg);
        }

        btnXz.setOnClickListener(listener);

        ivClose.setOnClickListener(view -> dialog.dismiss());
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogTcTips(Context context, String title, String city,
                                      View.OnClickListener listener, View.OnClickListener listener2,
                                      View.OnClickListener listener3) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_tc_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvCity = dialog.findViewById(R.id.tvCity);
        TextView tvTitle = dialog.findViewById(R.id.tvValue);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TileButton tvQx = dialog.findViewById(R.id.tvQx);
        btnSubmit.setOnClickListener(listener);
        tvTitle.setText(title);
        tvQx.setOnClickListener(listener2);
        // Without a city, the layout text stays and a location icon is set on the left. The city
        // view runs listener3 either way.
        if (!TextUtils.isEmpty(city)) {
            tvCity.setText(city);
        } else {
            Drawable drawable = Utils.getDrawable(context, R.mipmap.icon_dw_no);
            tvCity.setCompoundDrawables(drawable, null, null, null);
        }
        tvCity.setOnClickListener(listener3);
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogTicket(Context context, final ArrayList<TicketBean> list, TicketListener listener,
                                      View.OnClickListener closeListener) {
        final Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_ticket);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        final MyGridView myGridView = dialog.findViewById(R.id.myGridView);
        final TileButton tbZs = dialog.findViewById(R.id.tbZs);
        final TextView tvNumber = dialog.findViewById(R.id.tvNumber);
        // The player count is read from the playUserNum preference, with an empty string when
        // absent, followed by a suffix.
        tvNumber.setText(PreferenceUtil.getString("playUserNum", "") + "人在玩");
        final TicketAdapter adapter = new TicketAdapter(context, list, R.layout.item_ticket);
        // The third item, at index 2, starts selected.
        adapter.setSelectItem(2);
        myGridView.setAdapter(adapter);
        myGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        myGridView.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelectItem(position);
            adapter.notifyDataSetHasChanged();
        });

        // The selected TicketBean goes to listener, and the dialog stays open.
        tbZs.setOnClickListener(view -> {
            if (adapter.getSelectItem() != -1) {
                listener.setDate(list.get(adapter.getSelectItem()));
            } else {
                ToastUtil.toastLongMessage("请选择要赠送的礼物", (Activity) context);
            }
        });

        ivClose.setOnClickListener(closeListener);

        // The dialog is not cancelable and the close icon runs closeListener, so dismissal is up
        // to the caller.
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogTips(Context context, String msg, String title, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtMessage = dialog.findViewById(R.id.tvMsg);
        Button txtLeftBtn = dialog.findViewById(R.id.btn_neg);
        Button txtRightBtn = dialog.findViewById(R.id.btn_pos);
        txtRightBtn.setOnClickListener(listener);
        // An empty title clears the title text. The left button dismisses, and the right button
        // runs listener.
        if (TextUtils.isEmpty(title)) {
            txtTitle.setText("");
        } else {
            txtTitle.setText(title);
        }
        txtMessage.setText(msg);
        txtLeftBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogToCzTip(Context context, String name, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_cz_tip);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvGm = dialog.findViewById(R.id.tvGm);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        ImageView ivQuxiao = dialog.findViewById(R.id.ivQuxiao);
        ivQuxiao.setOnClickListener(view -> dialog.dismiss());
        tvMsg.setText(name);
        // A null listener leaves tvGm without a handler; ivQuxiao, back press or an outside touch
        // closes the dialog.
        if (listener != null) {
            tvGm.setOnClickListener(listener);
        }
        dialog.setCancelable(true);
        // Shown without an isFinishing check.
        dialog.show();
        return dialog;
    }

    public static Dialog dialogToggleModule(Context context, String msg, String title, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_toggle_module);
        Window dialogWindow = dialog.getWindow();
        // Only the gravity is changed; width, height and decor padding are left to the theme and
        // layout.
        dialogWindow.setGravity(Gravity.CENTER);
        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtMessage = dialog.findViewById(R.id.tvMsg);
        TileButton txtRightBtn = dialog.findViewById(R.id.btnSubmit);
        TileButton btnCancel = dialog.findViewById(R.id.btnCancel);
        txtRightBtn.setOnClickListener(listener);

        if (!TextUtils.isEmpty(title)) {
            txtTitle.setText(title);
        }
        if (!TextUtils.isEmpty(msg)){
            txtMessage.setText(msg);
        }

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    public static Dialog dialogToolGift(Context context, final ArrayList<GiftBean> mDGiftBeanList, GiftListener listener,
                                        View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_tool_qmd_gift);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        final MyGridView myGridView = dialog.findViewById(R.id.myGridView);
        final TileButton tbZs = dialog.findViewById(R.id.tbZs);
        final TextView tvNo = dialog.findViewById(R.id.tvNo);

        // Keeps at most the first three gifts in order, so for five inputs only the first three
        // are copied. The caller's list is only read.
        final ArrayList<GiftBean> giftBeanList = new ArrayList<>();
        if (mDGiftBeanList != null && mDGiftBeanList.size() > 0) {
            for (GiftBean giftBean : mDGiftBeanList) {
                if (giftBeanList.size() < 3) {
                    giftBeanList.add(giftBean);
                }
            }
        }

        final GiftAdapter adapter = new GiftAdapter(context, giftBeanList, R.layout.item_tool_gift_max);
        adapter.setType(2);
        myGridView.setAdapter(adapter);
        myGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The balance is re-read on every tap, unlike in dialogGift. An unaffordable gift forwards
        // the tapped item view to onClickListener instead of being selected.
        myGridView.setOnItemClickListener((parent, view, position, id) -> {
            int shellQty = 0;
            BalanceBean balanceBean = MyBaseAppKt.getAppViewModel().getBalance().getValue();
            if (balanceBean != null) {
                shellQty = balanceBean.getAmount();
            }
            if (myGridView.getVisibility() == View.VISIBLE && shellQty < giftBeanList.get(position).getShell_qty()) {
                onClickListener.onClick(view);
            } else {
                adapter.setSelectItem(position);
                adapter.notifyDataSetHasChanged();
            }
        });

        // Sending needs a selection other than -1 and reports the gift from the trimmed list. The
        // dialog stays open.
        tbZs.setOnClickListener(view -> {
            if (myGridView.getVisibility() == View.VISIBLE && adapter.getSelectItem() != -1) {
                listener.setDate(giftBeanList.get(adapter.getSelectItem()));
            } else {
                ToastUtil.toastLongMessage("请选择要赠送的礼物", (Activity) context);
            }
        });

        tvNo.setOnClickListener(view -> dialog.dismiss());

        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    public static Dialog dialogToolHome(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_tool_main_sj);
        Window dialogWindow = dialog.getWindow();
        // Only the gravity is set; the window size follows the theme and layout.
        dialogWindow.setGravity(Gravity.CENTER);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TileButton btnSubmitTool = dialog.findViewById(R.id.btnSubmitTool);
        btnSubmit.setOnClickListener(listener);

        // btnSubmitTool dismisses, and btnSubmit runs listener.
        btnSubmitTool.setOnClickListener(view -> dialog.dismiss());

        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogToolInputTips(Context context, String title, String btnContent, CalendarListener listener, View.OnClickListener onViewListener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_tool_input_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        EditText tvMsg = dialog.findViewById(R.id.tvValue);
        // The hint follows the first keyword the title contains, checked in this order. A title
        // matching none keeps the layout hint, and title must not be null.
        if (title.contains("备注")) {
            tvMsg.setHint("请输入备注名");
        } else if (title.contains("绑定设备")) {
            tvMsg.setHint("请输入设备码");
        } else if (title.contains("昵称")) {
            tvMsg.setHint("请输入昵称");
        } else if (title.contains("服务器")) {
            tvMsg.setHint("请输入切换密码");
        }
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TextView tvQx = dialog.findViewById(R.id.tvQx);

        // Submit reports the trimmed text without an emptiness check and without dismissing.
        btnSubmit.setOnClickListener(view -> listener.setDate(tvMsg.getText().toString().trim()));
        tvTitle.setText(title);
        btnSubmit.setText(btnContent);
        tvQx.setOnClickListener(onViewListener);
        // Not cancelable: tvQx runs onViewListener, so closing is left to the caller.
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    public static Dialog dialogToolRechargeTips(Context context, View.OnClickListener listener, View.OnClickListener listener2) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_tool_tips);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvMsg = dialog.findViewById(R.id.tvValue);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TileButton tvQx = dialog.findViewById(R.id.tvQx);

        btnSubmit.setOnClickListener(listener);

        tvTitle.setText("增值服务提示");
        btnSubmit.setText("同意");//改变按钮内容
        tvQx.setText("取消");

        SpannableString ss = new SpannableString("您即将进入增值服务支付页面，点击同意表示您已阅读并同意《用户增值服务协议》。");
        // Same offsets as dialogRechargeTips: 27 to 37 cover the bracketed title and leave the
        // final period unlinked.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A tap on the link passes tvMsg to listener2.
                listener2.onClick(tvMsg);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.lan43));
            }
        }, 27, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        tvMsg.setText(ss);

        // The cancel button dismisses, and the agree button runs listener.
        tvQx.setOnClickListener(view -> dialog.dismiss());

        dialog.setCancelable(true);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogYs(Context context,
                                  View.OnClickListener listener,
                                  View.OnClickListener listener1) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_yszc);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        ScrollView scrollView = dialog.findViewById(R.id.scrollView);
        ImageView ivTop = dialog.findViewById(R.id.ivTop);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvTip = dialog.findViewById(R.id.tv_tip);
        TextView btnSubmit = dialog.findViewById(R.id.btnSubmit);
        TextView btnSubmit2 = dialog.findViewById(R.id.btnSubmit2);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTop.getLayoutParams();
        // A negative bottom margin of dp_17 lets ivTop overlap the view below it by that amount.
        layoutParams.bottomMargin = -context.getResources().getDimensionPixelSize(R.dimen.dp_17);
        ivTop.setLayoutParams(layoutParams);
        // Locates the two agreement titles in the layout text with the same rules as
        // dialogLoginYs: 8 and 10 characters long, both added only when the first is found.
        String text = tvMsg.getText().toString().trim();
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.indexOf("《用户服务协议》");
        int endIndex = text.indexOf("《个人信息保护政策》");

        if (startIndex != -1) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Constant.getUserServiceUrl());
                    bundle.putString("title", context.getString(R.string.user_agreement));
                    IntentUtil.gotoActivity(context, InstructionsActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(context.getResources().getColor(R.color.c_3366ff));
                }
            }, startIndex, startIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Constant.getPersonalInfoProtectionUrl());
                    bundle.putString("title", context.getString(R.string.privacy_policy));
                    IntentUtil.gotoActivity(context, InstructionsActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(context.getResources().getColor(R.color.c_3366ff));
                }
            }, endIndex, endIndex + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
            tvMsg.setText(spannableString);
        }

        // Submit is enabled and the hint hidden once the content height is no greater than scrollY
        // plus the visible height. With 1200 px of content in an 800 px viewport, scrollY must
        // reach 400. Once enabled, submit is never disabled again.
        scrollView.setOnScrollChangeListener((scrollView1, i, i1, i2, i3) -> {
            View contentView = scrollView.getChildAt(0);
            if (contentView.getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()) {
                btnSubmit.setEnabled(true);
                tvTip.setVisibility(View.GONE);
            }
            // Logs the three measured values on every scroll event.
            LLog.i("联网 onScrollChange：" + contentView.getMeasuredHeight() + "," + scrollView.getScrollY() + "," + scrollView.getHeight());
        });

        // The same end check runs once after the dialog has been laid out.
        scrollView.post(() -> {
            // Content shorter than the viewport never scrolls, so no scroll event would fire. This
            // check then enables submit straight away.
            View contentView = scrollView.getChildAt(0);
            if (contentView.getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()) {
                btnSubmit.setEnabled(true);
                tvTip.setVisibility(View.GONE);
            }
        });

        btnSubmit.setOnClickListener(listener);
        btnSubmit2.setOnClickListener(listener1);
        // Not cancelable: only the two caller listeners can close the dialog.
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog dialogZqBd(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog((context), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_zqbd);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        TileButton btnSubmit = dialog.findViewById(R.id.btnSubmit);

        // Single button running listener; back press or an outside touch cancels.
        btnSubmit.setOnClickListener(listener);

        dialog.setCancelable(true);
        if (context != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }

        return dialog;

    }

}
