/*
 * Binds the head-editing screen: the constructor finds ivHead and ivHeadBg1 in the source view and
 * assigns them into the activity. It then attaches debouncing click listeners to the take-photo,
 * upload and submit views, and all three forward to onClickView. Those views are kept in fields so
 * unbind can detach their listeners later; unbind also nulls the activity's fields.
 */
package com.seltanix.weibu.sociable.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class EditHeadActivity_ViewBinding implements Unbinder {
  public EditHeadActivity target;

  public View viewTakePhoto;

  public View viewUploadNewHead;

  public View viewSubmit;

  @UiThread
  public EditHeadActivity_ViewBinding(EditHeadActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditHeadActivity_ViewBinding(final EditHeadActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is missing from the source view, and this variant
    // also checks that the view is an ImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.ivHeadBg1 = Utils.findRequiredView(source, R.id.ivHeadBg1, "field 'ivHeadBg1'");
    view = Utils.findRequiredView(source, R.id.tvTakePhoto, "method 'onClickView'");
    viewTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUploadNewHead, "method 'onClickView'");
    viewUploadNewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickView'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditHeadActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.ivHeadBg1 = null;

    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewUploadNewHead.setOnClickListener(null);
    viewUploadNewHead = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
