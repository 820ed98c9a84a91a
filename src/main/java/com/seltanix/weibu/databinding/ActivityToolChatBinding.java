/*
 * Binds the views of the activity_tool_chat layout to typed fields: the back button, the avatar,
 * the name and title views, the level and badge images, the animated gif and SVGA views, the tile
 * buttons and the chat layout itself. Both inflate overloads build the view tree and hand its root
 * to bind. bind checks each required view in a fixed order and either passes them all to the
 * private constructor or throws for the first one it cannot find. The root RelativeLayout is
 * stored twice, once as the root and once as landMainLayout.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.chat.ChatLayout;
import com.seltanix.weibu.common.view.TileButton;
import com.seltanix.weibu.widget.MarqueeTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityToolChatBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as landMainLayout, so the two must never be treated
   * as separate views.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Button btnAddFriend;

  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final GifView gifSz;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivBgzz;

  @NonNull
  public final SVGAImageView ivDh;

  @NonNull
  public final TextView ivGf;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivMoreUserInfo;

  @NonNull
  public final ImageView ivPlatinum;

  /**
   * Not found by id: bind casts the root view and stores it here, so this field and rootView
   * always refer to one view.
   */
  @NonNull
  public final RelativeLayout landMainLayout;

  @NonNull
  public final ConstraintLayout layoutQmd;

  @NonNull
  public final LinearLayout llTitleGroup;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final ConstraintLayout tableLayout;

  @NonNull
  public final TileButton tbAl;

  @NonNull
  public final TileButton tbTop;

  @NonNull
  public final TextView tvQmd;

  @NonNull
  public final MarqueeTextView tvReport;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTc;

  @NonNull
  public final TextView tvTc2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZpTip;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final FrameLayout userTitleContainer;

  @NonNull
  public final ImageView userTitleImg;

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left detached
   * for the caller to attach, as with setContentView.
   */
  @NonNull
  public static ActivityToolChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only as a source of layout params. Passing false means the returned view
    // is the layout root, which bind needs as its rootView, rather than the parent.
    View root = inflater.inflate(R.layout.activity_tool_chat, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so a layout missing a required view is still added to
      // the parent before the exception from bind is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only way to build an instance, and every field is set only after its
   * view was confirmed non-null. The parameter order must match the argument list in bind exactly.
   * Many neighbouring parameters share a type such as TextView or ImageView, so a swap there would
   * still compile and would silently bind the wrong view.
   */
  private ActivityToolChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull Button btnAddFriend, @NonNull ChatLayout chatLayout, @NonNull GifView gifSz,
      @NonNull ImageButton ibBack, @NonNull ImageView ivBgzz, @NonNull SVGAImageView ivDh,
      @NonNull TextView ivGf, @NonNull ImageView ivLevel, @NonNull ImageView ivMoreUserInfo,
      @NonNull ImageView ivPlatinum, @NonNull RelativeLayout landMainLayout,
      @NonNull ConstraintLayout layoutQmd, @NonNull LinearLayout llTitleGroup,
      @NonNull TextView name, @NonNull ConstraintLayout rlTitle,
      @NonNull RelativeLayout rlUserInfo, @NonNull ConstraintLayout tableLayout,
      @NonNull TileButton tbAl, @NonNull TileButton tbTop, @NonNull TextView tvQmd,
      @NonNull MarqueeTextView tvReport, @NonNull TextView tvSex, @NonNull TextView tvTc,
      @NonNull TextView tvTc2, @NonNull TextView tvTitle, @NonNull TextView tvZpTip,
      @NonNull TextView userTitle, @NonNull FrameLayout userTitleContainer,
      @NonNull ImageView userTitleImg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnAddFriend = btnAddFriend;
    this.chatLayout = chatLayout;
    this.gifSz = gifSz;
    this.ibBack = ibBack;
    this.ivBgzz = ivBgzz;
    this.ivDh = ivDh;
    this.ivGf = ivGf;
    this.ivLevel = ivLevel;
    this.ivMoreUserInfo = ivMoreUserInfo;
    this.ivPlatinum = ivPlatinum;
    this.landMainLayout = landMainLayout;
    this.layoutQmd = layoutQmd;
    this.llTitleGroup = llTitleGroup;
    this.name = name;
    this.rlTitle = rlTitle;
    this.rlUserInfo = rlUserInfo;
    this.tableLayout = tableLayout;
    this.tbAl = tbAl;
    this.tbTop = tbTop;
    this.tvQmd = tvQmd;
    this.tvReport = tvReport;
    this.tvSex = tvSex;
    this.tvTc = tvTc;
    this.tvTc2 = tvTc2;
    this.tvTitle = tvTitle;
    this.tvZpTip = tvZpTip;
    this.userTitle = userTitle;
    this.userTitleContainer = userTitleContainer;
    this.userTitleImg = userTitleImg;
  }

  @NonNull
  public static ActivityToolChatBinding bind(@NonNull View rootView) {
    // Updated before every lookup. When a break leaves the block, this holds the id that failed,
    // and the code after the block uses it to build the error message.
    int id;
    missingId: {
      // Views are checked in the order they appear here. If several are missing, only the first
      // one is reported. For example, if both avatar and name were absent, the message would name
      // avatar.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnAddFriend;
      Button btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      // The resource id is chat_layout while the field is chatLayout. Renaming the id in the
      // layout means changing this line too, or the lookup fails at run time.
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

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivBgzz;
      ImageView ivBgzz = ViewBindings.findChildViewById(rootView, id);
      if (ivBgzz == null) {
        break missingId;
      }

      id = R.id.ivDh;
      // Asking for an SVGAImageView only sets the return type. If the view with this id has
      // another class, the mismatch surfaces as a ClassCastException at this assignment, not as a
      // null.
      SVGAImageView ivDh = ViewBindings.findChildViewById(rootView, id);
      if (ivDh == null) {
        break missingId;
      }

      id = R.id.ivGf;
      // Although the name starts with iv, the view is taken as a TextView, so the layout element
      // with this id must be a TextView or a subclass of it.
      TextView ivGf = ViewBindings.findChildViewById(rootView, id);
      if (ivGf == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivMoreUserInfo;
      ImageView ivMoreUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreUserInfo == null) {
        break missingId;
      }

      id = R.id.ivPlatinum;
      ImageView ivPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatinum == null) {
        break missingId;
      }

      // The root itself takes this role. It is cast directly rather than found among its children,
      // so no id check or break is needed for it.
      RelativeLayout landMainLayout = (RelativeLayout) rootView;

      id = R.id.layoutQmd;
      ConstraintLayout layoutQmd = ViewBindings.findChildViewById(rootView, id);
      if (layoutQmd == null) {
        break missingId;
      }

      id = R.id.llTitleGroup;
      LinearLayout llTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (llTitleGroup == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      ConstraintLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tbAl;
      // tbAl and tbTop share the TileButton type. If their ids were swapped in the layout, both
      // lookups would still succeed, each returning the other's view.
      TileButton tbAl = ViewBindings.findChildViewById(rootView, id);
      if (tbAl == null) {
        break missingId;
      }

      id = R.id.tbTop;
      TileButton tbTop = ViewBindings.findChildViewById(rootView, id);
      if (tbTop == null) {
        break missingId;
      }

      id = R.id.tvQmd;
      TextView tvQmd = ViewBindings.findChildViewById(rootView, id);
      if (tvQmd == null) {
        break missingId;
      }

      id = R.id.tvReport;
      MarqueeTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvTc;
      TextView tvTc = ViewBindings.findChildViewById(rootView, id);
      if (tvTc == null) {
        break missingId;
      }

      id = R.id.tvTc2;
      TextView tvTc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTc2 == null) {
        break missingId;
      }

      // The id is tv_title while the field is tvTitle, like chat_layout above. The layout id, not
      // the field name, decides which view is found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZpTip;
      TextView tvZpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZpTip == null) {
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

      // Reached only when every lookup above returned non-null. The second cast of rootView
      // matches the one stored as landMainLayout.
      return new ActivityToolChatBinding((RelativeLayout) rootView, avatar, btnAddFriend, chatLayout,
          gifSz, ibBack, ivBgzz, ivDh, ivGf, ivLevel, ivMoreUserInfo, ivPlatinum, landMainLayout,
          layoutQmd, llTitleGroup, name, rlTitle, rlUserInfo, tableLayout, tbAl, tbTop, tvQmd,
          tvReport, tvSex, tvTc, tvTc2, tvTitle, tvZpTip, userTitle, userTitleContainer, userTitleImg
          );
    }
    // getResourceName maps the failing id back to its resource name. The exception type is
    // NullPointerException even though the cause is a missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
