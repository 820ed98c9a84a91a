/*
 * Binds the fragment_photo layout to typed view references. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up four children by id and creates the
 * holder only when all of them are present. Callers then reach the tree through getRoot and the
 * public final fields, which the private constructor sets once and nothing reassigns.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FitWidthImageView;

import xyz.doikki.videoplayer.player.VideoView;

public final class FragmentPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBf;

  @NonNull
  public final FitWidthImageView photoView;

  @NonNull
  public final VideoView player;

  @NonNull
  public final TextView tvVideoTime;

  private FragmentPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBf,
      @NonNull FitWidthImageView photoView, @NonNull VideoView player,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivBf = ivBf;
    this.photoView = photoView;
    this.player = player;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the call still
    // returns the layout root itself. Attaching is done separately, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the id tried last, so a break leaves it naming the missing view. For
    // example, a layout lacking only player passes two lookups and then reports player.
    missingId: {
      id = R.id.ivBf;
      ImageView ivBf = ViewBindings.findChildViewById(rootView, id);
      if (ivBf == null) {
        break missingId;
      }

      id = R.id.photoView;
      FitWidthImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      return new FragmentPhotoBinding((RelativeLayout) rootView, ivBf, photoView, player,
          tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
