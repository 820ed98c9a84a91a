/*
 * Wraps the view tree of the activity_feedback layout and exposes eleven child views as typed
 * final fields, with the RelativeLayout root available through getRoot. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or pass a root they
 * already have straight to bind. bind looks up every child by ID in a fixed order and builds the
 * object only when all of them are found. Otherwise it throws, naming the first ID it could not
 * find. The references are final, so a binding stays tied to the one tree it was built from.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; bind fills it by casting the view it was given to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final CustomScrollView cScrollView;

  @NonNull
  public final MyEditText etSignature;

  @NonNull
  public final ImageView ivTypeSelect;

  @NonNull
  public final MyGridView photoList;

  @NonNull
  public final LinearLayout rlPhotoAndVideo;

  @NonNull
  public final RelativeLayout rlTypeSelect;

  @NonNull
  public final TextView tvFeedbackType;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTextNumber;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field can hold null.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull CustomScrollView cScrollView, @NonNull MyEditText etSignature,
      @NonNull ImageView ivTypeSelect, @NonNull MyGridView photoList,
      @NonNull LinearLayout rlPhotoAndVideo, @NonNull RelativeLayout rlTypeSelect,
      @NonNull TextView tvFeedbackType, @NonNull TextView tvPhoto, @NonNull TextView tvTextNumber,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cScrollView = cScrollView;
    this.etSignature = etSignature;
    this.ivTypeSelect = ivTypeSelect;
    this.photoList = photoList;
    this.rlPhotoAndVideo = rlPhotoAndVideo;
    this.rlTypeSelect = rlTypeSelect;
    this.tvFeedbackType = tvFeedbackType;
    this.tvPhoto = tvPhoto;
    this.tvTextNumber = tvTextNumber;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies layout params during inflation; attaching, if
    // requested, is done separately by the next step.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing root. Each ID is written into id before its lookup, so
   * when a lookup returns null the break leaves id holding exactly that missing ID. The label
   * gives every failure one shared exit after the block. Lookups run in field order: if both
   * btnSubmit and tvTips were absent, only btnSubmit would be reported.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // when nothing carries this ID.
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cScrollView;
      CustomScrollView cScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cScrollView == null) {
        break missingId;
      }

      id = R.id.etSignature;
      MyEditText etSignature = ViewBindings.findChildViewById(rootView, id);
      if (etSignature == null) {
        break missingId;
      }

      // Resource IDs in snake_case feed camelCase fields, e.g. iv_type_select fills ivTypeSelect.
      id = R.id.iv_type_select;
      ImageView ivTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeSelect == null) {
        break missingId;
      }

      id = R.id.photoList;
      MyGridView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.rlPhotoAndVideo;
      LinearLayout rlPhotoAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoAndVideo == null) {
        break missingId;
      }

      id = R.id.rl_type_select;
      RelativeLayout rlTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeSelect == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type;
      TextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvTextNumber;
      TextView tvTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumber == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, btnSubmit, cScrollView,
          etSignature, ivTypeSelect, photoList, rlPhotoAndVideo, rlTypeSelect, tvFeedbackType,
          tvPhoto, tvTextNumber, tvTips);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, so a missing tvTips gives a message ending in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind rather than yielding a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
