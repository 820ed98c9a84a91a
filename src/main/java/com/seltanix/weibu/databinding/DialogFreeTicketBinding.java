/*
 * Binds dialog_free_ticket, a RelativeLayout whose children include a nested RelativeLayout, a
 * TileButton and two text views, to typed fields. The inflate overloads create the tree and
 * delegate to bind. bind resolves each child by ID in order and, once all four are found, casts
 * the root and builds the instance. A missing child ends bind with a NullPointerException naming
 * its resource.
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

public final class DialogFreeTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ViewBindings.findChildViewById searches below rootView, so this is a descendant container and
   * not the root itself.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TileButton tbZs;

  @NonNull
  public final TextView tvBb;

  @NonNull
  public final TextView tvNumber;

  private DialogFreeTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull TileButton tbZs, @NonNull TextView tvBb,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tbZs = tbZs;
    this.tvBb = tvBb;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller attaches getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment happens below and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_free_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeTicketBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The first null lookup in this sequence breaks out of the block, and the exception names
      // only that ID.
      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tbZs;
      TileButton tbZs = ViewBindings.findChildViewById(rootView, id);
      if (tbZs == null) {
        break missingId;
      }

      id = R.id.tvBb;
      TextView tvBb = ViewBindings.findChildViewById(rootView, id);
      if (tvBb == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the four lookups succeed, so a differently
      // typed root fails here.
      return new DialogFreeTicketBinding((RelativeLayout) rootView, rlContent, tbZs, tvBb,
          tvNumber);
    }
    // id still holds the ID of the failed lookup, and getResourceName renders it as a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
