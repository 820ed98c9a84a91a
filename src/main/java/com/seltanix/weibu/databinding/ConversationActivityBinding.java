/*
 * Binds the conversation_activity screen: a ConstraintLayout root containing a RecyclerView of
 * conversations, a SmartRefreshLayout and an included title bar. inflate creates the view tree and
 * passes its root to bind. bind finds each child by id, wraps the title bar in its own
 * TitleBarIncludeBinding, and throws naming the first id that cannot be found.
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

public final class ConversationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conversations;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding rather than a raw view, so the title bar's children are reached through
   * titleBar instead of being fields of this class.
   */
  @NonNull
  public final TitleBarIncludeBinding titleBar;

  private ConversationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conversations, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBarIncludeBinding titleBar) {
    this.rootView = rootView;
    this.conversations = conversations;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters while false keeps the returned view as the layout's own root,
    // which bind requires. Attaching happens manually below.
    View root = inflater.inflate(R.layout.conversation_activity, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument overload passes null
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationActivityBinding bind(@NonNull View rootView) {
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

      id = R.id.titleBar;
      // Looked up as a plain View because it is only handed to TitleBarIncludeBinding.bind on the
      // next line. Any checks on the title bar's own children happen inside that call, after this
      // null check passes.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarIncludeBinding binding_titleBar = TitleBarIncludeBinding.bind(titleBar);

      // The cast requires the screen's root to be a ConstraintLayout, otherwise bind fails with
      // ClassCastException.
      return new ConversationActivityBinding((ConstraintLayout) rootView, conversations,
          refreshLayout, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
