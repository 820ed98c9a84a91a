/*
 * Binds the layout_one_click__login tree, a RelativeLayout root, to typed fields for eight named
 * children: a TileButton, two nested RelativeLayouts, an ImageView and four TextViews. The inflate
 * overloads build the tree and pass it to bind, which resolves every id in a fixed order before
 * calling the private constructor. A missing view stops binding with a NullPointerException that
 * names it, so any binding that exists has all eight fields set.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class LayoutOneClickLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final RelativeLayout cmccOuathNaviContainer;

  @NonNull
  public final ImageView cmccOuathNaviReturn;

  @NonNull
  public final TextView cmccOuathNaviTitle;

  @NonNull
  public final TextView cmccOuathOtherWay;

  @NonNull
  public final TextView cmccOuathStateText;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvPhone;

  private LayoutOneClickLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull RelativeLayout cmccOuathNaviContainer,
      @NonNull ImageView cmccOuathNaviReturn, @NonNull TextView cmccOuathNaviTitle,
      @NonNull TextView cmccOuathOtherWay, @NonNull TextView cmccOuathStateText,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cmccOuathNaviContainer = cmccOuathNaviContainer;
    this.cmccOuathNaviReturn = cmccOuathNaviReturn;
    this.cmccOuathNaviTitle = cmccOuathNaviTitle;
    this.cmccOuathOtherWay = cmccOuathOtherWay;
    this.cmccOuathStateText = cmccOuathStateText;
    this.rlContent = rlContent;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneClickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneClickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params; the root
    // is added to the parent only by the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_one_click__login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneClickLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order, and the first null breaks out with id set to that view's id.
    // With eight required views, each failure reports only the earliest missing one, so fixing it
    // can expose the next.
    missingId: {
      id = R.id.btnSubmit;
      // The generic lookup result is cast to TileButton on assignment, so a view with this id of
      // another class fails here with a ClassCastException.
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_navi_container;
      // This container is searched for from rootView like every other view; the lookups that
      // follow do not search inside it.
      RelativeLayout cmccOuathNaviContainer = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathNaviContainer == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_navi_return;
      ImageView cmccOuathNaviReturn = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathNaviReturn == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_navi_title;
      TextView cmccOuathNaviTitle = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathNaviTitle == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_other_way;
      TextView cmccOuathOtherWay = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathOtherWay == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_state_text;
      TextView cmccOuathStateText = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathStateText == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout. rlContent and cmccOuathNaviContainer are
      // separate RelativeLayouts found below it, not the root.
      return new LayoutOneClickLoginBinding((RelativeLayout) rootView, btnSubmit,
          cmccOuathNaviContainer, cmccOuathNaviReturn, cmccOuathNaviTitle, cmccOuathOtherWay,
          cmccOuathStateText, rlContent, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
