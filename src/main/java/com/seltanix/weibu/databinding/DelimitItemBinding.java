/*
 * Binds the delimit_item layout: a RelativeLayout root containing two ImageViews, an inner
 * RelativeLayout and two TextViews. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up all five children by id and either builds the object through the private
 * constructor or throws naming the first missing child. Callers then reach the views through the
 * public final fields, with no further lookups.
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

public final class DelimitItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView controlDelimit;

  @NonNull
  public final ImageView messageIcon;

  /**
   * An inner RelativeLayout found below the root, separate from the root held in rootView.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public static DelimitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelimitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields LayoutParams suited to parent without attaching the view.
    // Attaching is done separately, and only when the flag asks for it.
    View root = inflater.inflate(R.layout.delimit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private DelimitItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView controlDelimit,
      @NonNull ImageView messageIcon, @NonNull RelativeLayout rlContent, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.controlDelimit = controlDelimit;
    this.messageIcon = messageIcon;
    this.rlContent = rlContent;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static DelimitItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in `id`.
    int id;
    // Lookups follow the field order control_delimit, message_icon, rlContent, time, title. If
    // only time is absent, the block exits after the first three succeed and the error names time.
    missingId: {
      id = R.id.control_delimit;
      ImageView controlDelimit = ViewBindings.findChildViewById(rootView, id);
      if (controlDelimit == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every child has been found non-null by this point. The only remaining failure is the cast,
      // if the root is not a RelativeLayout.
      return new DelimitItemBinding((RelativeLayout) rootView, controlDelimit, messageIcon, rlContent,
          time, title);
    }
    // The exception message carries the full resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
