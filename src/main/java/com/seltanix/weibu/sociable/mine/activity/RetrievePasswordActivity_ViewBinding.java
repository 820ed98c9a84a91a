/*
 * Connects RetrievePasswordActivity's annotated fields and click handler to its layout. The
 * constructor finds each view by id under a source view, which defaults to the window's decor
 * view, stores it on the target and routes clicks to onClickView; unbind undoes all of this.
 * ButterKnife.bind(activity) finds this class by its name.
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
import com.seltanix.weibu.common.utils.MyEditText;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  public RetrievePasswordActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  public View tvGetCodeView;

  public View btnSubmitView;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // Uses the decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", MyEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", MyEditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", MyEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClickView'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops further clicks until its posted reset runs, so a quick double
    // tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // The submit button has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickView'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.etCode = null;
    target.tvGetCode = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
