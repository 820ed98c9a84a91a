/*
 * Gives callers typed references to the views of the activity_dynamic_detail layout, so they need
 * no id lookups of their own. Both inflate overloads end in bind, which can also be called
 * directly on a view already inflated. bind looks up thirty-three required descendants of the root
 * by id in a fixed order and wraps the titleBar view in its own IncludeTitle2Binding. Only when
 * every lookup succeeds does it pass the results, with the root cast to LinearLayout, to the
 * private constructor. The first id that finds nothing stops the build with an exception naming
 * that id, so a binding never holds a null view.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.chat.layout.input.TIMMentionEditText;
import com.seltanix.weibu.common.view.FitWidthImageView;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

/**
 * Every reference is final and set once at construction, so a binding stays tied to the one view
 * tree it was built from; a new tree needs a new binding.
 */
public final class ActivityDynamicDetailBinding implements ViewBinding {
  /**
   * The same view that bind searched, cast to LinearLayout; it is kept private and handed out only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TIMMentionEditText chatMessageInput;

  @NonNull
  public final TextView etvContent;

  @NonNull
  public final ImageView faceBtn;

  @NonNull
  public final ImageView ivBf;

  @NonNull
  public final ImageView ivGz;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivPlatinum;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivSmrz;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout moreGroups;

  @NonNull
  public final MyGridView myGridView;

  @NonNull
  public final FitWidthImageView photoView;

  @NonNull
  public final LinearLayout rlInput;

  @NonNull
  public final RelativeLayout rlPhotoOne;

  @NonNull
  public final TileButton sendBtn;

  @NonNull
  public final ConstraintLayout tableLayout;

  /**
   * Not a view but the nested binding of the included title bar, built in bind from the view found
   * under R.id.titleBar; that bar's own children are reached through it.
   */
  @NonNull
  public final IncludeTitle2Binding titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDynamicLike;

  @NonNull
  public final TextView tvDynamicPl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlsl;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserInfoDetail;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final FrameLayout userTitleContainer;

  @NonNull
  public final ImageView userTitleImg;

  @NonNull
  public final FitWidthImageView videoView;

