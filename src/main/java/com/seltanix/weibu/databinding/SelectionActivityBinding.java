/*
 * Gives typed access to the selection_activity resource: a LinearLayout root with a RadioGroup, an
 * EditText, an ImageButton, a RelativeLayout and two TextViews. The inflate overloads build the
 * tree and pass its root to bind. Bind looks up the six children in a fixed order and either
 * passes them to the private constructor or throws with the resource name of the first one it
 * cannot find. Field names mix camelCase and snake_case ids, so each lookup uses the exact id
 * declared in the layout.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class SelectionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup contentListRg;

  @NonNull
  public final EditText editContentEt;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvSure and tvTitle are both TextViews, so swapping them in the call from bind would compile
   * yet bind each field to the other's view.
   */
  private SelectionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup contentListRg, @NonNull EditText editContentEt,
      @NonNull ImageButton ibBack, @NonNull RelativeLayout rlTitle, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentListRg = contentListRg;
    this.editContentEt = editContentEt;
    this.ibBack = ibBack;
    this.rlTitle = rlTitle;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView so the method
    // returns the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.selection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order; the id variable is reassigned first so the throw below can
      // report which view was missing.
      id = R.id.content_list_rg;
      RadioGroup contentListRg = ViewBindings.findChildViewById(rootView, id);
      if (contentListRg == null) {
        break missingId;
      }

      id = R.id.edit_content_et;
      EditText editContentEt = ViewBindings.findChildViewById(rootView, id);
      if (editContentEt == null) {
        break missingId;
      }

      // The ids ibBack, rlTitle and tvSure are camelCase while tv_title is snake_case; each lookup
      // uses the id exactly as declared.
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after all six
      // lookups succeed.
      return new SelectionActivityBinding((LinearLayout) rootView, contentListRg, editContentEt,
          ibBack, rlTitle, tvSure, tvTitle);
    }
    // For example, if only edit_content_et is missing, the RadioGroup is found, the second lookup
    // breaks, and the message names edit_content_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
