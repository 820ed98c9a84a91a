/*
 * Wraps the ai_role_tab_item layout: a LinearLayout root holding a CircleImageView and a TextView.
 * Inflation goes through bind, which requires both ids and throws with the name of the first one
 * it cannot find.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AiRoleTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView roleTypeImg;

  @NonNull
  public final TextView roleTypeName;

  @NonNull
  public static AiRoleTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiRoleTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added by hand, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ai_role_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Reached only from bind, once both child views have been found.
   */
  private AiRoleTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView roleTypeImg, @NonNull TextView roleTypeName) {
    this.rootView = rootView;
    this.roleTypeImg = roleTypeImg;
    this.roleTypeName = roleTypeName;
  }

  @NonNull
  public static AiRoleTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.role_type_img;
      // If both views are missing, only role_type_img is reported, because this lookup runs first.
      CircleImageView roleTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (roleTypeImg == null) {
        break missingId;
      }

      id = R.id.role_type_name;
      TextView roleTypeName = ViewBindings.findChildViewById(rootView, id);
      if (roleTypeName == null) {
        break missingId;
      }

      // The given view must be a LinearLayout; any other root type throws ClassCastException here.
      return new AiRoleTabItemBinding((LinearLayout) rootView, roleTypeImg, roleTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
