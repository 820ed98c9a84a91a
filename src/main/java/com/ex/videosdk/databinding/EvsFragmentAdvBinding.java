/*
 * Binds the evs_fragment_adv layout. inflate creates the view tree, and bind looks up the two
 * required children by id and returns a binding whose fields point at them. The root is cast to
 * FrameLayout, so the layout's top element must be one. BaseFragment finds the three-argument
 * inflate by reflection when a fragment names this class as its binding type.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ex.videosdk.R;

/**
 * Holds the views of the evs_fragment_adv layout: the ad container and the ad tip.
 */
public final class EvsFragmentAdvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutAdv;

  @NonNull
  public final TextView tvAdvTip;

  private EvsFragmentAdvBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutAdv,
      @NonNull TextView tvAdvTip) {
    this.rootView = rootView;
    this.layoutAdv = layoutAdv;
    this.tvAdvTip = tvAdvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvsFragmentAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvsFragmentAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root its layout params from parent; the root is
    // added to parent only below, when attachToParent is true.
    View root = inflater.inflate(R.layout.evs_fragment_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvsFragmentAdvBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block jumps to the error path, with id holding the first child that was
    // not found.
    missingId: {
      id = R.id.layoutAdv;
      FrameLayout layoutAdv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdv == null) {
        break missingId;
      }

      id = R.id.tvAdvTip;
      TextView tvAdvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvTip == null) {
        break missingId;
      }

      // The root view itself becomes the binding root; if it is not a FrameLayout, the cast throws
      // ClassCastException.
      return new EvsFragmentAdvBinding((FrameLayout) rootView, layoutAdv, tvAdvTip);
    }
    // getResourceName turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
