/*
 * Holds the views of profile_gender_fragment as final fields, set once: two ImageViews and five
 * TextViews under a NestedScrollView root. The inflate overloads create the tree from that layout
 * and pass it to bind. bind finds every child by id in a fixed order and builds the instance only
 * if none is missing. Otherwise it throws a NullPointerException naming the first absent id.
 * Because the fields are filled in one step, a constructed binding never holds a partial set of
 * views.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ProfileGenderFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this view typed as NestedScrollView, which matches the cast made in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvWoman;

  private ProfileGenderFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivMale, @NonNull ImageView ivWoman, @NonNull TextView tvMale,
      @NonNull TextView tvStepTitle, @NonNull TextView tvSubtitle1, @NonNull TextView tvSubtitle2,
      @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.ivMale = ivMale;
    this.ivWoman = ivWoman;
    this.tvMale = tvMale;
    this.tvStepTitle = tvStepTitle;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvWoman = tvWoman;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileGenderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached. A caller
    // that wants it shown must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileGenderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but not attaching lets the inflater size the root's layout params for that
    // parent. The manual addView that follows means attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.profile_gender_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileGenderFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Order matters only for the error reported. If ivMale exists but ivWoman does not, the break
    // leaves id at R.id.ivWoman, and none of the five TextViews is searched.
    missingId: {
      id = R.id.ivMale;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.ivWoman;
      ImageView ivWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivWoman == null) {
        break missingId;
      }

      id = R.id.tvMale;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      // The field is camel case, but this id and the two subtitle ids are looked up as
      // tv_step_title, tv_subtitle_1 and tv_subtitle_2. The layout must define exactly those ids.
      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_1;
      TextView tvSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_2;
      TextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tvWoman;
      TextView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast needs the root to be a
      // NestedScrollView, and any other root type raises a ClassCastException here.
      return new ProfileGenderFragmentBinding((NestedScrollView) rootView, ivMale, ivWoman, tvMale,
          tvStepTitle, tvSubtitle1, tvSubtitle2, tvWoman);
    }
    // The message uses the id left from the failed step, resolved to its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
