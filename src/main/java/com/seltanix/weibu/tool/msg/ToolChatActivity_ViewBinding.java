/*
 * Connects a chat screen's layout to the activity's fields. The constructor looks up each view by
 * id in the given root and stores it in the matching field of target. For seven clickable views it
 * also attaches a debounced listener that forwards to target.clickView. Those seven views are kept
 * in this object's own fields so unbind can later detach the listeners. unbind may run once; after
 * it, every bound field on the target is null.
 */
package com.seltanix.weibu.tool.msg;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.chat.ChatLayout;
import com.seltanix.weibu.common.view.TileButton;
import com.opensource.svgaplayer.SVGAImageView;

public class ToolChatActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  public ToolChatActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; the target's own fields are
   * cleared separately, and ibBack has no field on the target at all.
   */
  public View ivMoreUserInfoView;

  public View rlUserInfoView;

  public View tbAlView;

  public View tbTopView;

  public View tvReportView;

  public View btnAddFriendView;

  public View ibBackView;

  @UiThread
  public ToolChatActivity_ViewBinding(ToolChatActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolChatActivity_ViewBinding(final ToolChatActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw view is found first so the listener can be attached
    // to it and the view remembered, while the typed field is assigned through castView.
    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class; the quoted text only feeds that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatLayout.class);
    view = Utils.findRequiredView(source, R.id.ivMoreUserInfo, "field 'ivMoreUserInfo' and method 'clickView'");
    target.ivMoreUserInfo = Utils.castView(view, R.id.ivMoreUserInfo, "field 'ivMoreUserInfo'", ImageView.class);
    ivMoreUserInfoView = view;
    // The debouncing listener drops rapid repeat clicks, so clickView runs once per tap burst; the
    // clicked view is passed on so clickView can tell the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.tvZpTip = Utils.findRequiredViewAsType(source, R.id.tvZpTip, "field 'tvZpTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlUserInfo, "field 'rlUserInfo' and method 'clickView'");
    target.rlUserInfo = Utils.castView(view, R.id.rlUserInfo, "field 'rlUserInfo'", RelativeLayout.class);
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tbAl, "field 'tbAl' and method 'clickView'");
    target.tbAl = Utils.castView(view, R.id.tbAl, "field 'tbAl'", TileButton.class);
    tbAlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tbTop, "field 'tbTop' and method 'clickView'");
    target.tbTop = Utils.castView(view, R.id.tbTop, "field 'tbTop'", TileButton.class);
    tbTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReport, "field 'tvReport' and method 'clickView'");
    target.tvReport = Utils.castView(view, R.id.tvReport, "field 'tvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddFriend, "field 'btnAddFriend' and method 'clickView'");
    target.btnAddFriend = Utils.castView(view, R.id.btnAddFriend, "field 'btnAddFriend'", Button.class);
    btnAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.tvQmd = Utils.findRequiredViewAsType(source, R.id.tvQmd, "field 'tvQmd'", TextView.class);
    target.layoutQmd = Utils.findRequiredViewAsType(source, R.id.layoutQmd, "field 'layoutQmd'", ConstraintLayout.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'ivLevel'", ImageView.class);
    target.ivPlatinum = Utils.findRequiredViewAsType(source, R.id.ivPlatinum, "field 'ivPlatinum'", ImageView.class);
    target.userTitleContainer = Utils.findRequiredViewAsType(source, R.id.userTitleContainer, "field 'userTitleContainer'", FrameLayout.class);
    target.userTitleImg = Utils.findRequiredViewAsType(source, R.id.userTitleImg, "field 'userTitleImg'", ImageView.class);
    target.userTitle = Utils.findRequiredViewAsType(source, R.id.userTitle, "field 'userTitle'", TextView.class);
    target.tvTc2 = Utils.findRequiredViewAsType(source, R.id.tvTc2, "field 'tvTc2'", TextView.class);
    target.tvTc = Utils.findRequiredViewAsType(source, R.id.tvTc, "field 'tvTc'", TextView.class);
    target.ivGf = Utils.findRequiredViewAsType(source, R.id.ivGf, "field 'ivGf'", TextView.class);
    target.ivDh = Utils.findRequiredViewAsType(source, R.id.ivDh, "field 'ivDh'", SVGAImageView.class);
    target.ivBgzz = Utils.findRequiredViewAsType(source, R.id.ivBgzz, "field 'ivBgzz'", ImageView.class);
    target.gifSz = Utils.findRequiredViewAsType(source, R.id.gifSz, "field 'gifSz'", GifView.class);
    // The back button is only wired to clickView; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'clickView'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolChatActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches every later call.
    this.target = null;

    target.tvTitle = null;
    target.mChatLayout = null;
    target.ivMoreUserInfo = null;
    target.tvZpTip = null;
    target.rlUserInfo = null;
    target.avatar = null;
    target.name = null;
    target.tvSex = null;
    target.tbAl = null;
    target.tbTop = null;
    target.tvReport = null;
    target.btnAddFriend = null;
    target.tvQmd = null;
    target.layoutQmd = null;
    target.ivLevel = null;
    target.ivPlatinum = null;
    target.userTitleContainer = null;
    target.userTitleImg = null;
    target.userTitle = null;
    target.tvTc2 = null;
    target.tvTc = null;
    target.ivGf = null;
    target.ivDh = null;
    target.ivBgzz = null;
    target.gifSz = null;

    // Removing the listeners drops the anonymous classes' captured reference to target, so these
    // views no longer hold the activity.
    ivMoreUserInfoView.setOnClickListener(null);
    ivMoreUserInfoView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    tbAlView.setOnClickListener(null);
    tbAlView = null;
    tbTopView.setOnClickListener(null);
    tbTopView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    btnAddFriendView.setOnClickListener(null);
    btnAddFriendView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
