/*
 * Binds the phone login screen to a PhoneLoginActivity: eight views are looked up and stored in
 * the activity's fields, and clicks on eight views are routed to its onClickView method. The
 * constructor searches every id under the given root view; a missing id or a view of the wrong
 * type makes the ButterKnife Utils helpers throw, and the quoted text names the field or method in
 * that error. Each clickable view is also kept in a view* field of this object, so unbind can null
 * the activity fields and then detach every listener. unbind works once; a second call throws.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  public PhoneLoginActivity target;

  /**
   * ivFind and ivClose also land in activity fields, but tvHy, btnSubmit, tvPhoneLogin, tvDjMs,
   * tvRig and tvFindPwd do not, so these references are the only handle unbind has to them.
   */
  public View viewIvFind;

  public View viewIvClose;

  public View viewTvHy;

  public View viewBtnSubmit;

  public View viewTvPhoneLogin;

  public View viewTvDjMs;

  public View viewTvRig;

  public View viewTvFindPwd;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    // Stored first so that unbind can tell whether the bindings are still live.
    this.target = target;

    View view;
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    // ivFind is both a field and a click source, so it is found once as a plain View and then
    // cast; the field, viewIvFind and the listener all refer to that same object.
    view = Utils.findRequiredView(source, R.id.ivFind, "field 'ivFind' and method 'onClickView'");
    target.ivFind = Utils.castView(view, R.id.ivFind, "field 'ivFind'", ImageView.class);
    viewIvFind = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap does not call onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClickView'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvZhErrorTip = Utils.findRequiredViewAsType(source, R.id.tvZhErrorTip, "field 'tvZhErrorTip'", TextView.class);
    target.tvPwdErrorTip = Utils.findRequiredViewAsType(source, R.id.tvPwdErrorTip, "field 'tvPwdErrorTip'", TextView.class);
    target.rlDjMs = Utils.findRequiredViewAsType(source, R.id.rlDjMs, "field 'rlDjMs'", RelativeLayout.class);
    // These views only dispatch clicks, so the error text names just the method and no activity
    // field is set.
    view = Utils.findRequiredView(source, R.id.tvHy, "method 'onClickView'");
    viewTvHy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickView'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhoneLogin, "method 'onClickView'");
    viewTvPhoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDjMs, "method 'onClickView'");
    viewTvDjMs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRig, "method 'onClickView'");
    viewTvRig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFindPwd, "method 'onClickView'");
    viewTvFindPwd = view;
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
    PhoneLoginActivity target = this.target;
    // Guards against a second unbind, whose field clearing would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call fails at the guard above.
    this.target = null;

    target.checkbox2 = null;
    target.etAccount = null;
    target.etPwd = null;
    target.ivFind = null;
    target.ivClose = null;
    target.tvZhErrorTip = null;
    target.tvPwdErrorTip = null;
    target.rlDjMs = null;

    // Removing each listener stops the view from holding an anonymous listener that still refers
    // to the activity.
    viewIvFind.setOnClickListener(null);
    viewIvFind = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvHy.setOnClickListener(null);
    viewTvHy = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvPhoneLogin.setOnClickListener(null);
    viewTvPhoneLogin = null;
    viewTvDjMs.setOnClickListener(null);
    viewTvDjMs = null;
    viewTvRig.setOnClickListener(null);
    viewTvRig = null;
    viewTvFindPwd.setOnClickListener(null);
    viewTvFindPwd = null;
  }
}
