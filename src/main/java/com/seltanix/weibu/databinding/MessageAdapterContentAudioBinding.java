/*
 * Binds the message_adapter_content_audio layout, a RelativeLayout root with a LinearLayout, an
 * ImageView and a TextView, to audioContentLl, audioPlayIv and audioTimeTv. Either inflate
 * overload hands the inflated root to bind. bind looks up the three IDs in that order and builds
 * the binding only when all exist. The first missing one aborts with a NullPointerException
 * carrying its resource name.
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

public final class MessageAdapterContentAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout audioContentLl;

  @NonNull
  public final ImageView audioPlayIv;

  @NonNull
  public final TextView audioTimeTv;

  /**
   * Only bind reaches this private constructor, so every field is non-null once an instance
   * exists.
   */
  private MessageAdapterContentAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout audioContentLl, @NonNull ImageView audioPlayIv,
      @NonNull TextView audioTimeTv) {
    this.rootView = rootView;
    this.audioContentLl = audioContentLl;
    this.audioPlayIv = audioPlayIv;
    this.audioTimeTv = audioTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which keeps the return value the layout root;
    // addView below then attaches it if asked.
    View root = inflater.inflate(R.layout.message_adapter_content_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentAudioBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name whichever one is missing.
    int id;
    // Each null check must follow its lookup before the next id assignment, since id is read after
    // the block to name the missing view.
    missingId: {
      id = R.id.audio_content_ll;
      LinearLayout audioContentLl = ViewBindings.findChildViewById(rootView, id);
      if (audioContentLl == null) {
        break missingId;
      }

      id = R.id.audio_play_iv;
      ImageView audioPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayIv == null) {
        break missingId;
      }

      id = R.id.audio_time_tv;
      TextView audioTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeTv == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; another class throws ClassCastException even when all
      // three IDs are present.
      return new MessageAdapterContentAudioBinding((RelativeLayout) rootView, audioContentLl,
          audioPlayIv, audioTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
