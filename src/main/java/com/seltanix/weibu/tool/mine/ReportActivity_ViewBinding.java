/*
 * Connects a ReportActivity to its layout for ButterKnife, and ButterKnife.bind in the activity's
 * findView finds this class by its name. The constructor fills the seven reason radio buttons and
 * the photo list. It also gives the back button a listener that calls closeView. Each lookup is
 * required and throws if the id is missing or the view has another type. unbind clears the same
 * fields and removes the listener, and a second call throws.
 */
package com.seltanix.weibu.tool.mine;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.HorizontalListView;

public class ReportActivity_ViewBinding implements Unbinder {
    public ReportActivity activity;
    public View ibBackView;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity activity) {
        // Without a root view, the decor view is searched, so the activity's content must be set
        // before this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity target, View view) {
        this.activity = target;
        target.rbVulgarPorn = Utils.findRequiredViewAsType(view, R.id.rbVulgarPorn, "field 'rbVulgarPorn'", RadioButton.class);
        target.rbAdvertise = Utils.findRequiredViewAsType(view, R.id.rbAdvertise, "field 'rbAdvertise'", RadioButton.class);
        target.rbHarassment = Utils.findRequiredViewAsType(view, R.id.rbHarassment, "field 'rbHarassment'", RadioButton.class);
        target.rbSuspected = Utils.findRequiredViewAsType(view, R.id.rbSuspected, "field 'rbSuspected'", RadioButton.class);
        target.rbPolitically = Utils.findRequiredViewAsType(view, R.id.rbPolitically, "field 'rbPolitically'", RadioButton.class);
        target.rbViolent = Utils.findRequiredViewAsType(view, R.id.rbViolent, "field 'rbViolent'", RadioButton.class);
        target.rbOther = Utils.findRequiredViewAsType(view, R.id.rbOther, "field 'rbOther'", RadioButton.class);
        target.photoListView = Utils.findRequiredViewAsType(view,R.id.photoListView,"field 'photoListView'", HorizontalListView.class);
        // The back button is the only view given a click listener here; it is kept in a field so
        // unbind can remove that listener.
        View backView = Utils.findRequiredView(view, R.id.ibBack, "method 'closeView'");
        this.ibBackView = backView;
        // Debouncing drops repeated clicks that arrive together, so finish is not called twice for
        // a double tap.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.closeView(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.activity;
        // A null activity means unbind already ran, and a repeat call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The activity reference is cleared before the fields, so any later call finds the
            // binding already spent.
            this.activity = null;
            target.rbVulgarPorn = null;
            target.rbAdvertise = null;
            target.rbHarassment = null;
            target.rbSuspected = null;
            target.rbPolitically = null;
            target.rbViolent = null;
            target.rbOther = null;
            target.photoListView = null;
            this.ibBackView.setOnClickListener(null);
            this.ibBackView = null;
        }
    }
}
