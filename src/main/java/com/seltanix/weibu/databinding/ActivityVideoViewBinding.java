/*
 * Binds the activity_video_view layout to two typed fields: the video_play_view player of type
 * UIKitVideoView and the video_view_back RelativeLayout. Both inflate overloads finish in bind,
 * which looks up the two children in order and throws naming the first one that is missing.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.video.UIKitVideoView;

public final class ActivityVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UIKitVideoView videoPlayView;

  @NonNull
  public final RelativeLayout videoViewBack;

  private ActivityVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull UIKitVideoView videoPlayView, @NonNull RelativeLayout videoViewBack) {
    this.rootView = rootView;
    this.videoPlayView = videoPlayView;
    this.videoViewBack = videoViewBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so parent only supplies LayoutParams, and addView attaches it
    // once when asked. A true flag with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.activity_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoViewBinding bind(@NonNull View rootView) {
    // Look up each required child view; leave the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.video_play_view;
      UIKitVideoView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      id = R.id.video_view_back;
      RelativeLayout videoViewBack = ViewBindings.findChildViewById(rootView, id);
      if (videoViewBack == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast here is the only check of its type.
      return new ActivityVideoViewBinding((RelativeLayout) rootView, videoPlayView, videoViewBack);
    }
    // Only a break reaches this line, so id holds the first missing ID, which is reported by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
