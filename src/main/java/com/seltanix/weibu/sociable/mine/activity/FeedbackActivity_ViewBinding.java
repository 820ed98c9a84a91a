/*
 * Binds FeedbackActivity's four annotated fields by id from a root view and routes btnSubmit
 * clicks through a DebouncingOnClickListener to onClickView. unbind clears the fields and the
 * click listener; it works once and throws if called again.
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
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  public View submitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has the wrong type; the description
    // string names the field in that error.
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.etSignature, "field 'etSignature'", MyEditText.class);
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tvTextNumber, "field 'tvTextNumber'", TextView.class);
    target.photoList = Utils.findRequiredViewAsType(source, R.id.photoList, "field 'photoList'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TileButton.class);
    // Kept so that unbind can detach the click listener from the same view.
    submitView = view;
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
    FeedbackActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSignature = null;
    target.tvTextNumber = null;
    target.photoList = null;
    target.btnSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
