/*
 * Connects BottleChatActivity to its layout: the constructors look up ten views by resource id and
 * store each one in a field of the activity, and unbind() clears those fields again. The
 * one-argument constructor searches the activity window's decor view, so it can only run after the
 * content view is set. findRequiredViewAsType fails when an id is absent or the view has a
 * different type.
 */
package com.seltanix.weibu.sociable.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.chat.ChatLayout;
import com.opensource.svgaplayer.SVGAImageView;

public class BottleChatActivity_ViewBinding implements Unbinder {
  public BottleChatActivity target;

  @UiThread
  public BottleChatActivity_ViewBinding(BottleChatActivity target) {
    // Delegates with the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottleChatActivity_ViewBinding(BottleChatActivity target, View source) {
    this.target = target;

    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatLayout.class);
    target.tvZpTip = Utils.findRequiredViewAsType(source, R.id.tvZpTip, "field 'tvZpTip'", TextView.class);
    target.ivDh = Utils.findRequiredViewAsType(source, R.id.ivDh, "field 'ivDh'", SVGAImageView.class);
    target.ivBgzz = Utils.findRequiredViewAsType(source, R.id.ivBgzz, "field 'ivBgzz'", ImageView.class);
    target.ivTitleHead = Utils.findRequiredViewAsType(source, R.id.ivTitleHead, "field 'ivTitleHead'", ImageView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", RelativeLayout.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rlUserInfo, "field 'rlUserInfo'", RelativeLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottleChatActivity target = this.target;
    // A second unbind() throws, because target is nulled before the fields are cleared; clearing
    // drops the view references the activity holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatLayout = null;
    target.tvZpTip = null;
    target.ivDh = null;
    target.ivBgzz = null;
    target.ivTitleHead = null;
    target.llUserInfo = null;
    target.rlUserInfo = null;
    target.avatar = null;
    target.name = null;
    target.tvSex = null;
  }
}
