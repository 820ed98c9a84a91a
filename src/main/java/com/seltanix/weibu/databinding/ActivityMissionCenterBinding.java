/*
 * Gives typed, ready-made references to the views of the activity_mission_center layout so callers
 * can use them without their own id lookups. Instances come only from the static factories:
 * inflate builds the layout and hands its root to bind, while bind on its own wraps a hierarchy
 * that already exists. bind looks up each required id in a fixed order. It either returns a
 * binding with every field filled or throws a NullPointerException naming the first id it could
 * not find. The fields are final, so a binding never changes after it is built.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

/**
 * Final, and its constructor is private, so every instance is produced by bind after all lookups
 * have passed.
 */
public final class ActivityMissionCenterBinding implements ViewBinding {
  /**
   * The exact view handed to bind, exposed only through getRoot; its static type is RelativeLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, so it always refers to a
   * view inside this binding's own hierarchy; inflating again yields a new binding with new
   * references rather than updating these.
   */
  @NonNull
  public final CustomScrollView cScrollView;

  @NonNull
  public final LinearLayout llNoviceTask;

  @NonNull
  public final MyGridView myGridView;

  @NonNull
  public final RelativeLayout rlBindPhone;

  @NonNull
  public final RelativeLayout rlCommentDynamic;

  @NonNull
  public final RelativeLayout rlCompleteMaterial;

  @NonNull
  public final RelativeLayout rlCompletePhoto;

  @NonNull
  public final RelativeLayout rlGreet;

  @NonNull
  public final RelativeLayout rlLikeNews;

  @NonNull
  public final RelativeLayout rlPersonAuthentication;

  @NonNull
  public final RelativeLayout rlPostNews;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlVerified;

  @NonNull
  public final RelativeLayout rlVideoCalls;

  @NonNull
  public final RelativeLayout rlVoiceCalls;

  @NonNull
  public final RelativeLayout rlVoiceSignature;

