/*
 * Binds the activity_charges layout: a TileButton, three RelativeLayout rows and three TextViews
 * under a LinearLayout root. inflate creates the tree and bind resolves each child by id, starting
 * with btnSubmit and ending with tvVoice. A missing child stops the search and raises an exception
 * naming its resource.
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
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityChargesBinding implements ViewBinding {
  /**
   * bind casts this root to LinearLayout, so a layout with another top-level class fails at that
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final RelativeLayout rlChat;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoice;

  /**
   * Private, and called only from bind once all seven lookups have returned non-null views.
   */
  private ActivityChargesBinding(@NonNull LinearLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull RelativeLayout rlChat, @NonNull RelativeLayout rlVideo,
      @NonNull RelativeLayout rlVoice, @NonNull TextView tvChat, @NonNull TextView tvVideo,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rlChat = rlChat;
    this.rlVideo = rlVideo;
    this.rlVoice = rlVoice;
    this.tvChat = tvChat;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and addView below does it instead. Passing
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_charges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargesBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // The seven checks run in a fixed order, and the first failure ends the block. For example,
    // with rlVideo and tvChat missing, the exception names rlVideo.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById looks only below rootView. A null result means no descendant has this
      // id.
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rlChat;
      RelativeLayout rlChat = ViewBindings.findChildViewById(rootView, id);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.rlVideo;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rlVoice;
      RelativeLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // Every lookup succeeded, so the binding holds all seven views plus the root.
      return new ActivityChargesBinding((LinearLayout) rootView, btnSubmit, rlChat, rlVideo,
          rlVoice, tvChat, tvVideo, tvVoice);
    }
    // The message uses the resource name of the id left from the failing step, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
