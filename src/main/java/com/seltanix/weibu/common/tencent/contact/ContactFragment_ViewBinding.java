/*
 * Binds the fragment's ContactLayout field to its view and clears it again on unbind.
 */
package com.seltanix.weibu.common.tencent.contact;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks a view with this id or the view is not a ContactLayout.
    target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'mContactLayout'", ContactLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind throws, since the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactLayout = null;
  }
}
