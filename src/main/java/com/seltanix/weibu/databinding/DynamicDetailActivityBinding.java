/*
 * Binds the views of the dynamic_detail_activity layout to typed final fields, so callers reach
 * them without doing their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind can also wrap a tree inflated elsewhere. It resolves every required child by
 * id in a fixed order and only then calls the private constructor, so a binding either has all its
 * views or is never created. The first missing id ends the call with a NullPointerException that
 * names it. The title bar is held as a nested IncludeTitle2Binding, and getRoot returns the top
 * LinearLayout.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.seltanix.weibu.widget.MarqueeTextView;

/**
 * Holds one reference per looked-up view. Instances come only from bind, so each public field is
 * assigned once and is never null.
 */
public final class DynamicDetailActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the incoming view to LinearLayout, so a
   * layout whose root element is another type fails at that cast with ClassCastException.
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
  public final LinearLayout layoutLike;

  @NonNull
  public final ConstraintLayout llContent;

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
  public final RadioGroup rgVote;

  @NonNull
  public final LinearLayout rlInput;

  @NonNull
  public final RelativeLayout rlPhotoOne;

  @NonNull
  public final TileButton sendBtn;

  @NonNull
  public final ConstraintLayout tableLayout;

  /**
   * Stores the nested binding built from the view with id titleBar, not the raw View, so its
   * children are reached through this object's own fields.
   */
  @NonNull
  public final IncludeTitle2Binding titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDynamicLike;

  @NonNull
  public final TextView tvDynamicPl;

  /**
   * Declared as MarqueeTextView, like tvReport, so the layout must use that class under both ids
   * or the lookup in bind fails its cast.
   */
  @NonNull
  public final MarqueeTextView tvFeedback;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvPlsl;

  @NonNull
  public final MarqueeTextView tvReport;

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

  /**
   * Declared as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Typed FitWidthImageView, the same as photoView, so the layout must use that class for both
   * ids.
   */
  @NonNull
  public final FitWidthImageView videoView;

  /**
   * Private, so a binding can only be made through bind, which has already checked every argument
   * for null. The constructor itself only stores references and checks nothing.
   */
  private DynamicDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TIMMentionEditText chatMessageInput, @NonNull TextView etvContent,
      @NonNull ImageView faceBtn, @NonNull ImageView ivBf, @NonNull ImageView ivGz,
      @NonNull ImageView ivHead, @NonNull ImageView ivLevel, @NonNull ImageView ivPlatinum,
      @NonNull ImageView ivSex, @NonNull ImageView ivSmrz, @NonNull ImageView ivVip,
      @NonNull LinearLayout layoutLike, @NonNull ConstraintLayout llContent,
      @NonNull LinearLayout llInput, @NonNull RecyclerView mRecyclerView,
      @NonNull RelativeLayout moreGroups, @NonNull MyGridView myGridView,
      @NonNull FitWidthImageView photoView, @NonNull RadioGroup rgVote,
      @NonNull LinearLayout rlInput, @NonNull RelativeLayout rlPhotoOne,
      @NonNull TileButton sendBtn, @NonNull ConstraintLayout tableLayout,
      @NonNull IncludeTitle2Binding titleBar, @NonNull TextView tvCount,
      @NonNull TextView tvDynamicLike, @NonNull TextView tvDynamicPl,
      @NonNull MarqueeTextView tvFeedback, @NonNull TextView tvName,
      @NonNull TextView tvOfficial, @NonNull TextView tvOption, @NonNull TextView tvPlsl,
      @NonNull MarqueeTextView tvReport, @NonNull TextView tvTime,
      @NonNull TextView tvUserInfoDetail, @NonNull TextView userTitle,
      @NonNull FrameLayout userTitleContainer, @NonNull ImageView userTitleImg,
      @NonNull View vLine, @NonNull FitWidthImageView videoView) {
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
    this.layoutLike = layoutLike;
    this.llContent = llContent;
    this.llInput = llInput;
    this.mRecyclerView = mRecyclerView;
    this.moreGroups = moreGroups;
    this.myGridView = myGridView;
    this.photoView = photoView;
    this.rgVote = rgVote;
    this.rlInput = rlInput;
    this.rlPhotoOne = rlPhotoOne;
    this.sendBtn = sendBtn;
    this.tableLayout = tableLayout;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvDynamicLike = tvDynamicLike;
    this.tvDynamicPl = tvDynamicPl;
    this.tvFeedback = tvFeedback;
    this.tvName = tvName;
    this.tvOfficial = tvOfficial;
    this.tvOption = tvOption;
    this.tvPlsl = tvPlsl;
    this.tvReport = tvReport;
    this.tvTime = tvTime;
    this.tvUserInfoDetail = tvUserInfoDetail;
    this.userTitle = userTitle;
    this.userTitleContainer = userTitleContainer;
    this.userTitleImg = userTitleImg;
    this.vLine = vLine;
    this.videoView = videoView;
  }

  /**
   * Returns the exact LinearLayout passed to bind, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes produce no LayoutParams and the
   * root stays detached.
   */
  @NonNull
  public static DynamicDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns this layout's root rather than parent
    // and bind receives the right view. A non-null parent still supplies the LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.dynamic_detail_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The root is appended after any
      // children parent already has.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each child in declaration order. The labeled block works as a forward jump: the first
   * null lookup skips past the return with id still holding that lookup's id, and later lookups
   * never run. For example, if both ivHead and tvName were absent, only ivHead would be reported.
   */
  @NonNull
  public static DynamicDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chat_message_input;
      // ViewBindings.findChildViewById searches below rootView and returns null when nothing has
      // the id. Its generic result takes the declared type here, so a view of a different class
      // under this id throws ClassCastException at this assignment instead of yielding null.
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

      id = R.id.layoutLike;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rgVote;
      RadioGroup rgVote = ViewBindings.findChildViewById(rootView, id);
      if (rgVote == null) {
        break missingId;
      }

      id = R.id.rlInput;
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
      // Looked up as a plain View and then handed to IncludeTitle2Binding.bind. Any exception that
      // nested bind throws propagates from here before the remaining lookups run.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives a null view.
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

      id = R.id.tvFeedback;
      MarqueeTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOfficial;
      TextView tvOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvPlsl;
      TextView tvPlsl = ViewBindings.findChildViewById(rootView, id);
      if (tvPlsl == null) {
        break missingId;
      }

      id = R.id.tvReport;
      MarqueeTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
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

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The final lookup. A missing videoView is reported only when every id checked before it was
      // found.
      id = R.id.videoView;
      FitWidthImageView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast assumes the layout's root element
      // is a LinearLayout.
      return new DynamicDetailActivityBinding((LinearLayout) rootView, chatMessageInput, etvContent,
          faceBtn, ivBf, ivGz, ivHead, ivLevel, ivPlatinum, ivSex, ivSmrz, ivVip, layoutLike,
          llContent, llInput, mRecyclerView, moreGroups, myGridView, photoView, rgVote, rlInput,
          rlPhotoOne, sendBtn, tableLayout, binding_titleBar, tvCount, tvDynamicLike, tvDynamicPl,
          tvFeedback, tvName, tvOfficial, tvOption, tvPlsl, tvReport, tvTime, tvUserInfoDetail,
          userTitle, userTitleContainer, userTitleImg, vLine, videoView);
    }
    // Reached only through a break, so id is the first one not found. getResourceName turns that
    // number back into its package:type/entry name, giving a message such as "Missing required
    // view with ID: <package>:id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
