/*
 * Looks up SelectBankActivity's views from a root view and puts them into five activity fields.
 * Clicks on tvLocation and finishView2 go to the activity's clickView through debounced listeners.
 * A single later call to unbind clears those fields and both listeners, and a second call throws.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.indexbar.IndexBar;

public class SelectBankActivity_ViewBinding implements Unbinder {
  public SelectBankActivity target;

  public View tvLocationView;

  public View finishView;

  @UiThread
  public SelectBankActivity_ViewBinding(SelectBankActivity target) {
    // Using the decor view as the root needs setContentView to have run first, and
    // SelectBankActivity does call it before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankActivity_ViewBinding(final SelectBankActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at bind time, and the message names the
    // field and the method involved.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'clickView'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.cityRecyclerView = Utils.findRequiredViewAsType(source, R.id.cityList, "field 'cityRecyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
    // finishView2 has no field on the activity. It is looked up only so its clicks reach
    // clickView, and its view is kept here so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.finishView2, "method 'clickView'");
    finishView = view;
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
    SelectBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.cityRecyclerView = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.relativeLayout1 = null;

    // The listeners are removed through the views stored here, because the activity fields were
    // cleared just above and finishView2 never had a field.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
