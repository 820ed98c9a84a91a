/*
 * Gives callers typed references to the views of the activity_edit_name layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up three descendants by id and
 * fails on the first missing one with an exception naming it. feedbackMainLayout is not looked up;
 * it is the root itself.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ActivityEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  /**
   * The same object as rootView; bind assigns the root here instead of searching, since a search
   * below the root would never find it.
   */
  @NonNull
  public final LinearLayout feedbackMainLayout;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvNameCount;

  private ActivityEditNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull LinearLayout feedbackMainLayout, @NonNull RelativeLayout rlName,
      @NonNull TextView tvNameCount) {
    this.rootView = rootView;
    this.etName = etName;
    this.feedbackMainLayout = feedbackMainLayout;
    this.rlName = rlName;
    this.tvNameCount = tvNameCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached with parent for layout params, then attaches by hand if asked, which needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // No id is recorded for this step, so it can never cause the missing-view error; a root that
      // is not a LinearLayout throws ClassCastException here, before rlName and tvNameCount are
      // looked up.
      LinearLayout feedbackMainLayout = (LinearLayout) rootView;

      id = R.id.rlName;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.tvNameCount;
      TextView tvNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCount == null) {
        break missingId;
      }

      return new ActivityEditNameBinding((LinearLayout) rootView, etName, feedbackMainLayout,
          rlName, tvNameCount);
    }
    // id here is always one of the three looked-up ids, because the root step never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
