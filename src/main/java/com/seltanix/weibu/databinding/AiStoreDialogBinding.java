/*
 * Binds the ai_store_dialog layout, a ConstraintLayout root with eleven child views: seven text
 * views, two RecyclerViews, a LinearLayout and an ImageView. Either inflate overload hands the
 * fresh root to bind, or a caller passes an existing root to bind directly. bind checks the ids
 * alphabetically and stops at the first that is absent, throwing with its resource name. A holder
 * therefore exists only when all eleven views are present. The references are fixed once built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class AiStoreDialogBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the ConstraintLayout root that bind casts the passed view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioRemain;

  @NonNull
  public final TextView labelAudioTitle;

  @NonNull
  public final TextView labelMsgTitle;

  @NonNull
  public final TextView msgRemain;

  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final RecyclerView rvText;

  @NonNull
  public final TextView shell;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout vBuy;

  @NonNull
  public final ImageView vClose;

  /**
   * No parent is given, so the root receives no LayoutParams from a parent when it is inflated.
   */
  @NonNull
  public static AiStoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiStoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the add is done here by hand rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.ai_store_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The arguments follow the same order as the lookups in bind, which is alphabetical by id from
   * audio_remain to v_close.
   */
  private AiStoreDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audioRemain,
      @NonNull TextView labelAudioTitle, @NonNull TextView labelMsgTitle,
      @NonNull TextView msgRemain, @NonNull RecyclerView rvAudio, @NonNull RecyclerView rvText,
      @NonNull TextView shell, @NonNull TextView tip, @NonNull TextView title,
      @NonNull LinearLayout vBuy, @NonNull ImageView vClose) {
    this.rootView = rootView;
    this.audioRemain = audioRemain;
    this.labelAudioTitle = labelAudioTitle;
    this.labelMsgTitle = labelMsgTitle;
    this.msgRemain = msgRemain;
    this.rvAudio = rvAudio;
    this.rvText = rvText;
    this.shell = shell;
    this.tip = tip;
    this.title = title;
    this.vBuy = vBuy;
    this.vClose = vClose;
  }

  @NonNull
  public static AiStoreDialogBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first required view that is missing.
    int id;
    missingId: {
      // audio_remain is checked first. If it and v_close were both missing, only audio_remain
      // would appear in the message.
      id = R.id.audio_remain;
      TextView audioRemain = ViewBindings.findChildViewById(rootView, id);
      if (audioRemain == null) {
        break missingId;
      }

      id = R.id.label_audio_title;
      TextView labelAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelAudioTitle == null) {
        break missingId;
      }

      id = R.id.label_msg_title;
      TextView labelMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelMsgTitle == null) {
        break missingId;
      }

      id = R.id.msg_remain;
      TextView msgRemain = ViewBindings.findChildViewById(rootView, id);
      if (msgRemain == null) {
        break missingId;
      }

      id = R.id.rv_audio;
      // Both RecyclerViews are required and only their presence is checked. Adapters and layout
      // managers are not set here.
      RecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.rv_text;
      RecyclerView rvText = ViewBindings.findChildViewById(rootView, id);
      if (rvText == null) {
        break missingId;
      }

      id = R.id.shell;
      TextView shell = ViewBindings.findChildViewById(rootView, id);
      if (shell == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      // A view with this id that is not a TextView fails with ClassCastException on assignment
      // rather than yielding null.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_buy;
      LinearLayout vBuy = ViewBindings.findChildViewById(rootView, id);
      if (vBuy == null) {
        break missingId;
      }

      id = R.id.v_close;
      ImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // All eleven lookups have succeeded by this point. The cast still requires a
      // ConstraintLayout root.
      return new AiStoreDialogBinding((ConstraintLayout) rootView, audioRemain, labelAudioTitle,
          labelMsgTitle, msgRemain, rvAudio, rvText, shell, tip, title, vBuy, vClose);
    }
    // For example, a missing rv_text yields "com.seltanix.weibu:id/rv_text" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
