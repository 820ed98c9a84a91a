/*
 * Binds the activity_voice_chat layout to twenty-six typed, non-null fields, so callers can reach
 * the pager, the paired head images and SVGA views, the text labels and the two TextureViews
 * directly. inflate builds the layout detached, attaches it by hand when asked, and passes the
 * root to bind. bind then resolves twenty-five children by id, one after another, and fails on the
 * first absent one. mainLayout is not looked up; it is the root view itself, so it refers to the
 * same object that getRoot returns.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomViewPager;
import com.seltanix.weibu.common.view.RadiusImageView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityVoiceChatBinding implements ViewBinding {
  /**
   * This is the root passed to bind, as a RelativeLayout. mainLayout holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomViewPager customViewPager;

  @NonNull
  public final ImageView friendIcon;

  @NonNull
  public final ImageView ivBj;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SVGAImageView lavDfDh;

  @NonNull
  public final SVGAImageView lavMineDh;

  @NonNull
  public final LinearLayout llYyy;

  /**
   * This is not a child lookup: bind casts the root itself into this field, so mainLayout and
   * getRoot always return the same view.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextureView preview;

  @NonNull
  public final TextureView remoteUserView;

  @NonNull
  public final RadiusImageView rivDfHead;

  @NonNull
  public final RadiusImageView rivMineHead;

  @NonNull
  public final RelativeLayout rlDf;

  @NonNull
  public final RelativeLayout rlMine;

  /**
   * bind fills this field from R.id.shake_icon, so a search of the layout for an id spelled like
   * the field name finds nothing.
   */
  @NonNull
  public final GifView shakeIcon;

  @NonNull
  public final TextView tvDfAddTime;

  @NonNull
  public final TextView tvDfBjTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMineAddTime;

  @NonNull
  public final TextView tvMineBjTime;

  @NonNull
  public final TextView tvMkfCall;

  @NonNull
  public final TextView tvQxCall;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYsqCall;

  /**
   * The field is typed as plain View, so any view class carrying this id is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View viewZz;

  /**
   * The constructor is private; its only caller is bind, which passes the root twice, once as
   * rootView and once as mainLayout.
   */
  private ActivityVoiceChatBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager customViewPager, @NonNull ImageView friendIcon,
      @NonNull ImageView ivBj, @NonNull ImageView ivMore, @NonNull SVGAImageView lavDfDh,
      @NonNull SVGAImageView lavMineDh, @NonNull LinearLayout llYyy,
      @NonNull RelativeLayout mainLayout, @NonNull TextView nickName,
      @NonNull TextureView preview, @NonNull TextureView remoteUserView,
      @NonNull RadiusImageView rivDfHead, @NonNull RadiusImageView rivMineHead,
      @NonNull RelativeLayout rlDf, @NonNull RelativeLayout rlMine, @NonNull GifView shakeIcon,
      @NonNull TextView tvDfAddTime, @NonNull TextView tvDfBjTime, @NonNull TextView tvLocation,
      @NonNull TextView tvMineAddTime, @NonNull TextView tvMineBjTime, @NonNull TextView tvMkfCall,
      @NonNull TextView tvQxCall, @NonNull TextView tvTime, @NonNull TextView tvYsqCall,
      @NonNull View viewZz) {
    this.rootView = rootView;
    this.customViewPager = customViewPager;
    this.friendIcon = friendIcon;
    this.ivBj = ivBj;
    this.ivMore = ivMore;
    this.lavDfDh = lavDfDh;
    this.lavMineDh = lavMineDh;
    this.llYyy = llYyy;
    this.mainLayout = mainLayout;
    this.nickName = nickName;
    this.preview = preview;
    this.remoteUserView = remoteUserView;
    this.rivDfHead = rivDfHead;
    this.rivMineHead = rivMineHead;
    this.rlDf = rlDf;
    this.rlMine = rlMine;
    this.shakeIcon = shakeIcon;
    this.tvDfAddTime = tvDfAddTime;
    this.tvDfBjTime = tvDfBjTime;
    this.tvLocation = tvLocation;
    this.tvMineAddTime = tvMineAddTime;
    this.tvMineBjTime = tvMineBjTime;
    this.tvMkfCall = tvMkfCall;
    this.tvQxCall = tvQxCall;
    this.tvTime = tvTime;
    this.tvYsqCall = tvYsqCall;
    this.viewZz = viewZz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false go through to the three-argument overload, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind needs. A
    // non-null parent here only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_voice_chat, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before it searches, so when any of them breaks out of this block, id
    // names the view that was missing. Only that first gap is reported, even if more views are
    // absent.
    missingId: {
      id = R.id.customViewPager;
      // The result takes the type of the variable it is assigned to. A view of a different class
      // under this id would fail with ClassCastException, not with the missing-id error.
      CustomViewPager customViewPager = ViewBindings.findChildViewById(rootView, id);
      if (customViewPager == null) {
        break missingId;
      }

      id = R.id.friendIcon;
      ImageView friendIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendIcon == null) {
        break missingId;
      }

      id = R.id.ivBj;
      ImageView ivBj = ViewBindings.findChildViewById(rootView, id);
      if (ivBj == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.lavDfDh;
      SVGAImageView lavDfDh = ViewBindings.findChildViewById(rootView, id);
      if (lavDfDh == null) {
        break missingId;
      }

      id = R.id.lavMineDh;
      SVGAImageView lavMineDh = ViewBindings.findChildViewById(rootView, id);
      if (lavMineDh == null) {
        break missingId;
      }

      id = R.id.llYyy;
      LinearLayout llYyy = ViewBindings.findChildViewById(rootView, id);
      if (llYyy == null) {
        break missingId;
      }

      // The root is cast here, before the nickName lookup, so a root that is not a RelativeLayout
      // throws ClassCastException even when later children are missing.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.preview;
      TextureView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.remoteUserView;
      TextureView remoteUserView = ViewBindings.findChildViewById(rootView, id);
      if (remoteUserView == null) {
        break missingId;
      }

      id = R.id.rivDfHead;
      RadiusImageView rivDfHead = ViewBindings.findChildViewById(rootView, id);
      if (rivDfHead == null) {
        break missingId;
      }

      id = R.id.rivMineHead;
      RadiusImageView rivMineHead = ViewBindings.findChildViewById(rootView, id);
      if (rivMineHead == null) {
        break missingId;
      }

      id = R.id.rlDf;
      RelativeLayout rlDf = ViewBindings.findChildViewById(rootView, id);
      if (rlDf == null) {
        break missingId;
      }

      id = R.id.rlMine;
      RelativeLayout rlMine = ViewBindings.findChildViewById(rootView, id);
      if (rlMine == null) {
        break missingId;
      }

      id = R.id.shake_icon;
      GifView shakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (shakeIcon == null) {
        break missingId;
      }

      id = R.id.tvDfAddTime;
      TextView tvDfAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDfAddTime == null) {
        break missingId;
      }

      id = R.id.tvDfBjTime;
      TextView tvDfBjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDfBjTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMineAddTime;
      TextView tvMineAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAddTime == null) {
        break missingId;
      }

      id = R.id.tvMineBjTime;
      TextView tvMineBjTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBjTime == null) {
        break missingId;
      }

      id = R.id.tvMkfCall;
      TextView tvMkfCall = ViewBindings.findChildViewById(rootView, id);
      if (tvMkfCall == null) {
        break missingId;
      }

      id = R.id.tvQxCall;
      TextView tvQxCall = ViewBindings.findChildViewById(rootView, id);
      if (tvQxCall == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvYsqCall;
      TextView tvYsqCall = ViewBindings.findChildViewById(rootView, id);
      if (tvYsqCall == null) {
        break missingId;
      }

      id = R.id.viewZz;
      View viewZz = ViewBindings.findChildViewById(rootView, id);
      if (viewZz == null) {
        break missingId;
      }

      // The root is passed in twice because rootView and mainLayout are the same object. Argument
      // order must follow the constructor's parameter list exactly, since many neighbouring
      // parameters share a type and a swap would still compile.
      return new ActivityVoiceChatBinding((RelativeLayout) rootView, customViewPager, friendIcon,
          ivBj, ivMore, lavDfDh, lavMineDh, llYyy, mainLayout, nickName, preview, remoteUserView,
          rivDfHead, rivMineHead, rlDf, rlMine, shakeIcon, tvDfAddTime, tvDfBjTime, tvLocation,
          tvMineAddTime, tvMineBjTime, tvMkfCall, tvQxCall, tvTime, tvYsqCall, viewZz);
    }
    // For example, if only rlMine is absent, the first fourteen lookups succeed and id equals
    // R.id.rlMine. The message then ends with the resource name package:id/rlMine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
