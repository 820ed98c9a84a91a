/*
 * Inflates the dialog_jd_dl layout and keeps final references to its RelativeLayout root and three
 * views inside it, one of them a RadiusImageView. Both inflate overloads hand the new root to
 * bind. bind finds the three ids in order and builds the binding only when all exist, throwing for
 * the first that does not.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.RadiusImageView;

public final class DialogJdDlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadiusImageView rivBanner;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Private, so instances come only from bind.
   */
  private DialogJdDlBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RadiusImageView rivBanner, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rivBanner = rivBanner;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJdDlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJdDlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the layout's own root; when asked, it is added to parent
    // separately below, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_jd_dl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJdDlBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checked first, so an absent ivClose is reported even if the other two are also absent.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rivBanner;
      RadiusImageView rivBanner = ViewBindings.findChildViewById(rootView, id);
      if (rivBanner == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The cast runs only after all three lookups, so a root of another type throws
      // ClassCastException.
      return new DialogJdDlBinding((RelativeLayout) rootView, ivClose, rivBanner, rlContent);
    }
    // Gives the message a readable name such as "com.seltanix.weibu:id/rivBanner" instead of a bare
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
