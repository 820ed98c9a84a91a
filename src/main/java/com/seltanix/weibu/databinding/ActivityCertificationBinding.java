/*
 * Binds the activity_certification layout: a Banner, two RelativeLayout rows and three TextViews
 * under a RelativeLayout root. inflate produces the tree, and bind checks the six children in
 * declaration order. bind returns the binding, or throws naming the first missing id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.youth.banner.Banner;

public final class ActivityCertificationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to RelativeLayout, so a root of another class throws a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout rlSjrz;

  @NonNull
  public final RelativeLayout rlSmrz;

  @NonNull
  public final TextView tvJbk;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSmStatus;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees that every
   * argument is non-null.
   */
  private ActivityCertificationBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull RelativeLayout rlSjrz, @NonNull RelativeLayout rlSmrz, @NonNull TextView tvJbk,
      @NonNull TextView tvPhone, @NonNull TextView tvSmStatus) {
    this.rootView = rootView;
    this.banner = banner;
    this.rlSjrz = rlSjrz;
    this.rlSmrz = rlSmrz;
    this.tvJbk = tvJbk;
    this.tvPhone = tvPhone;
    this.tvSmStatus = tvSmStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Order matters for the message only. For example, with rlSmrz and tvPhone both missing, the
    // error names rlSmrz, because it is checked earlier.
    missingId: {
      id = R.id.banner;
      // A Banner is found through the same descendant search as the framework views, so its id
      // must sit below the root, not on it.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rlSjrz;
      RelativeLayout rlSjrz = ViewBindings.findChildViewById(rootView, id);
      if (rlSjrz == null) {
        break missingId;
      }

      id = R.id.rlSmrz;
      RelativeLayout rlSmrz = ViewBindings.findChildViewById(rootView, id);
      if (rlSmrz == null) {
        break missingId;
      }

      id = R.id.tvJbk;
      TextView tvJbk = ViewBindings.findChildViewById(rootView, id);
      if (tvJbk == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSmStatus;
      TextView tvSmStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSmStatus == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ActivityCertificationBinding((RelativeLayout) rootView, banner, rlSjrz, rlSmrz,
          tvJbk, tvPhone, tvSmStatus);
    }
    // Uses the id from the step that broke out of the block to build a readable message before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
