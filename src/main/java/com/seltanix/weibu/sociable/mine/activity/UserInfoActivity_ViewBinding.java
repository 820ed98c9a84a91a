/*
 * Binds UserInfoActivity's profile-screen fields to the views of its layout and routes clicks on
 * seven views to the activity's onClickView. The constructor resolves every view by id under a
 * root view. It stores most of them in the activity's fields and keeps the clickable ones in this
 * object. unbind then clears the activity's fields, detaches the listeners, and may run only once
 * per binding.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.seltanix.weibu.common.view.CustomViewPager;
import com.seltanix.weibu.common.view.MyGridView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
  public UserInfoActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener. Three of them also fill
   * activity fields; the other four are kept only for their click handling.
   */
  public View viewYyqm;

  public View viewAddDynamic;

  public View viewPostDynamic;

  public View viewEdit;

  public View viewPhotoZz;

  public View viewName;

  public View viewYy;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Roots the lookups at the window's decor view, which requires the activity's content to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws when its id is absent from the layout or the view found has a
    // different type; no lookup depends on another.
    target.rlSwitchover = Utils.findRequiredViewAsType(source, R.id.rlSwitchover, "field 'rlSwitchover'", RelativeLayout.class);
    target.ivPhotoBg = Utils.findRequiredViewAsType(source, R.id.ivPhotoBg, "field 'ivPhotoBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // cScrollView, viewPager and the MyGridView fields use the project's own view classes, so the
    // layout must declare those exact types under these ids.
    target.cScrollView = Utils.findRequiredViewAsType(source, R.id.cScrollView, "field 'cScrollView'", CustomScrollView.class);
    // tvYyqm is both a field and a click source: it is found once, cast to TextView for the field,
    // and given a click listener.
    viewYyqm = Utils.findRequiredView(source, R.id.tvYyqm, "field 'tvYyqm' and method 'onClickView'");
    target.tvYyqm = Utils.castView(viewYyqm, R.id.tvYyqm, "field 'tvYyqm'", TextView.class);
    // Every listener in this class forwards to the same onClickView method and passes the clicked
    // view.
    viewYyqm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.contentMg = Utils.findRequiredViewAsType(source, R.id.contentMg, "field 'contentMg'", MyGridView.class);
    // rlAddDynamic and rlPostDynamic are RelativeLayouts that act as click targets as well as
    // fields.
    viewAddDynamic = Utils.findRequiredView(source, R.id.rlAddDynamic, "field 'rlAddDynamic' and method 'onClickView'");
    target.rlAddDynamic = Utils.castView(viewAddDynamic, R.id.rlAddDynamic, "field 'rlAddDynamic'", RelativeLayout.class);
    viewAddDynamic.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    viewPostDynamic = Utils.findRequiredView(source, R.id.rlPostDynamic, "field 'rlPostDynamic' and method 'onClickView'");
    target.rlPostDynamic = Utils.castView(viewPostDynamic, R.id.rlPostDynamic, "field 'rlPostDynamic'", RelativeLayout.class);
    viewPostDynamic.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.ivVipBs = Utils.findRequiredViewAsType(source, R.id.ivVipBs, "field 'ivVipBs'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'ivLevel'", ImageView.class);
    target.ivPlatinum = Utils.findRequiredViewAsType(source, R.id.ivPlatinum, "field 'ivPlatinum'", ImageView.class);
    target.userTitleContainer = Utils.findRequiredViewAsType(source, R.id.userTitleContainer, "field 'userTitleContainer'", FrameLayout.class);
    target.userTitleImg = Utils.findRequiredViewAsType(source, R.id.userTitleImg, "field 'userTitleImg'", ImageView.class);
    target.userTitle = Utils.findRequiredViewAsType(source, R.id.userTitle, "field 'userTitle'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.hsTag = Utils.findRequiredViewAsType(source, R.id.hsTag, "field 'hsTag'", HorizontalScrollView.class);
    target.flBq = Utils.findRequiredViewAsType(source, R.id.flBq, "field 'flBq'", MyGridView.class);
    // refreshLayout is looked up through the RefreshLayout interface type, so the view under that
    // id must implement it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.myDynamic = Utils.findRequiredViewAsType(source, R.id.myDynamic, "field 'myDynamic'", MyGridView.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tvDynamic, "field 'tvDynamic'", TextView.class);
    // ivNameSh, ivYySh and ivSignSh are bound as TextView and ivPhotoSh as ImageView, so the
    // layout must declare these types.
    target.ivNameSh = Utils.findRequiredViewAsType(source, R.id.ivNameSh, "field 'ivNameSh'", TextView.class);
    target.ivYySh = Utils.findRequiredViewAsType(source, R.id.ivYySh, "field 'ivYySh'", TextView.class);
    target.ivSignSh = Utils.findRequiredViewAsType(source, R.id.ivSignSh, "field 'ivSignSh'", TextView.class);
    target.ivPhotoSh = Utils.findRequiredViewAsType(source, R.id.ivPhotoSh, "field 'ivPhotoSh'", ImageView.class);
    // tbEdit, ivPhotoZz, flName and flYy have no fields in the activity; they are found only to
    // receive clicks.
    viewEdit = Utils.findRequiredView(source, R.id.tbEdit, "method 'onClickView'");
    viewEdit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    viewPhotoZz = Utils.findRequiredView(source, R.id.ivPhotoZz, "method 'onClickView'");
    viewPhotoZz.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    viewName = Utils.findRequiredView(source, R.id.flName, "method 'onClickView'");
    viewName.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    viewYy = Utils.findRequiredView(source, R.id.flYy, "method 'onClickView'");
    viewYy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Throws when unbind is called twice, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 26 view fields are nulled, so the activity no longer references its views after
    // unbinding.
    target.rlSwitchover = null;
    target.ivPhotoBg = null;
    target.tvName = null;
    target.cScrollView = null;
    target.tvYyqm = null;
    target.myGridView = null;
    target.viewPager = null;
    target.contentMg = null;
    target.rlAddDynamic = null;
    target.rlPostDynamic = null;
    target.ivVipBs = null;
    target.ivLevel = null;
    target.ivPlatinum = null;
    target.userTitleContainer = null;
    target.userTitleImg = null;
    target.userTitle = null;
    target.tvSign = null;
    target.hsTag = null;
    target.flBq = null;
    target.refreshLayout = null;
    target.myDynamic = null;
    target.tvDynamic = null;
    target.ivNameSh = null;
    target.ivYySh = null;
    target.ivSignSh = null;
    target.ivPhotoSh = null;

    // Detaching the listeners removes the references the views hold back to the activity through
    // them.
    viewYyqm.setOnClickListener(null);
    viewYyqm = null;
    viewAddDynamic.setOnClickListener(null);
    viewAddDynamic = null;
    viewPostDynamic.setOnClickListener(null);
    viewPostDynamic = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewPhotoZz.setOnClickListener(null);
    viewPhotoZz = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewYy.setOnClickListener(null);
    viewYy = null;
  }
}
