/*
 * Wires a SendCodeActivity to its layout. The constructor finds each required view by id, casts it
 * into the activity's fields, and sends clicks on the get-code text and the submit button to the
 * activity's onClickView. The two clickable views are also kept here so that unbind can detach
 * their listeners. unbind may run once; a second call throws.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class SendCodeActivity_ViewBinding implements Unbinder {
  public SendCodeActivity target;

  public View viewTvGetCode;

  public View viewBtnSubmit;

  /**
   * Binds against the activity window's decor view, so the activity's content view must already be
   * set before this runs.
   */
  @UiThread
  public SendCodeActivity_ViewBinding(SendCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCodeActivity_ViewBinding(final SendCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.tvZhErrorTip = Utils.findRequiredViewAsType(source, R.id.tvZhErrorTip, "field 'tvZhErrorTip'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvCodeErrorTip = Utils.findRequiredViewAsType(source, R.id.tvCodeErrorTip, "field 'tvCodeErrorTip'", TextView.class);
    // The get-code view is looked up once and kept twice: as the activity field tvGetCode and as
    // viewTvGetCode. It is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClickView'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    // The submit button has no field in the activity, so viewBtnSubmit is the only reference
    // unbind can use to clear its listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickView'");
    viewBtnSubmit = view;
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
    SendCodeActivity target = this.target;
    // target is read and then nulled first, so a repeated unbind fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.tvZhErrorTip = null;
    target.etCode = null;
    target.tvCodeErrorTip = null;
    target.tvGetCode = null;
    target.tvTitle = null;
    target.checkbox2 = null;

    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
