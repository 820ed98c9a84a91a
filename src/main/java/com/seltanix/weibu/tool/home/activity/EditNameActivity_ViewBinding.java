/*
 * Binds EditNameActivity's name counter and name input to views found under a root view, and
 * clears both fields again in unbind. The single-argument constructor searches the window's decor
 * view. Each required lookup fails at once if its id is missing or the view has the wrong type.
 */
package com.seltanix.weibu.tool.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  public EditNameActivity target;

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target, View source) {
    this.target = target;

    target.tvNameCount = Utils.findRequiredViewAsType(source, R.id.tvNameCount, "field 'tvNameCount'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNameActivity target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameCount = null;
    target.etName = null;
  }
}
