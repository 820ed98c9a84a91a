/*
 * Binds the views of chat_notice_layout, a RelativeLayout holding two text views for a notice's
 * main and extra content. The inflate overloads inflate the layout, optionally add it to a parent,
 * and hand the root to bind. bind looks up both text views by ID and constructs the holder only if
 * both exist.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ChatNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeContentExtra;

  private ChatNoticeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noticeContent, @NonNull TextView noticeContentExtra) {
    this.rootView = rootView;
    this.noticeContent = noticeContent;
    this.noticeContentExtra = noticeContentExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatNoticeLayoutBinding bind(@NonNull View rootView) {
    // Lookups run in order, notice_content and then notice_content_extra. If the first is missing,
    // the second is never searched and the exception names notice_content.
    int id;
    missingId: {
      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_content_extra;
      TextView noticeContentExtra = ViewBindings.findChildViewById(rootView, id);
      if (noticeContentExtra == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A view of any other type passed to
      // bind throws a ClassCastException here.
      return new ChatNoticeLayoutBinding((RelativeLayout) rootView, noticeContent,
          noticeContentExtra);
    }
    // Converts the ID of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
