/*
 * Binds the R.layout.title_layout tree to a typed field for its returnId image view. inflate
 * builds the tree and passes it to bind, and bind wraps the root only if that child is found. bind
 * can also be called on a tree inflated elsewhere, provided its root is a RelativeLayout.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class TitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView returnId;

  /**
   * Private, so only bind creates instances, and it does so after the lookup succeeded; this is
   * what keeps both fields non-null.
   */
  private TitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView returnId) {
    this.rootView = rootView;
    this.returnId = returnId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params without adding the
    // view. Attaching is then done by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.returnId;
      ImageView returnId = ViewBindings.findChildViewById(rootView, id);
      if (returnId == null) {
        break missingId;
      }

      return new TitleLayoutBinding((RelativeLayout) rootView, returnId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
