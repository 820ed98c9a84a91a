/*
 * Binds the message_adapter_content_text layout, whose LinearLayout root must contain a
 * ControlClickSpanTextView with id msg_body_tv. Both inflate overloads feed the new root into
 * bind, which either returns the wrapper or throws a NullPointerException carrying the resource
 * name of the missing id.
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
import com.seltanix.weibu.common.tencent.ControlClickSpanTextView;

public final class MessageAdapterContentTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlClickSpanTextView msgBodyTv;

  private MessageAdapterContentTextBinding(@NonNull LinearLayout rootView,
      @NonNull ControlClickSpanTextView msgBodyTv) {
    this.rootView = rootView;
    this.msgBodyTv = msgBodyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off at inflation time so that it can be done explicitly below. Layout
    // parameters still come from parent when one is given.
    View root = inflater.inflate(R.layout.message_adapter_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msg_body_tv;
      ControlClickSpanTextView msgBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (msgBodyTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup, so a root of any other type throws
      // ClassCastException here.
      return new MessageAdapterContentTextBinding((LinearLayout) rootView, msgBodyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
