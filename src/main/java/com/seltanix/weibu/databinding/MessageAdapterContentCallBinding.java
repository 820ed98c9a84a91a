/*
 * Wraps the message_adapter_content_call layout. It inflates or accepts a RelativeLayout root,
 * looks up an image view and a duration text view beneath it, and returns an object holding direct
 * references to them. Both inflate overloads end in bind, which is the single place where lookups
 * happen and where a missing view becomes an exception.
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

public final class MessageAdapterContentCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contentImageIv;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView videoDurationTv;

  private MessageAdapterContentCallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contentImageIv, @NonNull RelativeLayout rlContent,
      @NonNull TextView videoDurationTv) {
    this.rootView = rootView;
    this.contentImageIv = contentImageIv;
    this.rlContent = rlContent;
    this.videoDurationTv = videoDurationTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater take layout parameters from parent
    // without attaching the root. Attachment is done by hand just below, and a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.message_adapter_content_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentCallBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last identifier tried. Breaking out of this block on the first null lookup
    // therefore leaves it naming exactly the missing view for the message below; for example, with
    // the image present and the duration view absent it still holds R.id.video_duration_tv.
    missingId: {
      id = R.id.content_image_iv;
      ImageView contentImageIv = ViewBindings.findChildViewById(rootView, id);
      if (contentImageIv == null) {
        break missingId;
      }

      // rlContent is the root itself, not a child, so no lookup can fail here; a root that is not
      // a RelativeLayout throws ClassCastException instead.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.video_duration_tv;
      TextView videoDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTv == null) {
        break missingId;
      }

      return new MessageAdapterContentCallBinding((RelativeLayout) rootView, contentImageIv,
          rlContent, videoDurationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
