/*
 * Binds the dialog_login_yszc layout, rooted at a RelativeLayout, to seven typed children: the
 * TextViews btnSubmit and btnSubmit2, an ImageView, a LinearLayout, a ScrollView and two more
 * TextViews. Each inflate path passes the inflated root to bind, which checks the children in a
 * fixed order. It either builds the instance or throws with the first ID not found.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class DialogLoginYszcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView btnSubmit2;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private DialogLoginYszcBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull TextView btnSubmit2, @NonNull ImageView ivTopBg, @NonNull LinearLayout llContent,
      @NonNull ScrollView scrollView, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnSubmit2 = btnSubmit2;
    this.ivTopBg = ivTopBg;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginYszcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginYszcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the result is the layout root rather than parent. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_login_yszc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginYszcBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required child view was not found.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnSubmit2;
      TextView btnSubmit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit2 == null) {
        break missingId;
      }

      // From here on the IDs are snake case (iv_top_bg, ll_content, tv_msg, tv_title), while
      // btnSubmit, btnSubmit2 and scrollView match their fields. The field names alone do not show
      // which spelling the layout uses.
      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast requires the layout root to be a RelativeLayout;
      // otherwise ClassCastException is thrown here.
      return new DialogLoginYszcBinding((RelativeLayout) rootView, btnSubmit, btnSubmit2, ivTopBg,
          llContent, scrollView, tvMsg, tvTitle);
    }
    // id names the failed lookup. With btnSubmit present but btnSubmit2 absent, the message ends
    // in the resource name for btnSubmit2, and no later ID is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
