/*
 * Binds AiChatActivity's aiBg, aiList and btnSelectTa fields from a root view and routes
 * btnSelectTa clicks to onClickView through a debouncing listener. unbind reverses this and may
 * run only once.
 */
package com.seltanix.weibu.tool.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FitHeightImageView;
import com.seltanix.weibu.common.view.TileButton;

public class AiChatActivity_ViewBinding implements Unbinder {
  public AiChatActivity target;

  public View btnSelectTaView;

  @UiThread
  public AiChatActivity_ViewBinding(AiChatActivity target) {
    // With only the activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiChatActivity_ViewBinding(AiChatActivity target, View source) {
    this.target = target;

    target.aiBg = Utils.findRequiredViewAsType(source, R.id.aiBg, "field 'aiBg'", FitHeightImageView.class);
    target.aiList = Utils.findRequiredViewAsType(source, R.id.aiList, "field 'aiList'", RecyclerView.class);
    View view;
    // The description string names both the field and the method, so a missing id produces an
    // error that mentions both.
    view = Utils.findRequiredView(source, R.id.btnSelectTa, "field 'btnSelectTa' and method 'onClickView'");
    target.btnSelectTa = Utils.castView(view, R.id.btnSelectTa, "field 'btnSelectTa'", TileButton.class);
    // The clicked view is kept here so unbind can detach its listener after the target's field is
    // cleared.
    btnSelectTaView = view;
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
    AiChatActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aiBg = null;
    target.aiList = null;
    target.btnSelectTa = null;

    btnSelectTaView.setOnClickListener(null);
    btnSelectTaView = null;
  }
}
