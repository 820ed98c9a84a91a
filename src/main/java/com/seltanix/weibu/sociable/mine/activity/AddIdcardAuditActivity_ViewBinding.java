/*
 * Connects AddIdcardAuditActivity's two card images and submit button to its fields and routes
 * their clicks to clickView; unbind reverses this. The one-argument constructor binds against the
 * window's decor view. Each view is looked up as required by id, cast into the target's field,
 * kept here for listener removal, and given a DebouncingOnClickListener. unbind works once: it
 * nulls target first, so a second call throws.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomImageView;
import com.seltanix.weibu.common.view.TileButton;

public class AddIdcardAuditActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null value marks the bindings as already cleared.
   */
  public AddIdcardAuditActivity target;

  /**
   * The view references are kept only so unbind can detach their click listeners.
   */
  public View ivIdCardZmView;

  public View ivIdCardFmView;

  public View btnSubmitView;

  @UiThread
  public AddIdcardAuditActivity_ViewBinding(AddIdcardAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddIdcardAuditActivity_ViewBinding(AddIdcardAuditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ivIdCardZm, "field 'ivIdCardZm' and method 'clickView'");
    target.ivIdCardZm = Utils.castView(view, R.id.ivIdCardZm, "field 'ivIdCardZm'", CustomImageView.class);
    ivIdCardZmView = view;
    // All three views use the same click target, and clickView tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdCardFm, "field 'ivIdCardFm' and method 'clickView'");
    target.ivIdCardFm = Utils.castView(view, R.id.ivIdCardFm, "field 'ivIdCardFm'", CustomImageView.class);
    ivIdCardFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TileButton.class);
    btnSubmitView = view;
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
    AddIdcardAuditActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind throw instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdCardZm = null;
    target.ivIdCardFm = null;
    target.btnSubmit = null;

    ivIdCardZmView.setOnClickListener(null);
    ivIdCardZmView = null;
    ivIdCardFmView.setOnClickListener(null);
    ivIdCardFmView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
