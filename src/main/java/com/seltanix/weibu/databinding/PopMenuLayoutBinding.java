/*
 * Wraps the pop_menu_layout resource. inflate builds the tree, and bind finds the one required
 * ListView beneath the RelativeLayout root, returning both together or throwing with the list's
 * resource name.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class PopMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only by bind after its null check, so it is never null on a built binding.
   */
  @NonNull
  public final ListView popMenuList;

  private PopMenuLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ListView popMenuList) {
    this.rootView = rootView;
    this.popMenuList = popMenuList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and false makes inflate return the root
    // itself; attaching is done below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.pop_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pop_menu_list;
      ListView popMenuList = ViewBindings.findChildViewById(rootView, id);
      if (popMenuList == null) {
        break missingId;
      }

      return new PopMenuLayoutBinding((RelativeLayout) rootView, popMenuList);
    }
    // Reached only through the break, when id still holds R.id.pop_menu_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
