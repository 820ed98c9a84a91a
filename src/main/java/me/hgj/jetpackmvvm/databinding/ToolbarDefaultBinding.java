/*
 * Binds the toolbar_default layout, whose root is a RelativeLayout, to typed fields. inflate
 * builds the tree and passes its root to bind. bind looks up an ImageView and a TextView by
 * resource ID and throws a NullPointerException naming the first one it cannot find.
 */
package me.hgj.jetpackmvvm.databinding;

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

import me.hgj.jetpackmvvm.R;

public final class ToolbarDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  private ToolbarDefaultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is held false so the returned View is the inflated RelativeLayout and not the parent.
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource ID that was not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // toolbar needs no lookup because it is the root view itself. toolbar and getRoot()
      // therefore return the same object, and only back and title can trigger the missing-ID
      // error.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      return new ToolbarDefaultBinding((RelativeLayout) rootView, back, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
