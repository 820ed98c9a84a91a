/*
 * Binds DeleteAccountActivity's btnSubmit field and routes clicks on that view to clickItem. It
 * keeps the view in buttonView so unbind can detach the listener and clear both references.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public class DeleteAccountActivity_ViewBinding implements Unbinder {
  public DeleteAccountActivity target;

  public View buttonView;

  @UiThread
  public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteAccountActivity_ViewBinding(final DeleteAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickItem'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TileButton.class);
    // Stored because unbind needs the same view to remove the listener.
    buttonView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so a
    // double tap does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickItem(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteAccountActivity target = this.target;
    // Unbinding is one-shot, and a second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;

    // Detaching the listener stops the button from keeping the activity reachable through the
    // anonymous class.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
