/*
 * Wraps the fragment_hud layout, whose RelativeLayout root holds seven required views: one
 * ImageButton, five TextViews and a TableLayout. inflate builds the view tree and hands its root
 * to bind. bind looks up each view by id in a fixed order and stores them all in final public
 * fields, or throws at the first one it cannot find. An instance therefore exists only when every
 * view was found, and getRoot returns the root.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class FragmentHudBinding implements ViewBinding {
  /**
   * Layout root, kept private and reached only through getRoot, which returns it with its
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonToggleDebug;

  @NonNull
  public final TextView encoderStatCall;

  @NonNull
  public final TextView hudStatBwe;

  @NonNull
  public final TextView hudStatConnection;

  @NonNull
  public final TextView hudStatVideoRecv;

  @NonNull
  public final TextView hudStatVideoSend;

  @NonNull
  public final TableLayout hudviewContainer;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private FragmentHudBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonToggleDebug, @NonNull TextView encoderStatCall,
      @NonNull TextView hudStatBwe, @NonNull TextView hudStatConnection,
      @NonNull TextView hudStatVideoRecv, @NonNull TextView hudStatVideoSend,
      @NonNull TableLayout hudviewContainer) {
    this.rootView = rootView;
    this.buttonToggleDebug = buttonToggleDebug;
    this.encoderStatCall = encoderStatCall;
    this.hudStatBwe = hudStatBwe;
    this.hudStatConnection = hudStatConnection;
    this.hudStatVideoRecv = hudStatVideoRecv;
    this.hudStatVideoSend = hudStatVideoSend;
    this.hudviewContainer = hudviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only so it can build the root's layout params, with a
    // literal false for attaching. Attachment is done by hand below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHudBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Example: if hud_stat_bwe is absent, the first two lookups succeed. The block is left with
      // id still at R.id.hud_stat_bwe, and the last four views are never looked up.
      id = R.id.button_toggle_debug;
      ImageButton buttonToggleDebug = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggleDebug == null) {
        break missingId;
      }

      id = R.id.encoder_stat_call;
      TextView encoderStatCall = ViewBindings.findChildViewById(rootView, id);
      if (encoderStatCall == null) {
        break missingId;
      }

      id = R.id.hud_stat_bwe;
      TextView hudStatBwe = ViewBindings.findChildViewById(rootView, id);
      if (hudStatBwe == null) {
        break missingId;
      }

      id = R.id.hud_stat_connection;
      TextView hudStatConnection = ViewBindings.findChildViewById(rootView, id);
      if (hudStatConnection == null) {
        break missingId;
      }

      id = R.id.hud_stat_video_recv;
      TextView hudStatVideoRecv = ViewBindings.findChildViewById(rootView, id);
      if (hudStatVideoRecv == null) {
        break missingId;
      }

      id = R.id.hud_stat_video_send;
      TextView hudStatVideoSend = ViewBindings.findChildViewById(rootView, id);
      if (hudStatVideoSend == null) {
        break missingId;
      }

      id = R.id.hudview_container;
      TableLayout hudviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (hudviewContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHudBinding((RelativeLayout) rootView, buttonToggleDebug, encoderStatCall,
          hudStatBwe, hudStatConnection, hudStatVideoRecv, hudStatVideoSend, hudviewContainer);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/hud_stat_bwe,
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
