package com.seltanix.weibu.tool.msg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class LittleHelperActivity_ViewBinding implements Unbinder {
  public LittleHelperActivity target;

  public View backButton;

  @UiThread
  public LittleHelperActivity_ViewBinding(LittleHelperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LittleHelperActivity_ViewBinding(final LittleHelperActivity target, View source) {
    this.target = target;

    View view;
    target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionList, "field 'transactionList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'clickView'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LittleHelperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionList = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
