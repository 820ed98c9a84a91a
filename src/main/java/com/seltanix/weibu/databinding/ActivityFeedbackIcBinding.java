/*
 * Wraps the view tree of the activity_feedback_ic layout, a RelativeLayout root with seven child
 * views, and exposes them as final fields. The two inflate methods build the tree and delegate to
 * bind, which also accepts a root the caller already has. bind fetches each child by ID in field
 * order and either constructs the binding or throws, naming the first ID it could not find. Its
 * IDs match ActivityFeedbackBinding's minus iv_type_select, rl_type_select, tv_feedback_type and
 * tv_tips.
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
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityFeedbackIcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final CustomScrollView cScrollView;

  @NonNull
  public final MyEditText etSignature;

  @NonNull
  public final MyGridView photoList;

  @NonNull
  public final LinearLayout rlPhotoAndVideo;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTextNumber;

  /**
   * Only bind invokes this, after every lookup has returned a view.
   */
  private ActivityFeedbackIcBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull CustomScrollView cScrollView,
      @NonNull MyEditText etSignature, @NonNull MyGridView photoList,
      @NonNull LinearLayout rlPhotoAndVideo, @NonNull TextView tvPhoto,
      @NonNull TextView tvTextNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cScrollView = cScrollView;
    this.etSignature = etSignature;
    this.photoList = photoList;
    this.rlPhotoAndVideo = rlPhotoAndVideo;
    this.tvPhoto = tvPhoto;
    this.tvTextNumber = tvTextNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackIcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityFeedbackIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only provides layout params; the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.activity_feedback_ic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is stored in id before its lookup, so a failed lookup breaks out with id naming the
   * missing view. The order matters: if etSignature and tvPhoto were both absent, only etSignature
   * is reported.
   */
  @NonNull
  public static ActivityFeedbackIcBinding bind(@NonNull View rootView) {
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
      MyGridView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.rlPhotoAndVideo;
      LinearLayout rlPhotoAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoAndVideo == null) {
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

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was present.
      return new ActivityFeedbackIcBinding((RelativeLayout) rootView, btnSubmit, cScrollView,
          etSignature, photoList, rlPhotoAndVideo, tvPhoto, tvTextNumber);
    }
    // Runs only after a break and turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
