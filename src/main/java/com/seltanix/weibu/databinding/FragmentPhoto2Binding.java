/*
 * Wraps the fragment_photo2 layout, whose RelativeLayout root holds an ImageView, a PhotoView from
 * the draggable library and a VideoView from the doikki player library. inflate builds the tree
 * and hands it to bind. bind looks up the three views by id in order and either keeps them in
 * final fields or throws, naming the first one missing.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draggable.library.core.photoview.PhotoView;
import com.seltanix.weibu.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class FragmentPhoto2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBf;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final VideoView player;

  /**
   * Private; bind is the only caller, after all three lookups succeed.
   */
  private FragmentPhoto2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBf,
      @NonNull PhotoView photoView, @NonNull VideoView player) {
    this.rootView = rootView;
    this.ivBf = ivBf;
    this.photoView = photoView;
    this.player = player;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoto2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoto2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoto2Binding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Example: with ivBf present but photoView absent, id is R.id.photoView when the block is
      // left and player is never looked up.
      id = R.id.ivBf;
      ImageView ivBf = ViewBindings.findChildViewById(rootView, id);
      if (ivBf == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentPhoto2Binding((RelativeLayout) rootView, ivBf, photoView, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