  /**
   * Private, so every instance comes from bind, which has already rejected null for each argument;
   * the constructor itself only stores them and checks nothing.
   */
  private ActivityDynamicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TIMMentionEditText chatMessageInput, @NonNull TextView etvContent,
      @NonNull ImageView faceBtn, @NonNull ImageView ivBf, @NonNull ImageView ivGz,
      @NonNull ImageView ivHead, @NonNull ImageView ivLevel, @NonNull ImageView ivPlatinum,
      @NonNull ImageView ivSex, @NonNull ImageView ivSmrz, @NonNull ImageView ivVip,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llInput,
      @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout moreGroups,
      @NonNull MyGridView myGridView, @NonNull FitWidthImageView photoView,
      @NonNull LinearLayout rlInput, @NonNull RelativeLayout rlPhotoOne,
      @NonNull TileButton sendBtn, @NonNull ConstraintLayout tableLayout,
      @NonNull IncludeTitle2Binding titleBar, @NonNull TextView tvCount,
      @NonNull TextView tvDynamicLike, @NonNull TextView tvDynamicPl, @NonNull TextView tvName,
      @NonNull TextView tvPlsl, @NonNull TextView tvTime, @NonNull TextView tvUserInfoDetail,
      @NonNull TextView userTitle, @NonNull FrameLayout userTitleContainer,
      @NonNull ImageView userTitleImg, @NonNull FitWidthImageView videoView) {
    this.rootView = rootView;
    this.chatMessageInput = chatMessageInput;
    this.etvContent = etvContent;
    this.faceBtn = faceBtn;
    this.ivBf = ivBf;
    this.ivGz = ivGz;
    this.ivHead = ivHead;
    this.ivLevel = ivLevel;
    this.ivPlatinum = ivPlatinum;
    this.ivSex = ivSex;
    this.ivSmrz = ivSmrz;
    this.ivVip = ivVip;
    this.llContent = llContent;
    this.llInput = llInput;
    this.mRecyclerView = mRecyclerView;
    this.moreGroups = moreGroups;
    this.myGridView = myGridView;
    this.photoView = photoView;
    this.rlInput = rlInput;
    this.rlPhotoOne = rlPhotoOne;
    this.sendBtn = sendBtn;
    this.tableLayout = tableLayout;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvDynamicLike = tvDynamicLike;
    this.tvDynamicPl = tvDynamicPl;
    this.tvName = tvName;
    this.tvPlsl = tvPlsl;
    this.tvTime = tvTime;
    this.tvUserInfoDetail = tvUserInfoDetail;
    this.userTitle = userTitle;
    this.userTitleContainer = userTitleContainer;
    this.userTitleImg = userTitleImg;
    this.videoView = videoView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root as that type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; without a parent the inflater cannot build layout
   * params from the root's layout_ attributes, so the container it is later added to decides its
   * size.
   */
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached while still passing parent, so the parent can supply matching
    // layout params; attaching is done by hand below so that bind receives the layout root itself,
    // not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    // attachToParent true needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one made by inflate; the root must be a
   * LinearLayout, and that is checked by the cast at construction, after all lookups have passed.
   */
  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below while id still holds
    // the id that failed, and success returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      id = R.id.chat_message_input;
      // findChildViewById searches below the root, so the root itself is never matched. Its
      // generic result is assigned without a type check; a view of another class under this id
      // throws ClassCastException here. Ids are tried in this fixed order, and when several are
      // missing only the first is reported, for example chat_message_input even if videoView is
      // missing too.
      TIMMentionEditText chatMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInput == null) {
        break missingId;
      }

      id = R.id.etvContent;
      TextView etvContent = ViewBindings.findChildViewById(rootView, id);
      if (etvContent == null) {
        break missingId;
      }

      id = R.id.face_btn;
      ImageView faceBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn == null) {
        break missingId;
      }

      id = R.id.ivBf;
      ImageView ivBf = ViewBindings.findChildViewById(rootView, id);
      if (ivBf == null) {
        break missingId;
      }

      id = R.id.ivGz;
      ImageView ivGz = ViewBindings.findChildViewById(rootView, id);
      if (ivGz == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivPlatinum;
      ImageView ivPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatinum == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ivSmrz;
      ImageView ivSmrz = ViewBindings.findChildViewById(rootView, id);
      if (ivSmrz == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.more_groups;
      RelativeLayout moreGroups = ViewBindings.findChildViewById(rootView, id);
      if (moreGroups == null) {
        break missingId;
      }

      id = R.id.myGridView;
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.photoView;
      FitWidthImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.rlInput;
      // Typed LinearLayout, so the view under this id must be a LinearLayout or the assignment
      // throws ClassCastException.
      LinearLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rlPhotoOne;
      RelativeLayout rlPhotoOne = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoOne == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TileButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      ConstraintLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as a plain View because the field keeps only the nested binding made from it.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception raised by this nested bind passes straight out of this method, not through
      // the missing-id report below.
      IncludeTitle2Binding binding_titleBar = IncludeTitle2Binding.bind(titleBar);

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDynamicLike;
      TextView tvDynamicLike = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicLike == null) {
        break missingId;
      }

      id = R.id.tvDynamicPl;
      TextView tvDynamicPl = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicPl == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlsl;
      TextView tvPlsl = ViewBindings.findChildViewById(rootView, id);
      if (tvPlsl == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserInfoDetail;
      TextView tvUserInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoDetail == null) {
        break missingId;
      }

      id = R.id.userTitle;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.userTitleContainer;
      FrameLayout userTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (userTitleContainer == null) {
        break missingId;
      }

      id = R.id.userTitleImg;
      ImageView userTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (userTitleImg == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view was found.
      id = R.id.videoView;
      FitWidthImageView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityDynamicDetailBinding((LinearLayout) rootView, chatMessageInput, etvContent,
          faceBtn, ivBf, ivGz, ivHead, ivLevel, ivPlatinum, ivSex, ivSmrz, ivVip, llContent,
          llInput, mRecyclerView, moreGroups, myGridView, photoView, rlInput, rlPhotoOne, sendBtn,
          tableLayout, binding_titleBar, tvCount, tvDynamicLike, tvDynamicPl, tvName, tvPlsl, tvTime,
          tvUserInfoDetail, userTitle, userTitleContainer, userTitleImg, videoView);
    }
    // Reached only through a break; getResourceName turns the recorded numeric id into its full
    // resource name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; its message carries the resolved name
    // of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
