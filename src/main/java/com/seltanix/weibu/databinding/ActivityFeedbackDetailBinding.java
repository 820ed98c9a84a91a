/*
 * Wraps the view tree of the activity_feedback_detail layout, whose root is a LinearLayout, and
 * exposes nine child views plus the root as typed final fields. The inflate methods produce the
 * tree and pass it to bind, or a caller can call bind on a tree it already holds. bind fetches
 * each child by ID in field order, takes the root itself as feedbackMainLayout, and either
 * constructs the binding or throws with the name of the first ID it failed to find.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.HorizontalListView;

public final class ActivityFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content2;

  @NonNull
  public final HorizontalListView feedbackListView;

  @NonNull
  public final HorizontalListView feedbackListView2;

  /**
   * Refers to the same object as rootView, because bind stores the root in both fields.
   */
  @NonNull
  public final LinearLayout feedbackMainLayout;

  @NonNull
  public final RelativeLayout rlHf;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSysHf;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime2;

  /**
   * Called only from bind once every lookup has returned a view, so all fields are non-null.
   */
  private ActivityFeedbackDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView content2, @NonNull HorizontalListView feedbackListView,
      @NonNull HorizontalListView feedbackListView2, @NonNull LinearLayout feedbackMainLayout,
      @NonNull RelativeLayout rlHf, @NonNull TextView tvName, @NonNull TextView tvSysHf,
      @NonNull TextView tvTime, @NonNull TextView tvTime2) {
    this.rootView = rootView;
    this.content = content;
    this.content2 = content2;
    this.feedbackListView = feedbackListView;
    this.feedbackListView2 = feedbackListView2;
    this.feedbackMainLayout = feedbackMainLayout;
    this.rlHf = rlHf;
    this.tvName = tvName;
    this.tvSysHf = tvSysHf;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent has to be non-null, since addView is invoked on it.
   */
  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent for layout params only; the explicit addView below does
    // any attaching.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is assigned to id before its lookup, so a break leaves id naming the view that was
   * absent. If content and tvTime2 were both missing, only content would be reported, because it
   * is looked up first.
   */
  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.feedbackListView;
      HorizontalListView feedbackListView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackListView == null) {
        break missingId;
      }

      id = R.id.feedbackListView2;
      HorizontalListView feedbackListView2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackListView2 == null) {
        break missingId;
      }

      // This is not looked up: findChildViewById only searches below the root, so the root itself
      // serves as feedbackMainLayout. This step cannot break out. If the root is not a
      // LinearLayout, a ClassCastException is thrown here, after the first four lookups and before
      // rlHf.
      LinearLayout feedbackMainLayout = (LinearLayout) rootView;

      id = R.id.rlHf;
      RelativeLayout rlHf = ViewBindings.findChildViewById(rootView, id);
      if (rlHf == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSysHf;
      TextView tvSysHf = ViewBindings.findChildViewById(rootView, id);
      if (tvSysHf == null) {
        break missingId;
      }

      // The tv_time and tv_time2 IDs fill the tvTime and tvTime2 fields.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      return new ActivityFeedbackDetailBinding((LinearLayout) rootView, content, content2,
          feedbackListView, feedbackListView2, feedbackMainLayout, rlHf, tvName, tvSysHf, tvTime,
          tvTime2);
    }
    // Only reached after a break; the resource name of the missing ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
