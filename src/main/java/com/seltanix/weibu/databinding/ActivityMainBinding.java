/*
 * Binds the main layout, rooted at a RelativeLayout, to ten public view references, four of which
 * are BottomMenu views. inflate produces the view tree, and bind resolves nine child ids in order.
 * If one is missing, bind fails with a NullPointerException that names the first missing view.
 * rlMain is not looked up by id: it is the root itself, so rlMain and getRoot() give the same
 * object.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.BottomMenu;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsFl;

  @NonNull
  public final View div;

  @NonNull
  public final BottomMenu home;

  @NonNull
  public final BottomMenu me;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final RelativeLayout neirong;

  @NonNull
  public final BottomMenu news;

  /**
   * Holds the same RelativeLayout as rootView, so any change made through one is visible through
   * the other.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final BottomMenu share;

  @NonNull
  public final TextView tvFeedback;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adsFl,
      @NonNull View div, @NonNull BottomMenu home, @NonNull BottomMenu me,
      @NonNull LinearLayout menu, @NonNull RelativeLayout neirong, @NonNull BottomMenu news,
      @NonNull RelativeLayout rlMain, @NonNull BottomMenu share, @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.adsFl = adsFl;
    this.div = div;
    this.home = home;
    this.me = me;
    this.menu = menu;
    this.neirong = neirong;
    this.news = news;
    this.rlMain = rlMain;
    this.share = share;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if news is absent, the lookups of share and tvFeedback never run and the message
    // names news.
    missingId: {
      id = R.id.adsFl;
      FrameLayout adsFl = ViewBindings.findChildViewById(rootView, id);
      if (adsFl == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.home;
      BottomMenu home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.me;
      BottomMenu me = ViewBindings.findChildViewById(rootView, id);
      if (me == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.neirong;
      RelativeLayout neirong = ViewBindings.findChildViewById(rootView, id);
      if (neirong == null) {
        break missingId;
      }

      id = R.id.news;
      BottomMenu news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than an id lookup, so rlMain can never be the reason
      // bind breaks out. A root that is not a RelativeLayout throws a ClassCastException here
      // instead.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.share;
      BottomMenu share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // rootView and rlMain are the same object, passed once as the root and once as a field.
      return new ActivityMainBinding((RelativeLayout) rootView, adsFl, div, home, me, menu, neirong,
          news, rlMain, share, tvFeedback);
    }
    // Maps the id held at the break to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
