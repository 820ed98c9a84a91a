/*
 * Gives typed access to the views of the activity_chat layout. inflate builds the tree from that
 * layout and hands the root to bind, which looks up fourteen children by id in a fixed order and
 * calls the private constructor only when all of them are found, so every public field is non-null
 * once set. A missing child ends bind with a NullPointerException naming its id. The root must be
 * a RelativeLayout, and it is shared by getRoot and landMainLayout.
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

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.chat.ChatLayout;
import com.seltanix.weibu.common.view.TileButton;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Same object as landMainLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final GifView gifSz;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgzz;

  @NonNull
  public final SVGAImageView ivDh;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitleHead;

  /**
   * bind does no id lookup for this one: it is the root view, cast, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout landMainLayout;

  @NonNull
  public final RelativeLayout llUserInfo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TileButton tbSava;

  @NonNull
  public final TextView tvQmd;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvZpTip;

  /**
   * Private, so instances only come out of bind after its null checks; it stores the references
   * and does no other work.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull ChatLayout chatLayout,
      @NonNull GifView gifSz, @NonNull ImageView ivBack, @NonNull ImageView ivBgzz,
      @NonNull SVGAImageView ivDh, @NonNull ImageView ivRight, @NonNull ImageView ivTitleHead,
      @NonNull RelativeLayout landMainLayout, @NonNull RelativeLayout llUserInfo,
      @NonNull RelativeLayout rlTitle, @NonNull TileButton tbSava, @NonNull TextView tvQmd,
      @NonNull TextView tvRight, @NonNull TextView tvTitleName, @NonNull TextView tvZpTip) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.gifSz = gifSz;
    this.ivBack = ivBack;
    this.ivBgzz = ivBgzz;
    this.ivDh = ivDh;
    this.ivRight = ivRight;
    this.ivTitleHead = ivTitleHead;
    this.landMainLayout = landMainLayout;
    this.llUserInfo = llUserInfo;
    this.rlTitle = rlTitle;
    this.tbSava = tbSava;
    this.tvQmd = tvQmd;
    this.tvRight = tvRight;
    this.tvTitleName = tvTitleName;
    this.tvZpTip = tvZpTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, which leaves the root without layout
   * params from a container.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever the caller asked, so the parent only supplies layout params and the
    // explicit addView below does the attaching. A true flag with a null parent would fail at that
    // addView, so attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Only a run in which every lookup succeeds reaches the return at the end of this block; any
    // null breaks out to the throw below it.
    missingId: {
      // Order matters for the message: with both chat_layout and tvZpTip absent, the sequence
      // stops at chat_layout first, and that is the only id reported.
      id = R.id.chat_layout;
      ChatLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.gifSz;
      GifView gifSz = ViewBindings.findChildViewById(rootView, id);
      if (gifSz == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBgzz;
      ImageView ivBgzz = ViewBindings.findChildViewById(rootView, id);
      if (ivBgzz == null) {
        break missingId;
      }

      id = R.id.ivDh;
      SVGAImageView ivDh = ViewBindings.findChildViewById(rootView, id);
      if (ivDh == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivTitleHead;
      ImageView ivTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHead == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException here, before
      // the lookups below run.
      RelativeLayout landMainLayout = (RelativeLayout) rootView;

      id = R.id.llUserInfo;
      RelativeLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tbSava;
      TileButton tbSava = ViewBindings.findChildViewById(rootView, id);
      if (tbSava == null) {
        break missingId;
      }

      id = R.id.tvQmd;
      TextView tvQmd = ViewBindings.findChildViewById(rootView, id);
      if (tvQmd == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvZpTip;
      TextView tvZpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZpTip == null) {
        break missingId;
      }

      return new ActivityChatBinding((RelativeLayout) rootView, chatLayout, gifSz, ivBack, ivBgzz,
          ivDh, ivRight, ivTitleHead, landMainLayout, llUserInfo, rlTitle, tbSava, tvQmd, tvRight,
          tvTitleName, tvZpTip);
    }
    // Converts the numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
