/*
 * Binds the message_adapter_item_content layout. Its RelativeLayout root holds four text views, an
 * unread counter, three images, a progress bar, a checkbox and three nested containers. bind
 * fetches thirteen children by id one after another and takes the fourteenth field from the root
 * itself; the first missing id stops the chain and is reported in a NullPointerException. Both
 * inflate overloads end in bind, so every wrapper obtained here has all fields non-null.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.UnreadCountTextView;

public final class MessageAdapterItemContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UnreadCountTextView audioUnread;

  @NonNull
  public final TextView chatHbTv;

  @NonNull
  public final TextView chatTimeTv;

  @NonNull
  public final TextView isReadTv;

  @NonNull
  public final ImageView leftUserIconView;

  @NonNull
  public final ProgressBar messageSendingPb;

  @NonNull
  public final ImageView messageStatusIv;

  /**
   * Refers to the same RelativeLayout as rootView; bind sets it by casting the root rather than by
   * a lookup.
   */
  @NonNull
  public final RelativeLayout messsageContentLayout;

  @NonNull
  public final FrameLayout msgContentFl;

  @NonNull
  public final LinearLayout msgContentLl;

  @NonNull
  public final RelativeLayout rightGroupLayout;

  @NonNull
  public final ImageView rightUserIconView;

  @NonNull
  public final CheckBox selectCheckbox;

  @NonNull
  public final TextView userNameTv;

  /**
   * Parameters arrive in the same order as the fields and as the lookups in bind, so adding a view
   * means updating all three consistently.
   */
  private MessageAdapterItemContentBinding(@NonNull RelativeLayout rootView,
      @NonNull UnreadCountTextView audioUnread, @NonNull TextView chatHbTv,
      @NonNull TextView chatTimeTv, @NonNull TextView isReadTv,
      @NonNull ImageView leftUserIconView, @NonNull ProgressBar messageSendingPb,
      @NonNull ImageView messageStatusIv, @NonNull RelativeLayout messsageContentLayout,
      @NonNull FrameLayout msgContentFl, @NonNull LinearLayout msgContentLl,
      @NonNull RelativeLayout rightGroupLayout, @NonNull ImageView rightUserIconView,
      @NonNull CheckBox selectCheckbox, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.audioUnread = audioUnread;
    this.chatHbTv = chatHbTv;
    this.chatTimeTv = chatTimeTv;
    this.isReadTv = isReadTv;
    this.leftUserIconView = leftUserIconView;
    this.messageSendingPb = messageSendingPb;
    this.messageStatusIv = messageStatusIv;
    this.messsageContentLayout = messsageContentLayout;
    this.msgContentFl = msgContentFl;
    this.msgContentLl = msgContentLl;
    this.rightGroupLayout = rightGroupLayout;
    this.rightUserIconView = rightUserIconView;
    this.selectCheckbox = selectCheckbox;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment happens below through addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.message_adapter_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterItemContentBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in field order and each breaks out on null. When several views are
    // absent the message names only the earliest; for example, a layout missing both is_read_tv
    // and select_checkbox reports is_read_tv.
    missingId: {
      id = R.id.audio_unread;
      UnreadCountTextView audioUnread = ViewBindings.findChildViewById(rootView, id);
      if (audioUnread == null) {
        break missingId;
      }

      id = R.id.chat_hb_tv;
      TextView chatHbTv = ViewBindings.findChildViewById(rootView, id);
      if (chatHbTv == null) {
        break missingId;
      }

      id = R.id.chat_time_tv;
      TextView chatTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeTv == null) {
        break missingId;
      }

      id = R.id.is_read_tv;
      TextView isReadTv = ViewBindings.findChildViewById(rootView, id);
      if (isReadTv == null) {
        break missingId;
      }

      id = R.id.left_user_icon_view;
      ImageView leftUserIconView = ViewBindings.findChildViewById(rootView, id);
      if (leftUserIconView == null) {
        break missingId;
      }

      id = R.id.message_sending_pb;
      ProgressBar messageSendingPb = ViewBindings.findChildViewById(rootView, id);
      if (messageSendingPb == null) {
        break missingId;
      }

      id = R.id.message_status_iv;
      ImageView messageStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusIv == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills messsageContentLayout. id still holds
      // message_status_iv until the next lookup overwrites it, before any later break can occur.
      RelativeLayout messsageContentLayout = (RelativeLayout) rootView;

      id = R.id.msg_content_fl;
      FrameLayout msgContentFl = ViewBindings.findChildViewById(rootView, id);
      if (msgContentFl == null) {
        break missingId;
      }

      id = R.id.msg_content_ll;
      LinearLayout msgContentLl = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLl == null) {
        break missingId;
      }

      id = R.id.right_group_layout;
      RelativeLayout rightGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightGroupLayout == null) {
        break missingId;
      }

      id = R.id.right_user_icon_view;
      ImageView rightUserIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightUserIconView == null) {
        break missingId;
      }

      id = R.id.select_checkbox;
      CheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reaching this return means all thirteen lookups found a view. The root is cast a second
      // time for rootView, giving the same object as messsageContentLayout.
      return new MessageAdapterItemContentBinding((RelativeLayout) rootView, audioUnread, chatHbTv,
          chatTimeTv, isReadTv, leftUserIconView, messageSendingPb, messageStatusIv,
          messsageContentLayout, msgContentFl, msgContentLl, rightGroupLayout, rightUserIconView,
          selectCheckbox, userNameTv);
    }
    // getResourceName maps the stored numeric id back to its resource name, so the message shows a
    // name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
