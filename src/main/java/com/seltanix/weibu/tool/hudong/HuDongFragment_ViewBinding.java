/*
 * Connects HuDongFragment's fields to views inside the view given to ButterKnife.bind in findView.
 * tvCopy and llSearch both send clicks to onClickView, which switches on the view id. unbind
 * reverses this once.
 */
package com.seltanix.weibu.tool.hudong;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class HuDongFragment_ViewBinding implements Unbinder {
  public HuDongFragment target;

  public View viewTvCopy;

  public View viewLlSearch;

  @UiThread
  public HuDongFragment_ViewBinding(final HuDongFragment target, View source) {
    this.target = target;

    View view;
    // tvCopy is found once and serves both as the typed field and as the click source kept in
    // viewTvCopy.
    view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onClickView'");
    target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.friendsList = Utils.findRequiredViewAsType(source, R.id.friendsList, "field 'friendsList'", RecyclerView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tvIdNum, "field 'tvIdNum'", TextView.class);
    // llSearch has no field on the fragment; only its listener is bound, kept in viewLlSearch so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'onClickView'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuDongFragment target = this.target;
    // Clearing target first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCopy = null;
    target.friendsList = null;
    target.tvIdNum = null;

    // Listeners come off before the references are dropped, so the views stop holding the
    // fragment.
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
