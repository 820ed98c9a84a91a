/*
 * Binds MineFragment's views from an inflated layout and routes their clicks to the fragment;
 * unbind() undoes that binding. The constructor looks up each required view by id, stores typed
 * references on the fragment, and attaches a debouncing click listener to the clickable ones.
 * Every listener calls the same target.clickItemView, so that method must tell views apart by the
 * View it receives. The raw View of each clickable item is also kept here, because unbind() needs
 * it to remove the listener. unbind() may run only once, after which the fragment holds no view
 * references.
 */
package com.seltanix.weibu.sociable.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object and call unbind() when
 * its view hierarchy is torn down.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null is how a second unbind() call is detected.
   */
  public MineFragment target;

  /**
   * Each of these View fields holds a clickable view only so unbind() can detach its listener;
   * where the fragment also has a typed field, both point to the same view.
   */
  public View ivHeadView;

  public View tvNameView;

  public View tvUserDetailView;

  public View tvGzView;

  public View tvBgzView;

  public View rlWalletView;

  public View rlCustomerView;

  public View rlInviteFriendsView;

  public View ivUserInfoView;

  public View ivLjktView;

  public View rlRechargeView;

  public View rlShellView;

  public View rlMissionCenterView;

  public View rlMyCertificationView;

  public View rlHelpAndFeedbackView;

  public View rlSettingsView;

  /**
   * Must run on the UI thread, and source must already contain every id looked up below, or the
   * lookup throws.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One scratch variable reused for each clickable view, so each listener must be registered
    // before the variable is reassigned.
    View view;
    // findRequiredView throws if the id is absent from source; the description string only appears
    // in that exception's message.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'clickItemView'");
    // castView throws if the view found is not an ImageView, so a layout type change fails here
    // rather than later in the fragment.
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches clickItemView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so clickItemView can switch on its id.
        target.clickItemView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'clickItemView'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserDetail, "field 'tvUserDetail' and method 'clickItemView'");
    target.tvUserDetail = Utils.castView(view, R.id.tvUserDetail, "field 'tvUserDetail'", TextView.class);
    tvUserDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGz, "field 'tvGz' and method 'clickItemView'");
    target.tvGz = Utils.castView(view, R.id.tvGz, "field 'tvGz'", TextView.class);
    tvGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBgz, "field 'tvBgz' and method 'clickItemView'");
    target.tvBgz = Utils.castView(view, R.id.tvBgz, "field 'tvBgz'", TextView.class);
    tvBgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemView(p0);
      }
    });
    // Views with no click handler are fetched and cast in one call, and no View field is kept for
    // them because there is no listener to remove.
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tvRed, "field 'tvRed'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivVipBs = Utils.findRequiredViewAsType(source, R.id.ivVipBs, "field 'ivVipBs'", ImageView.class);
    target.ivHeadSh = Utils.findRequiredViewAsType(source, R.id.ivHeadSh, "field 'ivHeadSh'", ImageView.class);
    // Cast to the RefreshLayout interface type rather than a concrete view class, so the layout
    // must supply a view implementing it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rlWallet, "field 'rlWallet' and method 'clickItemView'");
    target.rlWallet = Utils.castView(view, R.id.rlWallet, "field 'rlWallet'", RelativeLayout.class);
    rlWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCustomer, "field 'rlCustomer' and method 'clickItemView'");
    target.rlCustomer = Utils.castView(view, R.id.rlCustomer, "field 'rlCustomer'", RelativeLayout.class);
    rlCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemView(p0);
      }
    });
    target.tvPearlCount = Utils.findRequiredViewAsType(source, R.id.tvPearlCount, "field 'tvPearlCount'", TextView.class);
    target.tvSellCount = Utils.findRequiredViewAsType(source, R.id.tvSellCount, "field 'tvSellCount'", TextView.class);
    // Banner comes from an outside library; the cast fails at bind time if the layout uses a
    // different class for this id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rlInviteFriends, "field 'rlInviteFriends' and method 'clickItemView'");
    target.rlInviteFriends = Utils.castView(view, R.id.rlInviteFriends, "field 'rlInviteFriends'", RelativeLayout.class);
    rlInviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemView(p0);
      }
    });
    // From here on the views are only click targets: the fragment gets no field for them, and only
    // the View kept here refers to them.
    view = Utils.findRequiredView(source, R.id.ivUserInfo, "method 'clickItemView'");
    ivUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLjkt, "method 'clickItemView'");
    ivLjktView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRecharge, "method 'clickItemView'");
    rlRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlShell, "method 'clickItemView'");
    rlShellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMissionCenter, "method 'clickItemView'");
    rlMissionCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyCertification, "method 'clickItemView'");
    rlMyCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHelpAndFeedback, "method 'clickItemView'");
    rlHelpAndFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSettings, "method 'clickItemView'");
    rlSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local first so it can be nulled right away while the clearing below
    // still reaches the fragment.
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the destroyed view hierarchy be garbage collected
    // while the fragment itself lives on.
    target.ivHead = null;
    target.tvName = null;
    target.tvUserDetail = null;
    target.tvGz = null;
    target.tvBgz = null;
    target.tvRed = null;
    target.tvTime = null;
    target.ivVipBs = null;
    target.ivHeadSh = null;
    target.refreshLayout = null;
    target.rlWallet = null;
    target.rlCustomer = null;
    target.tvPearlCount = null;
    target.tvSellCount = null;
    target.banner = null;
    target.rlInviteFriends = null;

    // Each anonymous listener holds a reference to target, so detaching it breaks the link from
    // the views back to the fragment.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvUserDetailView.setOnClickListener(null);
    tvUserDetailView = null;
    tvGzView.setOnClickListener(null);
    tvGzView = null;
    tvBgzView.setOnClickListener(null);
    tvBgzView = null;
    rlWalletView.setOnClickListener(null);
    rlWalletView = null;
    rlCustomerView.setOnClickListener(null);
    rlCustomerView = null;
    rlInviteFriendsView.setOnClickListener(null);
    rlInviteFriendsView = null;
    ivUserInfoView.setOnClickListener(null);
    ivUserInfoView = null;
    ivLjktView.setOnClickListener(null);
    ivLjktView = null;
    rlRechargeView.setOnClickListener(null);
    rlRechargeView = null;
    rlShellView.setOnClickListener(null);
    rlShellView = null;
    rlMissionCenterView.setOnClickListener(null);
    rlMissionCenterView = null;
    rlMyCertificationView.setOnClickListener(null);
    rlMyCertificationView = null;
    rlHelpAndFeedbackView.setOnClickListener(null);
    rlHelpAndFeedbackView = null;
    rlSettingsView.setOnClickListener(null);
    rlSettingsView = null;
  }
}
