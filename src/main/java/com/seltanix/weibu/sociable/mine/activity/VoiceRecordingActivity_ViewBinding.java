/*
 * Connects VoiceRecordingActivity to its layout. Seven views are found by id and stored in
 * activity fields. Four views (ivVoice, tvCxlz, tvSave and tvHyg) get debounced click listeners
 * that all forward to the single onClickView method. unbind nulls the seven fields, detaches all
 * four listeners and throws if called a second time.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CircleProgressBar;

public class VoiceRecordingActivity_ViewBinding implements Unbinder {
    private VoiceRecordingActivity target;

    /**
     * These four references are kept so unbind can detach the click listeners. tvHyg has no
     * activity field, so tvHygView is its only reference.
     */
    private View ivVoiceView;
    private View tvCxlzView;
    private View tvSaveView;
    private View tvHygView;

    @UiThread
    public VoiceRecordingActivity_ViewBinding(VoiceRecordingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoiceRecordingActivity_ViewBinding(VoiceRecordingActivity target, View source) {
        this.target = target;

        target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleProgress'", CircleProgressBar.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivVoice, "field 'ivVoice' and method 'onClickView'");
        target.ivVoice = Utils.castView(view, R.id.ivVoice, "field 'ivVoice'", ImageView.class);
        ivVoiceView = view;
        // The clicked view is passed through, so onClickView has to tell the four views apart by
        // the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvCxlz, "field 'tvCxlz' and method 'onClickView'");
        target.tvCxlz = Utils.castView(view, R.id.tvCxlz, "field 'tvCxlz'", TextView.class);
        tvCxlzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClickView'");
        target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });

        target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
        // tvHyg is looked up only to attach the click handler. No activity field receives it,
        // which is why it is missing from the field list in unbind.
        view = Utils.findRequiredView(source, R.id.tvHyg, "method 'onClickView'");
        tvHygView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceRecordingActivity target = this.target;
        // The first unbind clears target, so a second call fails here before any field or listener
        // is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.circleProgress = null;
        target.tvValue = null;
        target.tvTime = null;
        target.ivVoice = null;
        target.tvCxlz = null;
        target.tvSave = null;
        target.tvTipMsg = null;

        // Removing the listeners stops later clicks from calling onClickView on an activity whose
        // view fields are now null.
        ivVoiceView.setOnClickListener(null);
        ivVoiceView = null;
        tvCxlzView.setOnClickListener(null);
        tvCxlzView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvHygView.setOnClickListener(null);
        tvHygView = null;

    }
}
