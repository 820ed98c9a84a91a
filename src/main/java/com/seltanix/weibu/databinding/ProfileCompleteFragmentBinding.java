/*
 * Wraps the profile_complete_fragment layout so callers reach its RecyclerView and three TextViews
 * through final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind finds each required child by id and calls the private constructor only
 * when all four are present. A caller holding an existing tree can call bind directly. A missing
 * child ends in a NullPointerException that names its id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ProfileCompleteFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the root to ConstraintLayout, so a layout with any other
   * top view fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvStepSubtitle;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvSubtitle;

  private ProfileCompleteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOptions, @NonNull TextView tvStepSubtitle,
      @NonNull TextView tvStepTitle, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
    this.tvStepSubtitle = tvStepSubtitle;
    this.tvStepTitle = tvStepTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the view stays
    // detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Attachment happens on the next line instead, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_complete_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCompleteFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if rvOptions is found
    // but tvStepSubtitle is absent, the break leaves id at R.id.tvStepSubtitle, and tvStepTitle is
    // never searched.
    missingId: {
      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tvStepSubtitle;
      TextView tvStepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepSubtitle == null) {
        break missingId;
      }

      id = R.id.tvStepTitle;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new ProfileCompleteFragmentBinding((ConstraintLayout) rootView, rvOptions,
          tvStepSubtitle, tvStepTitle, tvSubtitle);
    }
    // getResourceName turns the last id tried into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
