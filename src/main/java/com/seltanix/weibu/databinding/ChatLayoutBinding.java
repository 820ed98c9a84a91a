/*
 * Holds typed references to the chat screen's views inflated from chat_layout, all under a
 * RelativeLayout root. These include the message list, the input area, two notice panels, the
 * forward and delete controls, the call icons and the voice-recording overlay. Both inflate
 * overloads funnel into bind, which resolves seventeen child IDs in a fixed order and builds the
 * holder only when every one is found. A missing view aborts with a NullPointerException naming
 * the first absent ID, so code using the public fields can rely on them being non-null.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.chat.base.NoticeLayout;
import com.seltanix.weibu.common.tencent.chat.layout.input.InputLayout;
import com.seltanix.weibu.common.tencent.chat.layout.message.MessageLayout;

public final class ChatLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatAtTextView;

  /**
   * This field and chatNoticeLayout are both NoticeLayout instances. They differ only in the
   * layout ID that bind resolves them from.
   */
  @NonNull
  public final NoticeLayout chatGroupApplyLayout;

  @NonNull
  public final InputLayout chatInputLayout;

  @NonNull
  public final MessageLayout chatMessageLayout;

  @NonNull
  public final NoticeLayout chatNoticeLayout;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button forwardButton;

  @NonNull
  public final LinearLayout forwardLayout;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final ImageView ivVoiceCall;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingTips;

  /**
   * Typed as plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout voiceRecordingView;

  /**
   * Private, so instances come only from bind, after every argument has been found. The parameter
   * order must match the call in bind exactly, since several parameters share a type and a swap
   * would still compile.
   */
  private ChatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView chatAtTextView,
      @NonNull NoticeLayout chatGroupApplyLayout, @NonNull InputLayout chatInputLayout,
      @NonNull MessageLayout chatMessageLayout, @NonNull NoticeLayout chatNoticeLayout,
      @NonNull Button deleteButton, @NonNull Button forwardButton,
      @NonNull LinearLayout forwardLayout, @NonNull HorizontalScrollView hsv,
      @NonNull ImageView ivClose, @NonNull ImageView ivVideoCall, @NonNull ImageView ivVoiceCall,
      @NonNull LinearLayout llContent, @NonNull ImageView recordingIcon,
      @NonNull TextView recordingTips, @NonNull View viewLine,
      @NonNull RelativeLayout voiceRecordingView) {
    this.rootView = rootView;
    this.chatAtTextView = chatAtTextView;
    this.chatGroupApplyLayout = chatGroupApplyLayout;
    this.chatInputLayout = chatInputLayout;
    this.chatMessageLayout = chatMessageLayout;
    this.chatNoticeLayout = chatNoticeLayout;
    this.deleteButton = deleteButton;
    this.forwardButton = forwardButton;
    this.forwardLayout = forwardLayout;
    this.hsv = hsv;
    this.ivClose = ivClose;
    this.ivVideoCall = ivVideoCall;
    this.ivVoiceCall = ivVoiceCall;
    this.llContent = llContent;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.viewLine = viewLine;
    this.voiceRecordingView = voiceRecordingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes. The caller must then add
    // the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_layout, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutBinding bind(@NonNull View rootView) {
    // id records which lookup is in progress. Each step assigns it before searching, so breaking
    // out of the labeled block leaves id pointing at the view that was missing. For example, if
    // chat_input_layout is absent, the first two lookups succeed, id stays R.id.chat_input_layout,
    // and the remaining fourteen lookups never run.
    int id;
    missingId: {
      id = R.id.chat_at_text_view;
      // findChildViewById searches rootView's descendants for the ID and returns null when nothing
      // matches. The result type is inferred from the local variable, so a view of another class
      // fails with a ClassCastException here rather than returning null.
      TextView chatAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatAtTextView == null) {
        break missingId;
      }

      id = R.id.chat_group_apply_layout;
      NoticeLayout chatGroupApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupApplyLayout == null) {
        break missingId;
      }

      id = R.id.chat_input_layout;
      InputLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_layout;
      MessageLayout chatMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageLayout == null) {
        break missingId;
      }

      id = R.id.chat_notice_layout;
      NoticeLayout chatNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatNoticeLayout == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.forward_button;
      Button forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.forward_layout;
      LinearLayout forwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardLayout == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivVideoCall;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.ivVoiceCall;
      ImageView ivVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceCall == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recording_icon;
      ImageView recordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordingIcon == null) {
        break missingId;
      }

      id = R.id.recording_tips;
      TextView recordingTips = ViewBindings.findChildViewById(rootView, id);
      if (recordingTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.voice_recording_view;
      RelativeLayout voiceRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordingView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. rootView is cast to RelativeLayout,
      // which throws a ClassCastException if bind is given a root of another type.
      return new ChatLayoutBinding((RelativeLayout) rootView, chatAtTextView, chatGroupApplyLayout,
          chatInputLayout, chatMessageLayout, chatNoticeLayout, deleteButton, forwardButton,
          forwardLayout, hsv, ivClose, ivVideoCall, ivVoiceCall, llContent, recordingIcon,
          recordingTips, viewLine, voiceRecordingView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, so the message names the missing view by its layout ID rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
