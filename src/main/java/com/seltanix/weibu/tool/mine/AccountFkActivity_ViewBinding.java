/*
 * Connects AccountFkActivity's annotated fields and its onClickView handler to the views in its
 * layout. The constructor finds each required view by id under the given root, casts it and stores
 * it on the target. The close button, the submit button and the record entry each get a click
 * listener that forwards to onClickView. unbind clears those fields and listeners and may run only
 * once.
 */
package com.seltanix.weibu.tool.mine;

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
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

public class AccountFkActivity_ViewBinding implements Unbinder {
  public AccountFkActivity target;

  public View ivCloseView;

  public View btnSubmitView;

  public View btnFkRecordView;

  @UiThread
  public AccountFkActivity_ViewBinding(AccountFkActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountFkActivity_ViewBinding(final AccountFkActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field and method names go into the error that ButterKnife throws when the id is
    // missing from the layout.
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etSignature'", EditText.class);
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tvTextNumber, "field 'tvTextNumber'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClickView'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores further clicks until the main thread has finished with the
    // current one; this adds to the 1500 ms check in onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TileButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.photoList = Utils.findRequiredViewAsType(source, R.id.photoList, "field 'photoList'", MyGridView.class);
    // The record entry has no field; it only gets the click listener.
    view = Utils.findRequiredView(source, R.id.btnFkRecord, "method 'onClickView'");
    btnFkRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFkActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSignature = null;
    target.tvTextNumber = null;
    target.etAccount = null;
    target.ivClose = null;
    target.btnSubmit = null;
    target.photoList = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnFkRecordView.setOnClickListener(null);
    btnFkRecordView = null;
  }
}
