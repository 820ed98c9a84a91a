/*
 * Binds the sound_interaction_layout resource, whose RelativeLayout root contains two ImageViews,
 * a LinearLayout and four TextViews, to final fields. inflate creates the view tree and hands it
 * to bind, which can also take a tree inflated elsewhere. bind checks the seven ids in field order
 * and throws NullPointerException naming the first one missing, so a returned binding never holds
 * a null view.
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

public final class SoundInteractionLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final LinearLayout layoutAudio;

    @NonNull
    public final ImageView musicWave;

    @NonNull
    public final TextView tvRed;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTipMsg;
/**
 * Private and called only from bind once all seven views are found; it stores the references
 * unchanged.
 */
private SoundInteractionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecord, @NonNull LinearLayout layoutAudio,
      @NonNull ImageView musicWave, @NonNull TextView tvRed, @NonNull TextView tvTime,
      @NonNull TextView tvTip, @NonNull TextView tvTipMsg) {
    this.rootView = rootView;
    this.ivRecord = ivRecord;
    this.layoutAudio = layoutAudio;
    this.musicWave = musicWave;
    this.tvRed = tvRed;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTipMsg = tvTipMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundInteractionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundInteractionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the same root object is bound
    // whether or not attachToParent is true.
    View root = inflater.inflate(R.layout.sound_interaction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a RelativeLayout root containing all seven ids; neither the root's own id nor any extra
   * views are checked.
   */
  @NonNull
  public static SoundInteractionLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both ivRecord and tvTip are missing, the
      // message names ivRecord.
      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.layoutAudio;
      LinearLayout layoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudio == null) {
        break missingId;
      }

      // The id music_wave differs from the field name musicWave, while the other six ids here
      // match their field names; the layout must be searched by these ids when renaming.
      id = R.id.music_wave;
      ImageView musicWave = ViewBindings.findChildViewById(rootView, id);
      if (musicWave == null) {
        break missingId;
      }

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTipMsg;
      TextView tvTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, which applies to
      // views passed straight to bind.
      return new SoundInteractionLayoutBinding((RelativeLayout) rootView, ivRecord, layoutAudio,
          musicWave, tvRed, tvTime, tvTip, tvTipMsg);
    }
    // Resolves the last id tried to its package:id/entry name for the exception message, e.g. one
    // ending in id/tvTime when the first four views exist and tvTime does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
