/*
 * Maps the ai_menu_dialog layout onto final, typed fields so callers can reach its seven named
 * views without repeated lookups. Both inflate overloads lead to bind, which looks up each ID
 * under the root. Only when all are found does bind call the private constructor, so an instance
 * exists only if every view was found. The first ID not found ends binding with a
 * NullPointerException that names it, and later IDs are not checked. The fields are set once and
 * never reassigned.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class AiMenuDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View alphaCard;

  @NonNull
  public final TextView alphaSeekValue;

  @NonNull
  public final SeekBar alphaSeeker;

  @NonNull
  public final View msgCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vClose;

  @NonNull
  public final ImageView vFullScreenSwitch;

  private AiMenuDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View alphaCard,
      @NonNull TextView alphaSeekValue, @NonNull SeekBar alphaSeeker, @NonNull View msgCard,
      @NonNull TextView title, @NonNull ImageView vClose, @NonNull ImageView vFullScreenSwitch) {
    this.rootView = rootView;
    this.alphaCard = alphaCard;
    this.alphaSeekValue = alphaSeekValue;
    this.alphaSeeker = alphaSeeker;
    this.msgCard = msgCard;
    this.title = title;
    this.vClose = vClose;
    this.vFullScreenSwitch = vFullScreenSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static AiMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params; attaching is done below
    // by hand, so a true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.ai_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiMenuDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the exception
    // below, with id still holding the ID that failed.
    missingId: {
      id = R.id.alpha_card;
      View alphaCard = ViewBindings.findChildViewById(rootView, id);
      if (alphaCard == null) {
        break missingId;
      }

      id = R.id.alpha_seek_value;
      TextView alphaSeekValue = ViewBindings.findChildViewById(rootView, id);
      if (alphaSeekValue == null) {
        break missingId;
      }

      id = R.id.alpha_seeker;
      SeekBar alphaSeeker = ViewBindings.findChildViewById(rootView, id);
      if (alphaSeeker == null) {
        break missingId;
      }

      id = R.id.msg_card;
      View msgCard = ViewBindings.findChildViewById(rootView, id);
      if (msgCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_close;
      ImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.v_full_screen_switch;
      ImageView vFullScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vFullScreenSwitch == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root that is not a ConstraintLayout
      // then throws ClassCastException here.
      return new AiMenuDialogBinding((ConstraintLayout) rootView, alphaCard, alphaSeekValue,
          alphaSeeker, msgCard, title, vClose, vFullScreenSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
