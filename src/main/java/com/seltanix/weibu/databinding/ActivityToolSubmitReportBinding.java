/*
 * Binds the views of the activity_tool_submit_report layout to typed final fields, so callers
 * reach them without their own lookups. Both inflate overloads inflate the layout and hand the new
 * root to bind. bind finds each required child by id and fails fast on the first one absent;
 * otherwise it builds one immutable instance through the private constructor. The root must be a
 * RelativeLayout because bind casts it, and getRoot returns that same view.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityToolSubmitReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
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
  public final GridView photoList;

  @NonNull
  public final RelativeLayout rlPhotoAndVideo;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvPhotoNumber;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTextNumber;

  private ActivityToolSubmitReportBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull CustomScrollView cScrollView,
      @NonNull MyEditText etSignature, @NonNull GridView photoList,
      @NonNull RelativeLayout rlPhotoAndVideo, @NonNull TextView tvPhoto,
      @NonNull TextView tvPhotoNumber, @NonNull TextView tvReason, @NonNull TextView tvTextNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cScrollView = cScrollView;
    this.etSignature = etSignature;
    this.photoList = photoList;
    this.rlPhotoAndVideo = rlPhotoAndVideo;
    this.tvPhoto = tvPhoto;
    this.tvPhotoNumber = tvPhotoNumber;
    this.tvReason = tvReason;
    this.tvTextNumber = tvTextNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and its own layout_
   * attributes are not turned into LayoutParams by a parent.
   */
  @NonNull
  public static ActivityToolSubmitReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolSubmitReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies LayoutParams and inflate returns the
    // new root rather than the parent it would return when attaching. The root joins parent only
    // through the addView below.
    View root = inflater.inflate(R.layout.activity_tool_submit_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order from btnSubmit to tvTextNumber, so when several ids are absent
   * only the first in that order is reported. If every child is found but the root is not a
   * RelativeLayout, the cast at the return throws ClassCastException instead.
   */
  @NonNull
  public static ActivityToolSubmitReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSubmit;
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

      id = R.id.photoList;
      GridView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.rlPhotoAndVideo;
      RelativeLayout rlPhotoAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoAndVideo == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvPhotoNumber;
      TextView tvPhotoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNumber == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvTextNumber;
      TextView tvTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumber == null) {
        break missingId;
      }

      return new ActivityToolSubmitReportBinding((RelativeLayout) rootView, btnSubmit, cScrollView,
          etSignature, photoList, rlPhotoAndVideo, tvPhoto, tvPhotoNumber, tvReason, tvTextNumber);
    }
    // getResourceName gives the package:type/entry form, so a missing tvPhotoNumber yields a
    // message ending in id/tvPhotoNumber. The exception reaches the caller of bind, or of inflate,
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
