/*
 * Inflates or wraps the fragment_call layout and exposes its root RelativeLayout with seven
 * children: three ImageButtons, a LinearLayout, a SeekBar and two TextViews. The inflate overloads
 * build the view, optionally add it to a parent, and hand it to bind, which resolves every child
 * by id in a fixed order and only then calls the private constructor. Because every field is final
 * and checked for null first, code holding an instance can use any of the seven views without
 * further checks.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class FragmentCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonCallDisconnect;

  @NonNull
  public final ImageButton buttonCallSwitchCamera;

  @NonNull
  public final ImageButton buttonCallToggleMic;

  @NonNull
  public final LinearLayout buttonsCallContainer;

  @NonNull
  public final SeekBar captureFormatSliderCall;

  @NonNull
  public final TextView captureFormatTextCall;

  @NonNull
  public final TextView contactNameCall;

  private FragmentCallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonCallDisconnect, @NonNull ImageButton buttonCallSwitchCamera,
      @NonNull ImageButton buttonCallToggleMic, @NonNull LinearLayout buttonsCallContainer,
      @NonNull SeekBar captureFormatSliderCall, @NonNull TextView captureFormatTextCall,
      @NonNull TextView contactNameCall) {
    this.rootView = rootView;
    this.buttonCallDisconnect = buttonCallDisconnect;
    this.buttonCallSwitchCamera = buttonCallSwitchCamera;
    this.buttonCallToggleMic = buttonCallToggleMic;
    this.buttonsCallContainer = buttonsCallContainer;
    this.captureFormatSliderCall = captureFormatSliderCall;
    this.captureFormatTextCall = captureFormatTextCall;
    this.contactNameCall = contactNameCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; the parent only shapes layout params, and the root
    // is added afterwards with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    // Example: if the three buttons and buttonsCallContainer are found but the SeekBar is not, id
    // equals R.id.capture_format_slider_call when the block is left, and the two TextView lookups
    // are skipped.
    missingId: {
      id = R.id.button_call_disconnect;
      ImageButton buttonCallDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallDisconnect == null) {
        break missingId;
      }

      id = R.id.button_call_switch_camera;
      ImageButton buttonCallSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallSwitchCamera == null) {
        break missingId;
      }

      id = R.id.button_call_toggle_mic;
      ImageButton buttonCallToggleMic = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallToggleMic == null) {
        break missingId;
      }

      id = R.id.buttons_call_container;
      LinearLayout buttonsCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsCallContainer == null) {
        break missingId;
      }

      id = R.id.capture_format_slider_call;
      SeekBar captureFormatSliderCall = ViewBindings.findChildViewById(rootView, id);
      if (captureFormatSliderCall == null) {
        break missingId;
      }

      id = R.id.capture_format_text_call;
      TextView captureFormatTextCall = ViewBindings.findChildViewById(rootView, id);
      if (captureFormatTextCall == null) {
        break missingId;
      }

      id = R.id.contact_name_call;
      TextView contactNameCall = ViewBindings.findChildViewById(rootView, id);
      if (contactNameCall == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the cast throws ClassCastException
      // when the root is not a RelativeLayout.
      return new FragmentCallBinding((RelativeLayout) rootView, buttonCallDisconnect,
          buttonCallSwitchCamera, buttonCallToggleMic, buttonsCallContainer,
          captureFormatSliderCall, captureFormatTextCall, contactNameCall);
    }
    // Only the first missing id is reported, so a layout lacking several of these views shows one
    // name per failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
