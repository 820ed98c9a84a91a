/*
 * Wraps the view tree of the activity_feedback_detail_ic layout, a LinearLayout root holding nine
 * child views, and exposes them plus the root as final fields. inflate produces the tree and hands
 * it to bind; bind can also be used on its own with an existing root. bind first takes the root as
 * feedbackMainLayout, then fetches each child by ID in field order. It returns a fully populated
 * binding or throws, naming the first ID that was missing.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ActivityFeedbackDetailIcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout feedbackMainLayout;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSys;

  /**
   * R.id.photoList is also used by other layouts. Lookups here are confined to this binding's
   * rootView, so they do not pick up views from another tree.
   */
  @NonNull
  public final GridView photoList;

  @NonNull
  public final GridView sysPhotoList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSysContent;

  @NonNull
  public final TextView tvSysTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind after all nine lookups succeed, so no field is null.
   */
  private ActivityFeedbackDetailIcBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout feedbackMainLayout, @NonNull ImageView ivHead,
      @NonNull ImageView ivSys, @NonNull GridView photoList, @NonNull GridView sysPhotoList,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvSysContent,
      @NonNull TextView tvSysTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.feedbackMainLayout = feedbackMainLayout;
    this.ivHead = ivHead;
    this.ivSys = ivSys;
    this.photoList = photoList;
    this.sysPhotoList = sysPhotoList;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvSysContent = tvSysContent;
    this.tvSysTime = tvSysTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailIcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityFeedbackDetailIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps parent to layout params only; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_feedback_detail_ic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a break leaves it holding the ID of the absent view, and the
   * shared exit after the labelled block reports it.
   */
  @NonNull
  public static ActivityFeedbackDetailIcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than searched, because findChildViewById looks only below the
      // root. The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child could be reported.
      LinearLayout feedbackMainLayout = (LinearLayout) rootView;

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivSys;
      ImageView ivSys = ViewBindings.findChildViewById(rootView, id);
      if (ivSys == null) {
        break missingId;
      }

      // findChildViewById returns null when no view below the root carries this ID, which triggers
      // the break.
      id = R.id.photoList;
      GridView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.sysPhotoList;
      GridView sysPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (sysPhotoList == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSysContent;
      TextView tvSysContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSysContent == null) {
        break missingId;
      }

      id = R.id.tvSysTime;
      TextView tvSysTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityFeedbackDetailIcBinding((LinearLayout) rootView, feedbackMainLayout,
          ivHead, ivSys, photoList, sysPhotoList, tvContent, tvName, tvSysContent, tvSysTime,
          tvTime);
    }
    // getResourceName converts the numeric ID into its resource name, so a missing tvSysTime
    // yields a message ending in id/tvSysTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
