/*
 * Binds the layout_microphone tree, a LinearLayout with a recording icon, a recording text and a
 * recording time view, to typed fields. inflate builds the tree and hands it to bind. bind
 * resolves the three ids in order and returns a binding only if all are found; otherwise it
 * throws, naming the first missing one.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class LayoutMicrophoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecordingIcon;

  @NonNull
  public final TextView tvRecordingText;

  @NonNull
  public final TextView tvRecordingTime;

  private LayoutMicrophoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecordingIcon, @NonNull TextView tvRecordingText,
      @NonNull TextView tvRecordingTime) {
    this.rootView = rootView;
    this.ivRecordingIcon = ivRecordingIcon;
    this.tvRecordingText = tvRecordingText;
    this.tvRecordingTime = tvRecordingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicrophoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicrophoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params.
    // The view joins the parent only through the addView below.
    View root = inflater.inflate(R.layout.layout_microphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicrophoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Suppose tv_recording_text is the first id with no match. The block then breaks with id set
    // to it, tv_recording_time is never looked up, and the thrown message carries the resource
    // name of tv_recording_text.
    missingId: {
      id = R.id.iv_recording_icon;
      ImageView ivRecordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingIcon == null) {
        break missingId;
      }

      id = R.id.tv_recording_text;
      TextView tvRecordingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingText == null) {
        break missingId;
      }

      id = R.id.tv_recording_time;
      TextView tvRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws a
      // ClassCastException instead of the missing-view error.
      return new LayoutMicrophoneBinding((LinearLayout) rootView, ivRecordingIcon, tvRecordingText,
          tvRecordingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
