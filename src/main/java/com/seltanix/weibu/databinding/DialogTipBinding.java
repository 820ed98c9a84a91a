/*
 * Binds the dialog_tip layout, whose ConstraintLayout root holds a close ImageButton, an icon, an
 * inner ConstraintLayout, a LinearLayout and nine text views. The two inflate methods inflate that
 * layout and hand the tree to bind. bind looks up all thirteen children in turn and calls the
 * private constructor only if every lookup succeeds. A missing child ends bind with a
 * NullPointerException carrying that child's resource name, so a returned object has no null
 * fields.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final TextView tvAdditional;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeftTip;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTitle;

  private DialogTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibClose,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout layoutBg,
      @NonNull LinearLayout layoutTip, @NonNull TextView tvAdditional, @NonNull TextView tvContent,
      @NonNull TextView tvLeft, @NonNull TextView tvLeftTip, @NonNull TextView tvRight,
      @NonNull TextView tvRightTip, @NonNull TextView tvTip, @NonNull TextView tvTip2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ivIcon = ivIcon;
    this.layoutBg = layoutBg;
    this.layoutTip = layoutTip;
    this.tvAdditional = tvAdditional;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvLeftTip = tvLeftTip;
    this.tvRight = tvRight;
    this.tvRightTip = tvRightTip;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself does not attach, so the root reaches the parent only through addView below.
    // A null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block ends either by returning a bound object or by breaking out with id set to the view
    // just looked up. For example, if tvLeft is absent, the break comes after the seventh lookup
    // and the message names tvLeft, not any later view that may also be missing.
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutBg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layoutTip;
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.tvAdditional;
      TextView tvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditional == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvLeftTip;
      TextView tvLeftTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTip == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvRightTip;
      TextView tvRightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so the thirteen children are non-null. Only the
      // cast can still fail, with ClassCastException, if the root is not a ConstraintLayout.
      return new DialogTipBinding((ConstraintLayout) rootView, ibClose, ivIcon, layoutBg, layoutTip,
          tvAdditional, tvContent, tvLeft, tvLeftTip, tvRight, tvRightTip, tvTip, tvTip2, tvTitle);
    }
    // getResourceName gives the full package:id/entry name instead of the raw number, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
