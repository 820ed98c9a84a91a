/*
 * Binds the emoji_exclusive_item layout, a ConstraintLayout root with a single ImageView, to typed
 * fields. Inflation in either overload goes through bind, which looks up ivEmoji and returns a
 * binding only if it is found. Otherwise it throws a NullPointerException with that id's resource
 * name.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class EmojiExclusiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  private EmojiExclusiveItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmoji) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiExclusiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams. The three-argument
    // overload with a parent is the one that derives them from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiExclusiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the item's own root even when attachToParent adds it to
    // parent afterwards.
    View root = inflater.inflate(R.layout.emoji_exclusive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiExclusiveItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivEmoji;
      // A null result means the layout has no ivEmoji below its root. A non-ImageView under that
      // id fails this assignment with ClassCastException.
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      // Casts the root, which must be a ConstraintLayout in the layout.
      return new EmojiExclusiveItemBinding((ConstraintLayout) rootView, ivEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
