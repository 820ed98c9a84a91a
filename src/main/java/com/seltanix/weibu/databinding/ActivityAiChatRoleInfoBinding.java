/*
 * Binds the views of the activity_ai_chat_role_info layout to typed final fields. The root is a
 * RelativeLayout holding a FitHeightImageView, an ImageView, a title RelativeLayout and five
 * TextViews. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated tree to bind. Both paths end in bind, which looks up each view by id and only
 * then calls the private constructor, so a binding exists only when every required view was found
 * and its fields never hold null.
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
import com.seltanix.weibu.common.view.FitHeightImageView;

public final class ActivityAiChatRoleInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FitHeightImageView aiBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBj;

  @NonNull
  public final TextView tvJq;

  @NonNull
  public final TextView tvKcb;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvXg;

  /**
   * Private, so the only way to get an instance is through bind, after each view has passed its
   * null check.
   */
  private ActivityAiChatRoleInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull FitHeightImageView aiBg, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBj, @NonNull TextView tvJq,
      @NonNull TextView tvKcb, @NonNull TextView tvTitleName, @NonNull TextView tvXg) {
    this.rootView = rootView;
    this.aiBg = aiBg;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvBj = tvBj;
    this.tvJq = tvJq;
    this.tvKcb = tvKcb;
    this.tvTitleName = tvTitleName;
    this.tvXg = tvXg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatRoleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatRoleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // params from parent without adding the root, and attaching is done separately below. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ai_chat_role_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatRoleInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so the first null breaks out with id still
    // naming that view. For example, if tvJq is absent, the lookups for tvKcb onward never run and
    // the message names tvJq's resource.
    missingId: {
      id = R.id.aiBg;
      FitHeightImageView aiBg = ViewBindings.findChildViewById(rootView, id);
      if (aiBg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvBj;
      TextView tvBj = ViewBindings.findChildViewById(rootView, id);
      if (tvBj == null) {
        break missingId;
      }

      id = R.id.tvJq;
      TextView tvJq = ViewBindings.findChildViewById(rootView, id);
      if (tvJq == null) {
        break missingId;
      }

      id = R.id.tvKcb;
      TextView tvKcb = ViewBindings.findChildViewById(rootView, id);
      if (tvKcb == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvXg;
      TextView tvXg = ViewBindings.findChildViewById(rootView, id);
      if (tvXg == null) {
        break missingId;
      }

      return new ActivityAiChatRoleInfoBinding((RelativeLayout) rootView, aiBg, ivBack, rlTitle,
          tvBj, tvJq, tvKcb, tvTitleName, tvXg);
    }
    // Reached only through a break from the block above. Turns the numeric id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
