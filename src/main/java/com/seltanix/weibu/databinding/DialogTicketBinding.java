/*
 * Binds the dialog_ticket layout, exposing the close image, the MyGridView, the content
 * RelativeLayout, a TileButton and two text views as public final fields. Control runs from
 * inflate to bind to the private constructor. bind resolves the six children by id and only a
 * complete set reaches the constructor, so no field is null once an object exists. The root is
 * cast to RelativeLayout.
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
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

public final class DialogTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MyGridView myGridView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TileButton tbZs;

  @NonNull
  public final TextView tvBb;

  @NonNull
  public final TextView tvNumber;

  private DialogTicketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull MyGridView myGridView, @NonNull RelativeLayout rlContent,
      @NonNull TileButton tbZs, @NonNull TextView tvBb, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.myGridView = myGridView;
    this.rlContent = rlContent;
    this.tbZs = tbZs;
    this.tvBb = tvBb;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, the top of the tree that holds every other field.
    return rootView;
  }

  @NonNull
  public static DialogTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument supplies layout parameters only. Attaching happens in the next step,
    // only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id holds the id being searched. For example, with ivClose
    // and myGridView present but rlContent missing, the break leaves id as R.id.rlContent, and
    // tbZs, tvBb and tvNumber are never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.myGridView;
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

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

      return new DialogTicketBinding((RelativeLayout) rootView, ivClose, myGridView, rlContent,
          tbZs, tvBb, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
