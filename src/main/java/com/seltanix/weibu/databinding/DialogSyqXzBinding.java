/*
 * Binds the dialog_syq_xz layout. inflate builds the view tree from that layout and passes it to
 * bind, which finds the button, the close image, the RadiusImageView and the content
 * RelativeLayout by id, then hands them and the root to the private constructor. bind either
 * returns a fully populated object or throws, so none of the four public fields is ever null. The
 * root is cast to RelativeLayout and must be one.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.RadiusImageView;

public final class DialogSyqXzBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnXz;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadiusImageView rivBg;

  @NonNull
  public final RelativeLayout rlContent;

  private DialogSyqXzBinding(@NonNull RelativeLayout rootView, @NonNull Button btnXz,
      @NonNull ImageView ivClose, @NonNull RadiusImageView rivBg, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.btnXz = btnXz;
    this.ivClose = ivClose;
    this.rivBg = rivBg;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyqXzBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root carries no parent layout parameters and attaching is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyqXzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the parent, which must then be
    // non-null, receives the root through addView before binding.
    View root = inflater.inflate(R.layout.dialog_syq_xz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyqXzBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated ahead of every lookup, so when a lookup returns null the break leaves it
    // holding that view's id for the exception below.
    missingId: {
      id = R.id.btnXz;
      Button btnXz = ViewBindings.findChildViewById(rootView, id);
      if (btnXz == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rivBg;
      RadiusImageView rivBg = ViewBindings.findChildViewById(rootView, id);
      if (rivBg == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      return new DialogSyqXzBinding((RelativeLayout) rootView, btnXz, ivClose, rivBg, rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
