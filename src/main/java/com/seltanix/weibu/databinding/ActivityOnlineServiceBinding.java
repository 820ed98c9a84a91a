/*
 * Links the activity_online_service layout to a binding with two RelativeLayout children, rlSjrz
 * and rlSmrz, and two TextViews under a RelativeLayout root. inflate builds the views and hands
 * the root to bind. bind looks up the four children by ID and only then calls the private
 * constructor. If any child is missing, bind throws with that child's resource name, so no partly
 * filled binding is returned.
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

public final class ActivityOnlineServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSjrz;

  @NonNull
  public final RelativeLayout rlSmrz;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSmStatus;

  @NonNull
  public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no LayoutParams derived from its layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attachment is a separate
    // addView step.
    View root = inflater.inflate(R.layout.activity_online_service, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ActivityOnlineServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSjrz, @NonNull RelativeLayout rlSmrz, @NonNull TextView tvPhone,
      @NonNull TextView tvSmStatus) {
    this.rootView = rootView;
    this.rlSjrz = rlSjrz;
    this.rlSmrz = rlSmrz;
    this.tvPhone = tvPhone;
    this.tvSmStatus = tvSmStatus;
  }

  @NonNull
  public static ActivityOnlineServiceBinding bind(@NonNull View rootView) {
    // Set to each ID before its lookup, so after a break it names the view that came back null.
    int id;
    missingId: {
      id = R.id.rlSjrz;
      // rlSjrz is a child found by ID, separate from the root even though both are
      // RelativeLayouts. If it is missing, id stays R.id.rlSjrz and none of the other three are
      // looked up.
      RelativeLayout rlSjrz = ViewBindings.findChildViewById(rootView, id);
      if (rlSjrz == null) {
        break missingId;
      }

      id = R.id.rlSmrz;
      RelativeLayout rlSmrz = ViewBindings.findChildViewById(rootView, id);
      if (rlSmrz == null) {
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

      // Reached only if all four lookups succeeded. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ActivityOnlineServiceBinding((RelativeLayout) rootView, rlSjrz, rlSmrz, tvPhone,
          tvSmStatus);
    }
    // Resolves the resource name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
