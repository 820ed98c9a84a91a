/*
 * Maps the views of the activity_post_dynamic layout onto typed fields, including the project's
 * own MyEditText and TileButton widgets. inflate builds the tree and passes it to bind, and bind
 * can also be used on its own with an existing tree. bind resolves ten child views by id in order,
 * stops at the first that is absent and throws a NullPointerException naming it. One more field,
 * landMainLayout, is taken straight from the root without a lookup.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityPostDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyEditText etSignature;

  @NonNull
  public final ImageView faceBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Same object as the private root view; see bind.
   */
  @NonNull
  public final RelativeLayout landMainLayout;

  @NonNull
  public final RelativeLayout moreGroups;

  @NonNull
  public final GridView photoList;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TileButton tbSava;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTextNumber;

  /**
   * Private; bind is the single path that creates instances, so every argument has already been
   * checked.
   */
  private ActivityPostDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull MyEditText etSignature, @NonNull ImageView faceBtn, @NonNull ImageView ivBack,
      @NonNull ImageView ivLocation, @NonNull RelativeLayout landMainLayout,
      @NonNull RelativeLayout moreGroups, @NonNull GridView photoList,
      @NonNull RelativeLayout rlTitle, @NonNull TileButton tbSava, @NonNull TextView tvLocation,
      @NonNull TextView tvTextNumber) {
    this.rootView = rootView;
    this.etSignature = etSignature;
    this.faceBtn = faceBtn;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.landMainLayout = landMainLayout;
    this.moreGroups = moreGroups;
    this.photoList = photoList;
    this.rlTitle = rlTitle;
    this.tbSava = tbSava;
    this.tvLocation = tvLocation;
    this.tvTextNumber = tvTextNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is built detached and the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Never attaches during inflation, so the returned view is the layout root that bind expects;
    // parent is still supplied so suitable layout params are created.
    View root = inflater.inflate(R.layout.activity_post_dynamic, parent, false);
    if (attachToRoot) {
      // A true attachToRoot depends on parent being non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDynamicBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.etSignature;
      // The found view is assigned to MyEditText; if the id belonged to another view class this
      // assignment would throw ClassCastException.
      MyEditText etSignature = ViewBindings.findChildViewById(rootView, id);
      if (etSignature == null) {
        break missingId;
      }

      id = R.id.face_btn;
      ImageView faceBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so this step cannot fail and id is
      // left unchanged; findChildViewById looks below the root, not at it.
      RelativeLayout landMainLayout = (RelativeLayout) rootView;

      id = R.id.more_groups;
      RelativeLayout moreGroups = ViewBindings.findChildViewById(rootView, id);
      if (moreGroups == null) {
        break missingId;
      }

      id = R.id.photoList;
      GridView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tbSava;
      TileButton tbSava = ViewBindings.findChildViewById(rootView, id);
      if (tbSava == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTextNumber;
      TextView tvTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumber == null) {
        break missingId;
      }

      // rootView goes in twice in effect: once as the root and once, through landMainLayout, as a
      // public field.
      return new ActivityPostDynamicBinding((RelativeLayout) rootView, etSignature, faceBtn, ivBack,
          ivLocation, landMainLayout, moreGroups, photoList, rlTitle, tbSava, tvLocation,
          tvTextNumber);
    }
    // Only the break paths arrive here, so id is the lookup that failed, for example R.id.tbSava
    // if that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
