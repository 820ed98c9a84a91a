/*
 * Finds the SelectCityActivity views by id, stores them in the activity's fields, and sends clicks
 * on tvLocation and on the finishView2 view to clickView, which closes the screen. unbind clears
 * the five fields and detaches both listeners, and it throws if called a second time.
 */
package com.seltanix.weibu.sociable.community.activity;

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

public class SelectCityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, it also serves as the guard against unbinding
   * twice.
   */
  public SelectCityActivity target;

  public View tvLocationView;

  public View finishView2Button;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws when an id is missing or has the wrong type; finishView2 is looked up only
   * to get its click, so no activity field holds it.
   */
  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'clickView'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // Debounced like the finishView2 listener, so a second click that arrives before the first is
    // processed is dropped.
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
    view = Utils.findRequiredView(source, R.id.finishView2, "method 'clickView'");
    finishView2Button = view;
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
    SelectCityActivity target = this.target;
    // Setting target to null before clearing the fields makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.cityRecyclerView = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.relativeLayout1 = null;

    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    finishView2Button.setOnClickListener(null);
    finishView2Button = null;
  }
}
