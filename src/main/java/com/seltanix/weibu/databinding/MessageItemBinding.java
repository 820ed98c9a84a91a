/*
 * Holds typed references to the views of the message_item layout. inflate builds that layout and
 * hands its root to bind. bind finds the four child views by id and keeps them, with the
 * RelativeLayout root, in final fields. The constructor is private, so every instance comes from
 * bind, and a missing view makes bind throw instead of returning.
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

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView messageSelect;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private MessageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView messageIcon,
      @NonNull ImageView messageSelect, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.messageIcon = messageIcon;
    this.messageSelect = messageSelect;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is built with no container and is not attached
   * anywhere.
   */
  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the check below does it by hand; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Ids are tried in this fixed order, so when several views are absent only the first one
      // reached is reported.
      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_select;
      ImageView messageSelect = ViewBindings.findChildViewById(rootView, id);
      if (messageSelect == null) {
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

      // The cast needs the layout's root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new MessageItemBinding((RelativeLayout) rootView, messageIcon, messageSelect, time,
          title);
    }
    // getResourceName gives the full package:type/entry name, so a missing title reports an
    // id/title entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
