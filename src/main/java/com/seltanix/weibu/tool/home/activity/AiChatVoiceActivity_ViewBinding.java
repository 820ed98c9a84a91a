/*
 * Binds the views of AiChatVoiceActivity's layout to the activity's fields, and routes taps on the
 * microphone and close views to its onClickView method. The constructor looks up each id under a
 * root view, assigns the typed view to the matching field, and keeps the two clickable views so
 * their listeners can be removed later. unbind() reverses this: it nulls every bound field and
 * detaches both listeners, and it may run only once per binding.
 */
package com.seltanix.weibu.tool.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FitHeightImageView;

public class AiChatVoiceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null value means the bindings are already
     * released.
     */
    public AiChatVoiceActivity target;

    /**
     * Raw references to the two clickable views, kept only so unbind() can detach their click
     * listeners.
     */
    public View ivMkfView;
    public View ivCloseView;

    @UiThread
    public AiChatVoiceActivity_ViewBinding(AiChatVoiceActivity target) {
        // Uses the window's decor view as the search root, so any id anywhere in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AiChatVoiceActivity_ViewBinding(final AiChatVoiceActivity target, View source) {
        this.target = target;

        target.aiBg = Utils.findRequiredViewAsType(source, R.id.aiBg, "field 'aiBg'", FitHeightImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.llVoice = Utils.findRequiredViewAsType(source, R.id.llVoice, "field 'llVoice'", LinearLayout.class);
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvVoice, "field 'tvVoice'", TextView.class);
        // Throws if the id is missing; the description string is used in that error message.
        View view = Utils.findRequiredView(source, R.id.ivMkf, "field 'ivMkf' and method 'onClickView'");
        target.ivMkf = Utils.castView(view, R.id.ivMkf, "field 'ivMkf'", ImageView.class);
        ivMkfView = view;
        // The debouncing listener drops taps that arrive too soon after an accepted one, so a
        // double tap calls onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Reuses the local variable for the second clickable view; ivCloseView keeps its own
        // reference for unbind().
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClickView'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.lavLj = Utils.findRequiredViewAsType(source, R.id.lavLj, "field 'lavLj'", LottieAnimationView.class);
        target.lavLt = Utils.findRequiredViewAsType(source, R.id.lavLt, "field 'lavLt'", LottieAnimationView.class);
        target.lavSh = Utils.findRequiredViewAsType(source, R.id.lavSh, "field 'lavSh'", LottieAnimationView.class);
        target.tvNetTip = Utils.findRequiredViewAsType(source, R.id.tvNetTip, "field 'tvNetTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AiChatVoiceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so a second unbind() hits the check above and
        // throws.
        this.target = null;

        target.aiBg = null;
        target.tvTime = null;
        target.llVoice = null;
        target.tvVoice = null;
        target.ivMkf = null;
        target.ivClose = null;
        target.tvStatus = null;
        target.lavLj = null;
        target.lavLt = null;
        target.lavSh = null;
        target.tvNetTip = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer call into it.
        ivMkfView.setOnClickListener(null);
        ivMkfView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
