package com.seltanix.weibu.tool.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.chat.ChatLayout;
import com.opensource.svgaplayer.SVGAImageView;

public class ChatActivity_ViewBinding implements Unbinder {
  public ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatLayout.class);
    target.tvZpTip = Utils.findRequiredViewAsType(source, R.id.tvZpTip, "field 'tvZpTip'", TextView.class);
    target.ivDh = Utils.findRequiredViewAsType(source, R.id.ivDh, "field 'ivDh'", SVGAImageView.class);
    target.ivBgzz = Utils.findRequiredViewAsType(source, R.id.ivBgzz, "field 'ivBgzz'", ImageView.class);
    target.ivTitleHead = Utils.findRequiredViewAsType(source, R.id.ivTitleHead, "field 'ivTitleHead'", ImageView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", RelativeLayout.class);
    target.gifSz = Utils.findRequiredViewAsType(source, R.id.gifSz, "field 'gifSz'", GifView.class);
    target.tvQmd = Utils.findRequiredViewAsType(source, R.id.tvQmd, "field 'tvQmd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatLayout = null;
    target.tvZpTip = null;
    target.ivDh = null;
    target.ivBgzz = null;
    target.ivTitleHead = null;
    target.llUserInfo = null;
    target.gifSz = null;
    target.tvQmd = null;
  }
}
