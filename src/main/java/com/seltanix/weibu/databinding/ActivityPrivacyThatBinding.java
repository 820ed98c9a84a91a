/*
 * Binds the activity_privacy_that layout to typed fields for its two required child views, failing
 * with a NullPointerException that names the first absent one.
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

public final class ActivityPrivacyThatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView updateContent;

  private ActivityPrivacyThatBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout1, @NonNull TextView updateContent) {
    this.rootView = rootView;
    this.relativeLayout1 = relativeLayout1;
    this.updateContent = updateContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyThatBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyThatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attaching is done by hand below so that the view returned is always this layout's root; a
    // true attachToRoot needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_that, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyThatBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // A break leaves the block and reaches the error path; finding both views returns from inside.
    missingId: {
      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.update_content;
      TextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityPrivacyThatBinding((RelativeLayout) rootView, relativeLayout1,
          updateContent);
    }
    // id is the lookup that broke out, either R.id.relativeLayout1 or R.id.update_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
