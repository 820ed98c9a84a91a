/*
 * Binds the dialog_hd_more layout's child views to typed fields. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up each required child by id, in field order, and
 * either returns a binding that holds all of them or throws an exception naming the first id it
 * could not find. Callers reach the views through the public fields and pass getRoot to whatever
 * shows the dialog.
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

public final class DialogHdMoreBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to RelativeLayout, and what getRoot hands
   * back.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvClassic;

  @NonNull
  public final TextView tvOneStroke;

  @NonNull
  public final TextView tvShake;

  @NonNull
  public static DialogHdMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated without parent layout parameters and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHdMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is a separate step below, and bind sees the same
    // tree either way. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_hd_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private DialogHdMoreBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvClassic, @NonNull TextView tvOneStroke, @NonNull TextView tvShake) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvClassic = tvClassic;
    this.tvOneStroke = tvOneStroke;
    this.tvShake = tvShake;
  }

  @NonNull
  public static DialogHdMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvClassic;
      TextView tvClassic = ViewBindings.findChildViewById(rootView, id);
      if (tvClassic == null) {
        break missingId;
      }

      id = R.id.tvOneStroke;
      TextView tvOneStroke = ViewBindings.findChildViewById(rootView, id);
      if (tvOneStroke == null) {
        break missingId;
      }

      id = R.id.tvShake;
      TextView tvShake = ViewBindings.findChildViewById(rootView, id);
      if (tvShake == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout,
      // even when all four children were found.
      return new DialogHdMoreBinding((RelativeLayout) rootView, rlContent, tvClassic, tvOneStroke,
          tvShake);
    }
    // id still holds the last id tried, so if tvClassic and tvShake are both absent the message
    // names tvClassic, because the checks stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
