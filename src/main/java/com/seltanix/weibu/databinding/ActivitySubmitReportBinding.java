/*
 * Holds typed references to the views of the activity_submit_report layout: a RelativeLayout root
 * with a TileButton, a CustomScrollView, a MyEditText, a GridView, a nested RelativeLayout and
 * four TextViews. Callers get an instance from inflate, which inflates the layout and forwards the
 * root to bind, or from bind on a tree they already hold. bind looks up nine ids in order and
 * builds the binding only when each is found.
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

public final class ActivitySubmitReportBinding implements ViewBinding {
  /**
   * The layout root, returned as-is by getRoot. The nested RelativeLayout rlPhotoAndVideo is a
   * separate child view.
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

  private ActivitySubmitReportBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static ActivitySubmitReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflate call and done with addView below. A null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_submit_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go btnSubmit, cScrollView, etSignature, photoList, rlPhotoAndVideo, tvPhoto,
    // tvPhotoNumber, tvReason, tvTextNumber. The first null breaks out with id still holding that
    // view's id.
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

      // Every argument reaching this call has passed its null check, which is what allows the
      // fields to be marked NonNull. The cast requires the root to be a RelativeLayout.
      return new ActivitySubmitReportBinding((RelativeLayout) rootView, btnSubmit, cScrollView,
          etSignature, photoList, rlPhotoAndVideo, tvPhoto, tvPhotoNumber, tvReason, tvTextNumber);
    }
    // Example: if tvReason is absent, seven views were found and are discarded, and the exception
    // message names R.id.tvReason by its full resource name. tvTextNumber is not looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
