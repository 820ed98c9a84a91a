/*
 * Binds the line_controller_view layout, a LinearLayout root holding two TextViews, a
 * RelativeLayout, a Switch, an ImageView and a plain View, to typed fields. Both inflate overloads
 * lead to bind, which resolves the six child IDs in order and constructs the binding only when all
 * are present. Otherwise it throws NullPointerException with the resource name of the first
 * missing ID.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class LineControllerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final Switch btnSwitch;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout contentText;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rightArrow;

  private LineControllerViewBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull Switch btnSwitch, @NonNull TextView content, @NonNull RelativeLayout contentText,
      @NonNull TextView name, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnSwitch = btnSwitch;
    this.content = content;
    this.contentText = contentText;
    this.name = name;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; parent, if given, only
    // supplies layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.line_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineControllerViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name whichever one is missing.
    int id;
    // Any null lookup breaks to the throw below, so the order here decides which missing ID is
    // reported when several are absent.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      Switch btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentText;
      RelativeLayout contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // Casting to LinearLayout makes bind fail with ClassCastException for a root of another
      // class, even when all six IDs are found.
      return new LineControllerViewBinding((LinearLayout) rootView, bottomLine, btnSwitch, content,
          contentText, name, rightArrow);
    }
    // The name is resolved only after a failure, so the normal path does no resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