  /**
   * Declared as the app's TileButton; findChildViewById returns a generic type, so if the layout
   * gave R.id.tbSignIn to a view of another class, the assignment in bind would fail with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TileButton tbSignIn;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvCommentDynamic;

  @NonNull
  public final TextView tvCompleteMaterial;

  @NonNull
  public final TextView tvCompletePhoto;

  @NonNull
  public final TextView tvGreet;

  @NonNull
  public final TextView tvLikeNews;

  @NonNull
  public final TextView tvPersonAuthentication;

  @NonNull
  public final TextView tvPostNews;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvVerified;

  @NonNull
  public final TextView tvVideoCalls;

  @NonNull
  public final TextView tvVoiceCalls;

  @NonNull
  public final TextView tvVoiceSignature;

  private ActivityMissionCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScrollView cScrollView, @NonNull LinearLayout llNoviceTask,
      @NonNull MyGridView myGridView, @NonNull RelativeLayout rlBindPhone,
      @NonNull RelativeLayout rlCommentDynamic, @NonNull RelativeLayout rlCompleteMaterial,
      @NonNull RelativeLayout rlCompletePhoto, @NonNull RelativeLayout rlGreet,
      @NonNull RelativeLayout rlLikeNews, @NonNull RelativeLayout rlPersonAuthentication,
      @NonNull RelativeLayout rlPostNews, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlVerified, @NonNull RelativeLayout rlVideoCalls,
      @NonNull RelativeLayout rlVoiceCalls, @NonNull RelativeLayout rlVoiceSignature,
      @NonNull TileButton tbSignIn, @NonNull TextView tvBindPhone,
      @NonNull TextView tvCommentDynamic, @NonNull TextView tvCompleteMaterial,
      @NonNull TextView tvCompletePhoto, @NonNull TextView tvGreet, @NonNull TextView tvLikeNews,
      @NonNull TextView tvPersonAuthentication, @NonNull TextView tvPostNews,
      @NonNull TextView tvShare, @NonNull TextView tvVerified, @NonNull TextView tvVideoCalls,
      @NonNull TextView tvVoiceCalls, @NonNull TextView tvVoiceSignature) {
    this.rootView = rootView;
    this.cScrollView = cScrollView;
    this.llNoviceTask = llNoviceTask;
    this.myGridView = myGridView;
    this.rlBindPhone = rlBindPhone;
    this.rlCommentDynamic = rlCommentDynamic;
    this.rlCompleteMaterial = rlCompleteMaterial;
    this.rlCompletePhoto = rlCompletePhoto;
    this.rlGreet = rlGreet;
    this.rlLikeNews = rlLikeNews;
    this.rlPersonAuthentication = rlPersonAuthentication;
    this.rlPostNews = rlPostNews;
    this.rlShare = rlShare;
    this.rlVerified = rlVerified;
    this.rlVideoCalls = rlVideoCalls;
    this.rlVoiceCalls = rlVoiceCalls;
    this.rlVoiceSignature = rlVoiceSignature;
    this.tbSignIn = tbSignIn;
    this.tvBindPhone = tvBindPhone;
    this.tvCommentDynamic = tvCommentDynamic;
    this.tvCompleteMaterial = tvCompleteMaterial;
    this.tvCompletePhoto = tvCompletePhoto;
    this.tvGreet = tvGreet;
    this.tvLikeNews = tvLikeNews;
    this.tvPersonAuthentication = tvPersonAuthentication;
    this.tvPostNews = tvPostNews;
    this.tvShare = tvShare;
    this.tvVerified = tvVerified;
    this.tvVideoCalls = tvVideoCalls;
    this.tvVoiceCalls = tvVoiceCalls;
    this.tvVoiceSignature = tvVoiceSignature;
  }

  /**
   * Returns the root given to bind; after inflate(inflater) it has no parent until the caller
   * attaches it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot() in the view tree itself.
   */
  @NonNull
  public static ActivityMissionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls inflater.inflate with attachToRoot false: a non-null parent then only supplies
   * layout params for the root, and the call returns the inflated root rather than the parent,
   * which is the view bind must receive.
   */
  @NonNull
  public static ActivityMissionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mission_center, parent, false);
    // Attaching is done here instead; with attachToParent true the parent must be non-null, since
    // addView is called on it directly and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing hierarchy, for example one inflated elsewhere from the same layout; the
   * required ids are searched under rootView, and rootView itself must be a RelativeLayout or the
   * cast in the return fails with ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ActivityMissionCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes id before searching, so the value at a break is the id that failed.
    // Example: if cScrollView is found but R.id.llNoviceTask is not, the break leaves id at
    // R.id.llNoviceTask, none of the later ids are searched, and the exception names llNoviceTask
    // even if other views are missing too.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent; it does
      // not affect the result when all are present.
      id = R.id.cScrollView;
      // findChildViewById searches the views under rootView by id and returns null rather than
      // throwing when nothing matches, which is what lets each step test for null.
      CustomScrollView cScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cScrollView == null) {
        break missingId;
      }

      id = R.id.llNoviceTask;
      LinearLayout llNoviceTask = ViewBindings.findChildViewById(rootView, id);
      if (llNoviceTask == null) {
        break missingId;
      }

      id = R.id.myGridView;
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.rlBindPhone;
      RelativeLayout rlBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlBindPhone == null) {
        break missingId;
      }

      id = R.id.rlCommentDynamic;
      RelativeLayout rlCommentDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentDynamic == null) {
        break missingId;
      }

      id = R.id.rlCompleteMaterial;
      RelativeLayout rlCompleteMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rlCompleteMaterial == null) {
        break missingId;
      }

      id = R.id.rlCompletePhoto;
      RelativeLayout rlCompletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlCompletePhoto == null) {
        break missingId;
      }

      id = R.id.rlGreet;
      RelativeLayout rlGreet = ViewBindings.findChildViewById(rootView, id);
      if (rlGreet == null) {
        break missingId;
      }

      id = R.id.rlLikeNews;
      RelativeLayout rlLikeNews = ViewBindings.findChildViewById(rootView, id);
      if (rlLikeNews == null) {
        break missingId;
      }

      id = R.id.rlPersonAuthentication;
      RelativeLayout rlPersonAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonAuthentication == null) {
        break missingId;
      }

      id = R.id.rlPostNews;
      RelativeLayout rlPostNews = ViewBindings.findChildViewById(rootView, id);
      if (rlPostNews == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlVerified;
      RelativeLayout rlVerified = ViewBindings.findChildViewById(rootView, id);
      if (rlVerified == null) {
        break missingId;
      }

      id = R.id.rlVideoCalls;
      RelativeLayout rlVideoCalls = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoCalls == null) {
        break missingId;
      }

      id = R.id.rlVoiceCalls;
      RelativeLayout rlVoiceCalls = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceCalls == null) {
        break missingId;
      }

      id = R.id.rlVoiceSignature;
      RelativeLayout rlVoiceSignature = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceSignature == null) {
        break missingId;
      }

      // A failed lookup of tbSignIn stops the search here, so the text views below are never
      // searched in that case.
      id = R.id.tbSignIn;
      TileButton tbSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tbSignIn == null) {
        break missingId;
      }

      id = R.id.tvBindPhone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tvCommentDynamic;
      TextView tvCommentDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDynamic == null) {
        break missingId;
      }

      id = R.id.tvCompleteMaterial;
      TextView tvCompleteMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteMaterial == null) {
        break missingId;
      }

      id = R.id.tvCompletePhoto;
      TextView tvCompletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletePhoto == null) {
        break missingId;
      }

      id = R.id.tvGreet;
      TextView tvGreet = ViewBindings.findChildViewById(rootView, id);
      if (tvGreet == null) {
        break missingId;
      }

      id = R.id.tvLikeNews;
      TextView tvLikeNews = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNews == null) {
        break missingId;
      }

      id = R.id.tvPersonAuthentication;
      TextView tvPersonAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonAuthentication == null) {
        break missingId;
      }

      id = R.id.tvPostNews;
      TextView tvPostNews = ViewBindings.findChildViewById(rootView, id);
      if (tvPostNews == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvVerified;
      TextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      id = R.id.tvVideoCalls;
      TextView tvVideoCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCalls == null) {
        break missingId;
      }

      id = R.id.tvVoiceCalls;
      TextView tvVoiceCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCalls == null) {
        break missingId;
      }

      id = R.id.tvVoiceSignature;
      TextView tvVoiceSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSignature == null) {
        break missingId;
      }

      // Reached only when all lookups found their view, so every constructor argument is non-null.
      return new ActivityMissionCenterBinding((RelativeLayout) rootView, cScrollView, llNoviceTask,
          myGridView, rlBindPhone, rlCommentDynamic, rlCompleteMaterial, rlCompletePhoto, rlGreet,
          rlLikeNews, rlPersonAuthentication, rlPostNews, rlShare, rlVerified, rlVideoCalls,
          rlVoiceCalls, rlVoiceSignature, tbSignIn, tvBindPhone, tvCommentDynamic,
          tvCompleteMaterial, tvCompletePhoto, tvGreet, tvLikeNews, tvPersonAuthentication,
          tvPostNews, tvShare, tvVerified, tvVideoCalls, tvVoiceCalls, tvVoiceSignature);
    }
    // Converts the int id to the "package:type/name" form, for example
    // "com.seltanix.weibu:id/tbSignIn", so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, while the binding is being built, means a layout that lacks a required id is
    // reported at bind time instead of later as a null view in calling code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
