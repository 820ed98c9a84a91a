/*
 * Wraps the pop_feedback layout. inflate builds the tree, and bind looks up four question
 * TextViews beneath the LinearLayout root in a fixed order. It returns a binding only if all four
 * are found and otherwise throws with the first missing view's resource name. The root is exposed
 * both through getRoot and as the public llParent field.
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

import com.seltanix.weibu.R;

public final class PopFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view, not a separately found child; bind assigns it from the cast
   * root.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvCommunityQuestion;

  @NonNull
  public final TextView tvDeviceQuestion;

  @NonNull
  public final TextView tvOtherQuestion;

  @NonNull
  public final TextView tvRechargeProblem;

  private PopFeedbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull TextView tvCommunityQuestion, @NonNull TextView tvDeviceQuestion,
      @NonNull TextView tvOtherQuestion, @NonNull TextView tvRechargeProblem) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvCommunityQuestion = tvCommunityQuestion;
    this.tvDeviceQuestion = tvDeviceQuestion;
    this.tvOtherQuestion = tvOtherQuestion;
    this.tvRechargeProblem = tvRechargeProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root rather than the parent, which bind needs; attaching is
    // done below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.pop_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is made for llParent, so it can never be the missing id; a root that is not a
      // LinearLayout throws ClassCastException here, before any child is searched.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_community_question;
      TextView tvCommunityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityQuestion == null) {
        break missingId;
      }

      id = R.id.tv_device_question;
      TextView tvDeviceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceQuestion == null) {
        break missingId;
      }

      id = R.id.tv_other_question;
      TextView tvOtherQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherQuestion == null) {
        break missingId;
      }

      id = R.id.tv_recharge_problem;
      TextView tvRechargeProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeProblem == null) {
        break missingId;
      }

      return new PopFeedbackBinding((LinearLayout) rootView, llParent, tvCommunityQuestion,
          tvDeviceQuestion, tvOtherQuestion, tvRechargeProblem);
    }
    // For example, if tv_community_question and tv_device_question exist but tv_other_question
    // does not, id holds R.id.tv_other_question and tv_recharge_problem is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
