/*
 * Binds the guide screen: the constructor assigns the RecyclerView and the go-in TextView into
 * GuideActivity. Clicks on that TextView go through a debouncing listener to onClickView. unbind
 * nulls those fields and detaches the listener.
 */
package com.seltanix.weibu.sociable.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity target;

  public View viewGoIn;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionList, "field 'transactionList'", RecyclerView.class);
    // The same view serves as both a field and a click target, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tvGoIn, "field 'tvGoIn' and method 'onClickView'");
    target.tvGoIn = Utils.castView(view, R.id.tvGoIn, "field 'tvGoIn'", TextView.class);
    viewGoIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionList = null;
    target.tvGoIn = null;

    viewGoIn.setOnClickListener(null);
    viewGoIn = null;
  }
}
