/*
 * Binds the explore_dynamic_item layout: a ConstraintLayout root with fourteen children, namely
 * two image views, three linear layouts, a RecyclerView and eight text views. inflate builds the
 * tree and passes its root to bind. bind walks the fourteen ids in field order and breaks out at
 * the first absent one, so the thrown NullPointerException names just that id. A returned binding
 * therefore has every view set, and because each field is final, the references stay tied to the
 * tree bind was given.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ExploreDynamicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutLikes;

  @NonNull
  public final LinearLayout layoutWhisper;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvStarSign;

  @NonNull
  public final TextView tvWhisper;

  private ExploreDynamicItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivLock, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout layoutLikes, @NonNull LinearLayout layoutWhisper,
      @NonNull RecyclerView rvImg, @NonNull TextView tvAge, @NonNull TextView tvComment,
      @NonNull TextView tvDesc, @NonNull TextView tvGender, @NonNull TextView tvLikes,
      @NonNull TextView tvNickname, @NonNull TextView tvStarSign, @NonNull TextView tvWhisper) {
    // rootView stays private and is reachable only through getRoot, which returns it typed as
    // ConstraintLayout rather than as a plain View.
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLock = ivLock;
    this.layoutComment = layoutComment;
    this.layoutLikes = layoutLikes;
    this.layoutWhisper = layoutWhisper;
    this.rvImg = rvImg;
    this.tvAge = tvAge;
    this.tvComment = tvComment;
    this.tvDesc = tvDesc;
    this.tvGender = tvGender;
    this.tvLikes = tvLikes;
    this.tvNickname = tvNickname;
    this.tvStarSign = tvStarSign;
    this.tvWhisper = tvWhisper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are dropped and the root is not attached. A
    // container that later adds it through addView gives it default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params. Attach stays false so the
    // returned view is the layout root. addView runs only when attachToParent is true and throws
    // NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.explore_dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreDynamicItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup searches the children below rootView, so an id on rootView itself is never
      // matched. If rootView is not a ViewGroup the first lookup already fails and ivAvatar is
      // reported. The order also decides which id a failure names: ivAvatar wins over tvWhisper if
      // both are absent.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutLikes;
      LinearLayout layoutLikes = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikes == null) {
        break missingId;
      }

      id = R.id.layoutWhisper;
      LinearLayout layoutWhisper = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhisper == null) {
        break missingId;
      }

      id = R.id.rvImg;
      // The RecyclerView is returned as found; bind sets neither an adapter nor a layout manager.
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvStarSign;
      TextView tvStarSign = ViewBindings.findChildViewById(rootView, id);
      if (tvStarSign == null) {
        break missingId;
      }

      id = R.id.tvWhisper;
      // This is the last check: reaching the constructor means all fourteen lookups returned
      // non-null views.
      TextView tvWhisper = ViewBindings.findChildViewById(rootView, id);
      if (tvWhisper == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a wrong root type shows up as
      // ClassCastException, not as a missing-id message.
      return new ExploreDynamicItemBinding((ConstraintLayout) rootView, ivAvatar, ivLock,
          layoutComment, layoutLikes, layoutWhisper, rvImg, tvAge, tvComment, tvDesc, tvGender,
          tvLikes, tvNickname, tvStarSign, tvWhisper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
