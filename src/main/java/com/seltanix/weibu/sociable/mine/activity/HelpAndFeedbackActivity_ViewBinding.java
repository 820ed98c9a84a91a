/*
 * Connects HelpAndFeedbackActivity to its views for ButterKnife. The constructor looks up each
 * required view in the given root, stores the TextViews into the activity's fields, and gives
 * thirteen views a debounced listener that forwards to clickView. The clickable views are also
 * kept in this object's own fields, because unbind needs them to detach the listeners after it has
 * nulled the activity's fields. A second call to unbind throws.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this, and a null here marks the bindings as already released.
     */
    public HelpAndFeedbackActivity target;

    /**
     * Holds every view that got a click listener, including the buttons and category entries that
     * have no field on the activity. They are kept only so unbind can remove those listeners.
     */
    public View viewTip;
    public View viewTip2;
    public View viewTip3;
    public View viewTip4;
    public View viewTip1;
    public View viewFeedback;
    public View viewFeedbackRecord;
    public View viewCjwt;
    public View viewZhwt;
    public View viewRzwt;
    public View viewBkwt;
    public View viewAqzx;
    public View viewGdwt;

    @UiThread
    public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target) {
        // Searches from the window's decor view, so an id anywhere in the activity's content is
        // found, provided the content view is already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpAndFeedbackActivity_ViewBinding(final HelpAndFeedbackActivity target, View source) {
        this.target = target;

        View view;
        // Answer views are only read and toggled, so a single typed lookup is enough.
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
        // is absent or the view is not a TextView.
        target.tvTipValue = Utils.findRequiredViewAsType(source, R.id.tvTipValue, "field 'tvTipValue'", TextView.class);
        target.tvTip2Value = Utils.findRequiredViewAsType(source, R.id.tvTip2Value, "field 'tvTip2Value'", TextView.class);
        target.tvTip3Value = Utils.findRequiredViewAsType(source, R.id.tvTip3Value, "field 'tvTip3Value'", TextView.class);
        target.tvTip4Value = Utils.findRequiredViewAsType(source, R.id.tvTip4Value, "field 'tvTip4Value'", TextView.class);
        // Header views need both a field and a listener. The raw view is found once, then cast for
        // the field and kept untyped in viewTip for unbinding.
        view = Utils.findRequiredView(source, R.id.tvTip, "field 'tvTip' and method 'clickView'");
        target.tvTip = Utils.castView(view, R.id.tvTip, "field 'tvTip'", TextView.class);
        viewTip = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled. A quick double tap therefore toggles an answer only once instead of opening and
        // closing it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTip2, "field 'tvTip2' and method 'clickView'");
        target.tvTip2 = Utils.castView(view, R.id.tvTip2, "field 'tvTip2'", TextView.class);
        viewTip2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTip3, "field 'tvTip3' and method 'clickView'");
        target.tvTip3 = Utils.castView(view, R.id.tvTip3, "field 'tvTip3'", TextView.class);
        viewTip3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTip4, "field 'tvTip4' and method 'clickView'");
        target.tvTip4 = Utils.castView(view, R.id.tvTip4, "field 'tvTip4'", TextView.class);
        viewTip4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        // This lookup stands between tvTip4 and tvTip1, but each lookup is independent, so the
        // order does not change the result.
        target.tvTipValue1 = Utils.findRequiredViewAsType(source, R.id.tvTipValue1, "field 'tvTipValue1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvTip1, "field 'tvTip1' and method 'clickView'");
        target.tvTip1 = Utils.castView(view, R.id.tvTip1, "field 'tvTip1'", TextView.class);
        viewTip1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        // The buttons and category entries have no activity field and only need the listener. The
        // description names just the method, for use in the error message.
        view = Utils.findRequiredView(source, R.id.btnFeedback, "method 'clickView'");
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFeedbackRecord, "method 'clickView'");
        viewFeedbackRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCjwt, "method 'clickView'");
        viewCjwt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvZhwt, "method 'clickView'");
        viewZhwt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRzwt, "method 'clickView'");
        viewRzwt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBkwt, "method 'clickView'");
        viewBkwt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAqzx, "method 'clickView'");
        viewAqzx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        // This is the last listener. Every view stored in these fields must get a matching
        // setOnClickListener(null) in unbind.
        view = Utils.findRequiredView(source, R.id.tvGdwt, "method 'clickView'");
        viewGdwt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and cleared first, so a second unbind finds null and throws instead
        // of touching the views again.
        HelpAndFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets its views be released even if the activity object is
        // still alive.
        target.tvTipValue = null;
        target.tvTip2Value = null;
        target.tvTip3Value = null;
        target.tvTip4Value = null;
        target.tvTip = null;
        target.tvTip2 = null;
        target.tvTip3 = null;
        target.tvTip4 = null;
        target.tvTipValue1 = null;
        target.tvTip1 = null;

        // Removing each listener drops the anonymous class that holds the activity, so a view that
        // outlives the screen does not keep the activity alive. Each stored view field is then
        // nulled for the same reason.
        viewTip.setOnClickListener(null);
        viewTip = null;
        viewTip2.setOnClickListener(null);
        viewTip2 = null;
        viewTip3.setOnClickListener(null);
        viewTip3 = null;
        viewTip4.setOnClickListener(null);
        viewTip4 = null;
        viewTip1.setOnClickListener(null);
        viewTip1 = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewFeedbackRecord.setOnClickListener(null);
        viewFeedbackRecord = null;
        viewCjwt.setOnClickListener(null);
        viewCjwt = null;
        viewZhwt.setOnClickListener(null);
        viewZhwt = null;
        viewRzwt.setOnClickListener(null);
        viewRzwt = null;
        viewBkwt.setOnClickListener(null);
        viewBkwt = null;
        viewAqzx.setOnClickListener(null);
        viewAqzx = null;
        viewGdwt.setOnClickListener(null);
        viewGdwt = null;
    }
}
