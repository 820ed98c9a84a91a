/*
 * Assigns FriendInfoActivity's profile views to fields by id: header, badges, title, scroll view,
 * pager, grids, tag row, refresh layout, dynamic list and bottom bar. It also sends clicks on six
 * views to the activity's onClickView through debouncing listeners. Four of those views also fill
 * activity fields, so each is found once and then cast. The other two, ivMoreCz and ivPhotoZz, are
 * click targets only. unbind nulls every field and detaches every listener, and it can run only
 * once.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.seltanix.weibu.common.view.CustomViewPager;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FriendInfoActivity_ViewBinding implements Unbinder {
  public FriendInfoActivity target;

  /**
   * These six fields keep the clickable views so unbind can clear their listeners. They are set in
   * the constructor in the same order the lookups run.
   */
  public View tvYyqmView;

  public View tbDsZzView;

  public View tbDsView;

  public View tbGzView;

  public View ivMoreCzView;

  public View ivPhotoZzView;

  @UiThread
  public FriendInfoActivity_ViewBinding(FriendInfoActivity target) {
    // Uses the window's decor view as the search root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendInfoActivity_ViewBinding(final FriendInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view is not of the given class. The quoted
    // text names the field in that error.
    target.rlSwitchover = Utils.findRequiredViewAsType(source, R.id.rlSwitchover, "field 'rlSwitchover'", RelativeLayout.class);
    target.ivVipBs = Utils.findRequiredViewAsType(source, R.id.ivVipBs, "field 'ivVipBs'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'ivLevel'", ImageView.class);
    target.ivPlatinum = Utils.findRequiredViewAsType(source, R.id.ivPlatinum, "field 'ivPlatinum'", ImageView.class);
    target.userTitleContainer = Utils.findRequiredViewAsType(source, R.id.userTitleContainer, "field 'userTitleContainer'", FrameLayout.class);
    target.userTitleImg = Utils.findRequiredViewAsType(source, R.id.userTitleImg, "field 'userTitleImg'", ImageView.class);
    target.userTitle = Utils.findRequiredViewAsType(source, R.id.userTitle, "field 'userTitle'", TextView.class);
    // The layout's views must be instances of these custom classes, or the type check throws.
    target.cScrollView = Utils.findRequiredViewAsType(source, R.id.cScrollView, "field 'cScrollView'", CustomScrollView.class);
    target.ivPhotoBg = Utils.findRequiredViewAsType(source, R.id.ivPhotoBg, "field 'ivPhotoBg'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // A single findRequiredView serves both the field and the listener. castView then checks that
    // the view is a TextView. The description names both roles, so a failure message points at
    // either.
    view = Utils.findRequiredView(source, R.id.tvYyqm, "field 'tvYyqm' and method 'onClickView'");
    target.tvYyqm = Utils.castView(view, R.id.tvYyqm, "field 'tvYyqm'", TextView.class);
    tvYyqmView = view;
    // Debounced listener. Passing the view lets onClickView tell tvYyqm apart from the other five
    // sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tbDs, "field 'tbDs' and method 'onClickView'");
    target.tbDs = Utils.castView(view, R.id.tbDs, "field 'tbDs'", ImageView.class);
    tbDsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tbDsZz, "field 'tbDsZz' and method 'onClickView'");
    target.tbDsZz = Utils.castView(view, R.id.tbDsZz, "field 'tbDsZz'", ImageView.class);
    tbDsZzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.hsTag = Utils.findRequiredViewAsType(source, R.id.hsTag, "field 'hsTag'", HorizontalScrollView.class);
    target.contentMg = Utils.findRequiredViewAsType(source, R.id.contentMg, "field 'contentMg'", MyGridView.class);
    target.flBq = Utils.findRequiredViewAsType(source, R.id.flBq, "field 'flBq'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tbGz, "field 'tbGz' and method 'onClickView'");
    // tbGz must be a TileButton in the layout; the cast fails otherwise.
    target.tbGz = Utils.castView(view, R.id.tbGz, "field 'tbGz'", TileButton.class);
    tbGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // RefreshLayout is an interface, so this succeeds only if the view at refreshLayout implements
    // it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.myDynamic = Utils.findRequiredViewAsType(source, R.id.myDynamic, "field 'myDynamic'", RecyclerView.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tvDynamic, "field 'tvDynamic'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // ivMoreCz and ivPhotoZz have no activity field. Only the binding keeps them, for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.ivMoreCz, "method 'onClickView'");
    ivMoreCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhotoZz, "method 'onClickView'");
    ivPhotoZzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendInfoActivity target = this.target;
    // The first call clears target, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including the four that also carry
    // listeners.
    target.rlSwitchover = null;
    target.ivVipBs = null;
    target.ivLevel = null;
    target.ivPlatinum = null;
    target.userTitleContainer = null;
    target.userTitleImg = null;
    target.userTitle = null;
    target.cScrollView = null;
    target.ivPhotoBg = null;
    target.viewPager = null;
    target.tvName = null;
    target.tvYyqm = null;
    target.myGridView = null;
    target.tvSign = null;
    target.tbDs = null;
    target.tbDsZz = null;
    target.hsTag = null;
    target.contentMg = null;
    target.flBq = null;
    target.tbGz = null;
    target.refreshLayout = null;
    target.myDynamic = null;
    target.tvDynamic = null;
    target.llBottom = null;

    // Each stored view loses its listener before the reference is dropped, so the views no longer
    // call into the released activity.
    tvYyqmView.setOnClickListener(null);
    tvYyqmView = null;
    tbDsView.setOnClickListener(null);
    tbDsView = null;
    tbDsZzView.setOnClickListener(null);
    tbDsZzView = null;
    tbGzView.setOnClickListener(null);
    tbGzView = null;
    ivMoreCzView.setOnClickListener(null);
    ivMoreCzView = null;
    ivPhotoZzView.setOnClickListener(null);
    ivPhotoZzView = null;
  }
}
