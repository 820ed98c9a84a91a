/*
 * Maps the ai_message_item layout onto final fields: the root LinearLayout (also exposed as
 * container), two inner LinearLayouts, three TextViews and a Lottie animation view. Calls flow
 * from inflate to bind to the private constructor. bind resolves six IDs in order and either
 * returns a complete binding or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.seltanix.weibu.R;

public final class AiMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout thinkingContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  /**
   * The generic lookup result is cast when assigned, so a v_thinking view of another type fails
   * with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final LottieAnimationView vThinking;

  private AiMessageItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout llItem, @NonNull LinearLayout thinkingContainer,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvTime,
      @NonNull LottieAnimationView vThinking) {
    this.rootView = rootView;
    this.container = container;
    this.llItem = llItem;
    this.thinkingContainer = thinkingContainer;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.vThinking = vThinking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the returned root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view; the addView below does the attaching.
    View root = inflater.inflate(R.layout.ai_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiMessageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any break out of this block skips the constructor; the block never falls off its end,
    // because it ends in a return.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.thinking_container;
      LinearLayout thinkingContainer = ViewBindings.findChildViewById(rootView, id);
      if (thinkingContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_thinking;
      LottieAnimationView vThinking = ViewBindings.findChildViewById(rootView, id);
      if (vThinking == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views, so every field passed on is non-null.
      return new AiMessageItemBinding((LinearLayout) rootView, container, llItem, thinkingContainer,
          tvContent, tvDate, tvTime, vThinking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
