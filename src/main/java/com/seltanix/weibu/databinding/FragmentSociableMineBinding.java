/*
 * Binds the fragment_sociable_mine layout to typed references. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind resolves thirty children by id, in the
 * same order as the fields, and constructs the holder only when every lookup succeeds. The private
 * constructor sets the thirty public final fields once, so each binding stays tied to the single
 * tree it was bound from. getRoot returns the RelativeLayout at the top of that tree.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltanix.weibu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentSociableMineBinding implements ViewBinding {
  /**
   * The top of the inflated tree: the same object passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * banner, bnvBottomNavSoc and flContainer come first, and refreshLayout sits after the
   * ImageViews. Field order mirrors both the lookup order in bind and the constructor's parameter
   * order.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final BottomNavigationView bnvBottomNavSoc;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Six ImageViews follow, ordered by id name, which is also the order in which bind checks them.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadSh;

  @NonNull
  public final ImageView ivLjkt;

  @NonNull
  public final ImageView ivUserInfo;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final ImageView ivVipBs;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Ten RelativeLayout children share the root's type, but only the root is cast explicitly. These
   * are typed through the generic return of findChildViewById.
   */
  @NonNull
  public final RelativeLayout rlCustomer;

  @NonNull
  public final RelativeLayout rlHelpAndFeedback;

  @NonNull
  public final RelativeLayout rlInviteFriends;

  @NonNull
  public final RelativeLayout rlMissionCenter;

  @NonNull
  public final RelativeLayout rlMyCertification;

  @NonNull
  public final RelativeLayout rlRecharge;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final RelativeLayout rlShell;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final RelativeLayout rlWallet;

  /**
   * Ten TextViews close the list. tvUserDetail is the last lookup bind makes, so a layout missing
   * only it fails after twenty-nine successful lookups.
   */
  @NonNull
  public final TextView tvBgz;

  @NonNull
  public final TextView tvBgzwz;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvGzwz;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPearlCount;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvSellCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserDetail;

  /**
   * Thirty-one parameters are bound by position, including ten RelativeLayouts and ten TextViews
   * in a row. Same-typed neighbours can be swapped without a compile error, so the argument list
   * in bind must keep exactly this order.
   */
  private FragmentSociableMineBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull BottomNavigationView bnvBottomNavSoc, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivHead, @NonNull ImageView ivHeadSh, @NonNull ImageView ivLjkt,
      @NonNull ImageView ivUserInfo, @NonNull ImageView ivVipBg, @NonNull ImageView ivVipBs,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlCustomer,
      @NonNull RelativeLayout rlHelpAndFeedback, @NonNull RelativeLayout rlInviteFriends,
      @NonNull RelativeLayout rlMissionCenter, @NonNull RelativeLayout rlMyCertification,
      @NonNull RelativeLayout rlRecharge, @NonNull RelativeLayout rlSettings,
      @NonNull RelativeLayout rlShell, @NonNull RelativeLayout rlUserInfo,
      @NonNull RelativeLayout rlWallet, @NonNull TextView tvBgz, @NonNull TextView tvBgzwz,
      @NonNull TextView tvGz, @NonNull TextView tvGzwz, @NonNull TextView tvName,
      @NonNull TextView tvPearlCount, @NonNull TextView tvRed, @NonNull TextView tvSellCount,
      @NonNull TextView tvTime, @NonNull TextView tvUserDetail) {
    this.rootView = rootView;
    this.banner = banner;
    this.bnvBottomNavSoc = bnvBottomNavSoc;
    this.flContainer = flContainer;
    this.ivHead = ivHead;
    this.ivHeadSh = ivHeadSh;
    this.ivLjkt = ivLjkt;
    this.ivUserInfo = ivUserInfo;
    this.ivVipBg = ivVipBg;
    this.ivVipBs = ivVipBs;
    this.refreshLayout = refreshLayout;
    this.rlCustomer = rlCustomer;
    this.rlHelpAndFeedback = rlHelpAndFeedback;
    this.rlInviteFriends = rlInviteFriends;
    this.rlMissionCenter = rlMissionCenter;
    this.rlMyCertification = rlMyCertification;
    this.rlRecharge = rlRecharge;
    this.rlSettings = rlSettings;
    this.rlShell = rlShell;
    this.rlUserInfo = rlUserInfo;
    this.rlWallet = rlWallet;
    this.tvBgz = tvBgz;
    this.tvBgzwz = tvBgzwz;
    this.tvGz = tvGz;
    this.tvGzwz = tvGzwz;
    this.tvName = tvName;
    this.tvPearlCount = tvPearlCount;
    this.tvRed = tvRed;
    this.tvSellCount = tvSellCount;
    this.tvTime = tvTime;
    this.tvUserDetail = tvUserDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSociableMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from its XML
    // layout_ attributes until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSociableMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets layout params come from the parent while the
    // call returns the layout root, which is what bind needs. With attach true, inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.fragment_sociable_mine, parent, false);
    // Attaching by hand keeps the return value the layout root; parent must be non-null here or
    // addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSociableMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block stands in for thirty nested ifs. Any failed lookup breaks out with id
    // still holding the id that failed, and only a full pass reaches the return.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The resource id is bnv_bottom_nav_soc, so a missing-view message for it shows that
      // snake-case name, not the field name.
      id = R.id.bnv_bottom_nav_soc;
      BottomNavigationView bnvBottomNavSoc = ViewBindings.findChildViewById(rootView, id);
      if (bnvBottomNavSoc == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivHeadSh;
      ImageView ivHeadSh = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadSh == null) {
        break missingId;
      }

      id = R.id.ivLjkt;
      ImageView ivLjkt = ViewBindings.findChildViewById(rootView, id);
      if (ivLjkt == null) {
        break missingId;
      }

      id = R.id.ivUserInfo;
      ImageView ivUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInfo == null) {
        break missingId;
      }

      id = R.id.ivVipBg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.ivVipBs;
      ImageView ivVipBs = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBs == null) {
        break missingId;
      }

      // refreshLayout is the tenth lookup. If it were missing, the nine views already found would
      // be dropped along with the failed call.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlCustomer;
      RelativeLayout rlCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomer == null) {
        break missingId;
      }

      id = R.id.rlHelpAndFeedback;
      RelativeLayout rlHelpAndFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlHelpAndFeedback == null) {
        break missingId;
      }

      id = R.id.rlInviteFriends;
      RelativeLayout rlInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlInviteFriends == null) {
        break missingId;
      }

      id = R.id.rlMissionCenter;
      RelativeLayout rlMissionCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlMissionCenter == null) {
        break missingId;
      }

      id = R.id.rlMyCertification;
      RelativeLayout rlMyCertification = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCertification == null) {
        break missingId;
      }

      id = R.id.rlRecharge;
      RelativeLayout rlRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rlRecharge == null) {
        break missingId;
      }

      id = R.id.rlSettings;
      RelativeLayout rlSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlSettings == null) {
        break missingId;
      }

      id = R.id.rlShell;
      RelativeLayout rlShell = ViewBindings.findChildViewById(rootView, id);
      if (rlShell == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.rlWallet;
      RelativeLayout rlWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlWallet == null) {
        break missingId;
      }

      // From here each lookup expects a TextView. The generic findChildViewById result is cast to
      // the local variable's type, so a view of a different class under one of these ids raises
      // ClassCastException rather than the missing-view error.
      id = R.id.tvBgz;
      TextView tvBgz = ViewBindings.findChildViewById(rootView, id);
      if (tvBgz == null) {
        break missingId;
      }

      id = R.id.tvBgzwz;
      TextView tvBgzwz = ViewBindings.findChildViewById(rootView, id);
      if (tvBgzwz == null) {
        break missingId;
      }

      id = R.id.tvGz;
      TextView tvGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tvGzwz;
      TextView tvGzwz = ViewBindings.findChildViewById(rootView, id);
      if (tvGzwz == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPearlCount;
      TextView tvPearlCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPearlCount == null) {
        break missingId;
      }

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tvSellCount;
      TextView tvSellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserDetail;
      TextView tvUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetail == null) {
        break missingId;
      }

      // Every local is non-null at this point. The cast of rootView to RelativeLayout can still
      // throw ClassCastException if the layout root has another type.
      return new FragmentSociableMineBinding((RelativeLayout) rootView, banner, bnvBottomNavSoc,
          flContainer, ivHead, ivHeadSh, ivLjkt, ivUserInfo, ivVipBg, ivVipBs, refreshLayout,
          rlCustomer, rlHelpAndFeedback, rlInviteFriends, rlMissionCenter, rlMyCertification,
          rlRecharge, rlSettings, rlShell, rlUserInfo, rlWallet, tvBgz, tvBgzwz, tvGz, tvGzwz,
          tvName, tvPearlCount, tvRed, tvSellCount, tvTime, tvUserDetail);
    }
    // Only reached through a break. getResourceName turns id into a package:type/entry string, for
    // example <package>:id/tvTime when only tvTime is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the resource name; they never get a holder with
    // a null field, since the constructor is not reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
