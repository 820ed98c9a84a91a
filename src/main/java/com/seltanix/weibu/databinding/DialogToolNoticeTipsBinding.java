/*
 * Binds the dialog_tool_notice_tips layout to four children and its RelativeLayout root: one
 * TileButton, a nested RelativeLayout and two text views. Either inflate path ends in bind. bind
 * resolves the ids in a fixed order and returns an instance only when every child is found.
 * Otherwise it raises a NullPointerException with the first absent id's name.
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
import com.seltanix.weibu.common.view.TileButton;

public final class DialogToolNoticeTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public static DialogToolNoticeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no layout parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToolNoticeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. Attaching happens in addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tool_notice_tips, parent, false);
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

  private DialogToolNoticeTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull RelativeLayout rlContent, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rlContent = rlContent;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static DialogToolNoticeTipsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // The typed local sets the class expected under each id. A mismatched view throws
      // ClassCastException instead of reaching the break.
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // All four children exist at this point. Casting rootView throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogToolNoticeTipsBinding((RelativeLayout) rootView, btnSubmit, rlContent,
          tvTitle, tvValue);
    }
    // Example: if only tvValue is absent, id equals R.id.tvValue, and that id's full name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
