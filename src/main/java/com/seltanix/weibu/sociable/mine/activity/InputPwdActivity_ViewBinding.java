/*
 * Binds the password activity's views by id and hooks the two eye icons and the submit button to
 * onClickView. The one-argument constructor searches from the window's decor view. unbind clears
 * every field and click listener once and refuses a second call.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public class InputPwdActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  public InputPwdActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  public View ivFindView;

  public View ivFind2View;

  public View btnSubmitView;

  @UiThread
  public InputPwdActivity_ViewBinding(InputPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPwdActivity_ViewBinding(final InputPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field when the id is absent from the layout or
    // the view has the wrong type.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.tvPwdErrorTip = Utils.findRequiredViewAsType(source, R.id.tvPwdErrorTip, "field 'tvPwdErrorTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivFind, "field 'ivFind' and method 'onClickView'");
    target.ivFind = Utils.castView(view, R.id.ivFind, "field 'ivFind'", ImageView.class);
    ivFindView = view;
    // All three clickable views route to the same onClickView, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivFind2, "field 'ivFind2' and method 'onClickView'");
    target.ivFind2 = Utils.castView(view, R.id.ivFind2, "field 'ivFind2'", ImageView.class);
    ivFind2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvPwdErrorTip2 = Utils.findRequiredViewAsType(source, R.id.tvPwdErrorTip2, "field 'tvPwdErrorTip2'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TileButton.class);
    btnSubmitView = view;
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
    InputPwdActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.tvPwdErrorTip = null;
    target.ivFind = null;
    target.etPwd2 = null;
    target.ivFind2 = null;
    target.tvPwdErrorTip2 = null;
    target.tvTitle = null;
    target.btnSubmit = null;

    // Detaching the listeners drops their reference to the activity, so the views no longer call
    // into it.
    ivFindView.setOnClickListener(null);
    ivFindView = null;
    ivFind2View.setOnClickListener(null);
    ivFind2View = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
