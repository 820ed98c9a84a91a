/*
 * Binds the chat_inputmore_fragment layout, whose root is a LinearLayout, to its one
 * InputMoreLayout child. The inflate overloads inflate the layout and call bind. bind either
 * returns a binding holding that child or throws with the child's id name.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.chat.layout.inputmore.InputMoreLayout;

public final class ChatInputmoreFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputMoreLayout inputExtraArea;

  private ChatInputmoreFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull InputMoreLayout inputExtraArea) {
    this.rootView = rootView;
    this.inputExtraArea = inputExtraArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputmoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputmoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only lends layout parameters. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.chat_inputmore_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputmoreFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the error message below can name it.
    int id;
    missingId: {
      id = R.id.input_extra_area;
      // A view with this id that is not an InputMoreLayout throws ClassCastException instead of
      // being treated as missing.
      InputMoreLayout inputExtraArea = ViewBindings.findChildViewById(rootView, id);
      if (inputExtraArea == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ChatInputmoreFragmentBinding((LinearLayout) rootView, inputExtraArea);
    }
    // Reached only when input_extra_area is absent; its full resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
