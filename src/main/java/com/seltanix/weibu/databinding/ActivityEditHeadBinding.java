/*
 * Gives callers typed references to the views of the activity_edit_head layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up nine descendants by id in a
 * fixed order and stops at the first missing one with an exception naming it. Only when all nine
 * are found does it cast the root and call the private constructor, so every field is non-null.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityEditHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as plain View, so the layout may use any view class for this id without bind failing on
   * a cast.
   */
  @NonNull
  public final View ivHeadBg1;

  @NonNull
  public final RelativeLayout rlHeadBg;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvUploadNewHead;

  private ActivityEditHeadBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull ImageView ivBack, @NonNull ImageView ivHead, @NonNull View ivHeadBg1,
      @NonNull RelativeLayout rlHeadBg, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTakePhoto, @NonNull TextView tvTitleName,
      @NonNull TextView tvUploadNewHead) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivHeadBg1 = ivHeadBg1;
    this.rlHeadBg = rlHeadBg;
    this.rlTitle = rlTitle;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTitleName = tvTitleName;
    this.tvUploadNewHead = tvUploadNewHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving the root without layout params from a
   * parent.
   */
  @NonNull
  public static ActivityEditHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached while passing parent for layout params, then adds the root by hand when
   * attachToParent is true, which needs a non-null parent; bind therefore always receives the
   * layout root.
   */
  @NonNull
  public static ActivityEditHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, and ClassCastException if a found
   * view or the root is not of the declared class.
   */
  @NonNull
  public static ActivityEditHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break carries the failed id out of this block; a full set of views returns from inside it.
    missingId: {
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivHeadBg1;
      View ivHeadBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg1 == null) {
        break missingId;
      }

      id = R.id.rlHeadBg;
      RelativeLayout rlHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadBg == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvTakePhoto;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvUploadNewHead;
      TextView tvUploadNewHead = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadNewHead == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed.
      return new ActivityEditHeadBinding((RelativeLayout) rootView, btnSubmit, ivBack, ivHead,
          ivHeadBg1, rlHeadBg, rlTitle, tvTakePhoto, tvTitleName, tvUploadNewHead);
    }
    // Turns the recorded id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
