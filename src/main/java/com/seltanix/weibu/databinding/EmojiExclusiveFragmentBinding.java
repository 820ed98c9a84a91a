/*
 * Binds the emoji_exclusive_fragment layout, a ConstraintLayout root holding one RecyclerView, to
 * typed fields. Both inflate overloads end in bind, which looks up rvEmojis and either builds the
 * binding or throws a NullPointerException naming the missing id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class EmojiExclusiveFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEmojis;

  private EmojiExclusiveFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEmojis) {
    this.rootView = rootView;
    this.rvEmojis = rvEmojis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiExclusiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiExclusiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent. parent only
    // supplies the root's LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.emoji_exclusive_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiExclusiveFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvEmojis;
      // Returns null when no view below rootView has this id. A view of another class here throws
      // ClassCastException instead.
      RecyclerView rvEmojis = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojis == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new EmojiExclusiveFragmentBinding((ConstraintLayout) rootView, rvEmojis);
    }
    // Only reached through the break, so id is R.id.rvEmojis and the message ends in its
    // id/rvEmojis resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
