/*
 * Binds the conversation_fragment layout, a ConstraintLayout holding the conversations
 * RecyclerView and a SmartRefreshLayout. Unlike the activity binding, it has no title bar. inflate
 * produces the tree and hands it to bind, which requires both children and throws naming the first
 * missing id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ConversationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conversations;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ConversationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conversations, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.conversations = conversations;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; false keeps the returned view as the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.conversation_fragment, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument inflate passes null
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.conversations;
      RecyclerView conversations = ViewBindings.findChildViewById(rootView, id);
      if (conversations == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise bind fails with
      // ClassCastException.
      return new ConversationFragmentBinding((ConstraintLayout) rootView, conversations,
          refreshLayout);
    }
    // If conversations exists but refreshLayout does not, id still holds R.id.refreshLayout here,
    // so the message names refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
