/*
 * Binds the item_zfb layout, whose root is a SwipeMenuLayout from the swipemenulib library,
 * holding a Button, an ImageView, a RelativeLayout and a TextView. inflate builds the tree and
 * hands it to bind. bind looks up these children by ID and throws NullPointerException naming the
 * first one missing. The swipe field is the root itself, so swipe and getRoot return the same
 * object.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemZfbBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final ImageView ivNoSelect;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SwipeMenuLayout swipe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static ItemZfbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_zfb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  private ItemZfbBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnRemove,
      @NonNull ImageView ivNoSelect, @NonNull RelativeLayout rlItem,
      @NonNull SwipeMenuLayout swipe, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivNoSelect = ivNoSelect;
    this.rlItem = rlItem;
    this.swipe = swipe;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemZfbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.ivNoSelect;
      ImageView ivNoSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSelect == null) {
        break missingId;
      }

      id = R.id.rlItem;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // swipe is taken from the root by cast, not looked up, because findChildViewById searches
      // only descendants of the root. The cast throws ClassCastException if the root is not a
      // SwipeMenuLayout. id still holds R.id.rlItem at this point, which no longer matters because
      // that lookup succeeded.
      SwipeMenuLayout swipe = (SwipeMenuLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemZfbBinding((SwipeMenuLayout) rootView, btnRemove, ivNoSelect, rlItem, swipe,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
