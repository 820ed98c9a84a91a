/*
 * Connects IdcardAuditActivity to its layout. It looks up the two image views and the submit
 * button, and wires submit plus the two card areas to clickView through debouncing click
 * listeners. The three clickable views are kept in fields so unbind can detach their listeners and
 * drop the references.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public class IdcardAuditActivity_ViewBinding implements Unbinder {
  public IdcardAuditActivity target;

  public View submitView;

  public View frontView;

  public View backView;

  @UiThread
  public IdcardAuditActivity_ViewBinding(IdcardAuditActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdcardAuditActivity_ViewBinding(final IdcardAuditActivity target, View source) {
    this.target = target;

    View view;
    target.ivIdcardZm = Utils.findRequiredViewAsType(source, R.id.ivIdcardZm, "field 'ivIdcardZm'", ImageView.class);
    target.ivIdcardFm = Utils.findRequiredViewAsType(source, R.id.ivIdcardFm, "field 'ivIdcardFm'", ImageView.class);
    // The submit button is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TileButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSjrz, "method 'clickView'");
    frontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFm, "method 'clickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdcardAuditActivity target = this.target;
    // Bindings can be cleared only once; a second unbind fails fast with IllegalStateException
    // instead of working on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdcardZm = null;
    target.ivIdcardFm = null;
    target.btnSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
    frontView.setOnClickListener(null);
    frontView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
