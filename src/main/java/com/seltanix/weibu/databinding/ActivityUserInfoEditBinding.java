/*
 * Wraps an inflated user-info-edit layout and holds one typed, non-null reference per required
 * child view, so callers reach views through fields instead of repeated id lookups. The inflate
 * overloads turn the layout resource into a view tree and pass its root to bind. bind looks up
 * each required id in a fixed order and stops at the first one that is absent. If every lookup
 * succeeds, it builds the holder through the private constructor; otherwise it throws with the
 * resource name of that missing id. After that, the instance only reads the references it was
 * given; it never searches the tree again.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.seltanix.weibu.common.view.FlowLayout;
import com.seltanix.weibu.common.view.RadiusImageView;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private, so every public field below refers to a view that existed when bind ran. Fields are
 * final and keep pointing at the same views for the life of the holder, even if the tree is later
 * changed.
 */
public final class ActivityUserInfoEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, narrowed to
   * RelativeLayout by the cast in bind's return statement.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own scroll view class, so the view in the layout with this id must be that
   * class or a subclass; otherwise bind fails with a ClassCastException at its lookup.
   */
  @NonNull
  public final CustomScrollView cScrollView;

  /**
   * Uses the app's MyEditText type rather than a plain EditText, so callers get that class's extra
   * members without a cast.
   */
  @NonNull
  public final MyEditText etSignature;

  /**
   * FlowLayout from the app's view package; its children are whatever callers add, since this
   * holder only keeps the container.
   */
  @NonNull
  public final FlowLayout flBq;

  /**
   * Standard horizontal scroll view; the holder keeps the scroll container itself, not its
   * content.
   */
  @NonNull
  public final HorizontalScrollView hsvPhoto;

  @NonNull
  public final ImageView ivAddHead;

  @NonNull
  public final ImageView ivBf;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHead;

  /**
   * RadiusImageView, unlike the other image fields, which are plain ImageView; the lookup in bind
   * must use the same type, or the assignment there throws.
   */
  @NonNull
  public final RadiusImageView ivVideo;

  /**
   * Plain GridView; the holder never sets an adapter, so the caller must supply one before
   * anything appears.
   */
  @NonNull
  public final GridView photoList;

  /**
   * First of the RelativeLayout fields; like the rest, it is whatever view carries the matching
   * id, and bind requires all of them to be present.
   */
  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlConstellation;

  @NonNull
  public final RelativeLayout rlEducation;

  @NonNull
  public final RelativeLayout rlGrzl;

  @NonNull
  public final RelativeLayout rlGxqm;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlMarriage;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlPhotoAndVideo;

  @NonNull
  public final RelativeLayout rlPreference;

  @NonNull
  public final RelativeLayout rlProfession;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final RelativeLayout rlYylz;

  /**
   * First of the TextView fields. Names ending in Hx or Hb are separate ids with their own lookups
   * in bind; they do not alias the unsuffixed field of the same stem.
   */
  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvConstellationHx;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvEducationHx;

  @NonNull
  public final TextView tvGrzl;

  @NonNull
  public final TextView tvGrzlHb;

  @NonNull
  public final TextView tvGxqm;

  @NonNull
  public final TextView tvGxqmHb;

  @NonNull
  public final TextView tvGxqmHx;

  @NonNull
  public final TextView tvHeadHb;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHyzk;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationHx;

  @NonNull
  public final TextView tvMarriage;

  @NonNull
  public final TextView tvMarriageHx;

  @NonNull
  public final TextView tvNN;

  @NonNull
  public final TextView tvNc;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvPhotoHb;

  @NonNull
  public final TextView tvPhotoHx;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSg;

  @NonNull
  public final TextView tvSgHx;

  @NonNull
  public final TextView tvSzd;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagHb;

  @NonNull
  public final TextView tvTagHx;

  @NonNull
  public final TextView tvTextNumber;

  @NonNull
  public final TextView tvTz;

  @NonNull
  public final TextView tvTzHx;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoHb;

  @NonNull
  public final TextView tvVideoHx;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvXb;

  @NonNull
  public final TextView tvXl;

  @NonNull
  public final TextView tvXz;

  @NonNull
  public final TextView tvYyHb;

  @NonNull
  public final TextView tvYylz;

  @NonNull
  public final TextView tvYyqmHx;

  @NonNull
  public final TextView tvZy;

  @NonNull
  public final TextView tvZyHx;

  /**
   * Arguments are positional, and many share the same type, so bind's call must list them in
   * exactly this order; swapping two TextView arguments would still compile but bind each field to
   * the wrong view.
   */
  private ActivityUserInfoEditBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScrollView cScrollView, @NonNull MyEditText etSignature,
      @NonNull FlowLayout flBq, @NonNull HorizontalScrollView hsvPhoto,
      @NonNull ImageView ivAddHead, @NonNull ImageView ivBf, @NonNull ImageView ivDelete,
      @NonNull ImageView ivHead, @NonNull RadiusImageView ivVideo, @NonNull GridView photoList,
      @NonNull RelativeLayout rlAge, @NonNull RelativeLayout rlConstellation,
      @NonNull RelativeLayout rlEducation, @NonNull RelativeLayout rlGrzl,
      @NonNull RelativeLayout rlGxqm, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlHeight, @NonNull RelativeLayout rlLocation,
      @NonNull RelativeLayout rlMarriage, @NonNull RelativeLayout rlNickName,
      @NonNull RelativeLayout rlPhotoAndVideo, @NonNull RelativeLayout rlPreference,
      @NonNull RelativeLayout rlProfession, @NonNull RelativeLayout rlSex,
      @NonNull RelativeLayout rlTag, @NonNull RelativeLayout rlVideo,
      @NonNull RelativeLayout rlVoice, @NonNull RelativeLayout rlWeight,
      @NonNull RelativeLayout rlYylz, @NonNull TextView tvAge, @NonNull TextView tvConstellation,
      @NonNull TextView tvConstellationHx, @NonNull TextView tvEducation,
      @NonNull TextView tvEducationHx, @NonNull TextView tvGrzl, @NonNull TextView tvGrzlHb,
      @NonNull TextView tvGxqm, @NonNull TextView tvGxqmHb, @NonNull TextView tvGxqmHx,
      @NonNull TextView tvHeadHb, @NonNull TextView tvHeight, @NonNull TextView tvHyzk,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationHx, @NonNull TextView tvMarriage,
      @NonNull TextView tvMarriageHx, @NonNull TextView tvNN, @NonNull TextView tvNc,
      @NonNull TextView tvNickName, @NonNull TextView tvPhoto, @NonNull TextView tvPhotoHb,
      @NonNull TextView tvPhotoHx, @NonNull TextView tvProfession, @NonNull TextView tvSex,
      @NonNull TextView tvSg, @NonNull TextView tvSgHx, @NonNull TextView tvSzd,
      @NonNull TextView tvTag, @NonNull TextView tvTagHb, @NonNull TextView tvTagHx,
      @NonNull TextView tvTextNumber, @NonNull TextView tvTz, @NonNull TextView tvTzHx,
      @NonNull TextView tvVideo, @NonNull TextView tvVideoHb, @NonNull TextView tvVideoHx,
      @NonNull TextView tvVoice, @NonNull TextView tvWeight, @NonNull TextView tvXb,
      @NonNull TextView tvXl, @NonNull TextView tvXz, @NonNull TextView tvYyHb,
      @NonNull TextView tvYylz, @NonNull TextView tvYyqmHx, @NonNull TextView tvZy,
      @NonNull TextView tvZyHx) {
    // Each parameter goes straight into the field of the same name, with no checks; the non-null
    // guarantee comes entirely from bind's lookups.
    this.rootView = rootView;
    this.cScrollView = cScrollView;
    this.etSignature = etSignature;
    this.flBq = flBq;
    this.hsvPhoto = hsvPhoto;
    this.ivAddHead = ivAddHead;
    this.ivBf = ivBf;
    this.ivDelete = ivDelete;
    this.ivHead = ivHead;
    this.ivVideo = ivVideo;
    this.photoList = photoList;
    this.rlAge = rlAge;
    this.rlConstellation = rlConstellation;
    this.rlEducation = rlEducation;
    this.rlGrzl = rlGrzl;
    this.rlGxqm = rlGxqm;
    this.rlHead = rlHead;
    this.rlHeight = rlHeight;
    this.rlLocation = rlLocation;
    this.rlMarriage = rlMarriage;
    this.rlNickName = rlNickName;
    this.rlPhotoAndVideo = rlPhotoAndVideo;
    this.rlPreference = rlPreference;
    this.rlProfession = rlProfession;
    this.rlSex = rlSex;
    this.rlTag = rlTag;
    this.rlVideo = rlVideo;
    this.rlVoice = rlVoice;
    this.rlWeight = rlWeight;
    this.rlYylz = rlYylz;
    this.tvAge = tvAge;
    this.tvConstellation = tvConstellation;
    this.tvConstellationHx = tvConstellationHx;
    this.tvEducation = tvEducation;
    this.tvEducationHx = tvEducationHx;
    this.tvGrzl = tvGrzl;
    this.tvGrzlHb = tvGrzlHb;
    this.tvGxqm = tvGxqm;
    this.tvGxqmHb = tvGxqmHb;
    this.tvGxqmHx = tvGxqmHx;
    this.tvHeadHb = tvHeadHb;
    this.tvHeight = tvHeight;
    this.tvHyzk = tvHyzk;
    this.tvLocation = tvLocation;
    this.tvLocationHx = tvLocationHx;
    this.tvMarriage = tvMarriage;
    this.tvMarriageHx = tvMarriageHx;
    this.tvNN = tvNN;
    this.tvNc = tvNc;
    this.tvNickName = tvNickName;
    this.tvPhoto = tvPhoto;
    this.tvPhotoHb = tvPhotoHb;
    this.tvPhotoHx = tvPhotoHx;
    this.tvProfession = tvProfession;
    this.tvSex = tvSex;
    this.tvSg = tvSg;
    this.tvSgHx = tvSgHx;
    this.tvSzd = tvSzd;
    this.tvTag = tvTag;
    this.tvTagHb = tvTagHb;
    this.tvTagHx = tvTagHx;
    this.tvTextNumber = tvTextNumber;
    this.tvTz = tvTz;
    this.tvTzHx = tvTzHx;
    this.tvVideo = tvVideo;
    this.tvVideoHb = tvVideoHb;
    this.tvVideoHx = tvVideoHx;
    this.tvVoice = tvVoice;
    this.tvWeight = tvWeight;
    this.tvXb = tvXb;
    this.tvXl = tvXl;
    this.tvXz = tvXz;
    this.tvYyHb = tvYyHb;
    this.tvYylz = tvYylz;
    this.tvYyqmHx = tvYyqmHx;
    this.tvZy = tvZy;
    this.tvZyHx = tvZyHx;
  }

  /**
   * Returns the RelativeLayout root, the object an activity passes to setContentView or a parent
   * adds as its child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so there is no parent for LayoutInflater to build layout params from;
   * layout attributes on the root only take effect once some container adds it with params of its
   * own.
   */
  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. With true, LayoutInflater would return the parent
    // instead of the inflated root, and bind would then search the wrong tree. Passing the parent
    // still lets the inflater create layout params that match it.
    View root = inflater.inflate(R.layout.activity_user_info_edit, parent, false);
    // Adding manually after inflation gives the same result as attaching, while keeping root as
    // the inflated layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception from bind; after attachToParent, the root
    // has already been added to the parent when that happens.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one from inflate. rootView must itself
   * be a RelativeLayout, because the final cast would throw a ClassCastException otherwise.
   */
  @NonNull
  public static ActivityUserInfoEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // failed. The order of the checks decides which id is reported when several are missing; for
    // example, if both etSignature and tvZy are absent, etSignature is named.
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView, and its generic return
      // is cast to the local variable's type at this assignment. A view with this id but of
      // another class throws a ClassCastException here instead of yielding null.
      id = R.id.cScrollView;
      CustomScrollView cScrollView = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists below the root; breaking skips the
      // remaining lookups and the constructor call.
      if (cScrollView == null) {
        break missingId;
      }

      id = R.id.etSignature;
      MyEditText etSignature = ViewBindings.findChildViewById(rootView, id);
      if (etSignature == null) {
        break missingId;
      }

      id = R.id.flBq;
      FlowLayout flBq = ViewBindings.findChildViewById(rootView, id);
      if (flBq == null) {
        break missingId;
      }

      id = R.id.hsvPhoto;
      HorizontalScrollView hsvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (hsvPhoto == null) {
        break missingId;
      }

      id = R.id.ivAddHead;
      ImageView ivAddHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAddHead == null) {
        break missingId;
      }

      id = R.id.ivBf;
      ImageView ivBf = ViewBindings.findChildViewById(rootView, id);
      if (ivBf == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      RadiusImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // Same pattern as every lookup above: set id, search, break on null. Adding a new required
      // view means adding a block like this, a constructor parameter and a field, all in the same
      // position.
      id = R.id.photoList;
      GridView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      // The RelativeLayout rows are checked in the same order as their fields, which makes the
      // failure order match the declaration order.
      id = R.id.rlAge;
      RelativeLayout rlAge = ViewBindings.findChildViewById(rootView, id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.rlConstellation;
      RelativeLayout rlConstellation = ViewBindings.findChildViewById(rootView, id);
      if (rlConstellation == null) {
        break missingId;
      }

      id = R.id.rlEducation;
      RelativeLayout rlEducation = ViewBindings.findChildViewById(rootView, id);
      if (rlEducation == null) {
        break missingId;
      }

      id = R.id.rlGrzl;
      RelativeLayout rlGrzl = ViewBindings.findChildViewById(rootView, id);
      if (rlGrzl == null) {
        break missingId;
      }

      id = R.id.rlGxqm;
      RelativeLayout rlGxqm = ViewBindings.findChildViewById(rootView, id);
      if (rlGxqm == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rlHeight;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rlLocation;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rlMarriage;
      RelativeLayout rlMarriage = ViewBindings.findChildViewById(rootView, id);
      if (rlMarriage == null) {
        break missingId;
      }

      id = R.id.rlNickName;
      RelativeLayout rlNickName = ViewBindings.findChildViewById(rootView, id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rlPhotoAndVideo;
      RelativeLayout rlPhotoAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoAndVideo == null) {
        break missingId;
      }

      id = R.id.rlPreference;
      RelativeLayout rlPreference = ViewBindings.findChildViewById(rootView, id);
      if (rlPreference == null) {
        break missingId;
      }

      id = R.id.rlProfession;
      RelativeLayout rlProfession = ViewBindings.findChildViewById(rootView, id);
      if (rlProfession == null) {
        break missingId;
      }

      id = R.id.rlSex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.rlTag;
      RelativeLayout rlTag = ViewBindings.findChildViewById(rootView, id);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.rlVideo;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rlVoice;
      RelativeLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.rlWeight;
      RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.rlYylz;
      RelativeLayout rlYylz = ViewBindings.findChildViewById(rootView, id);
      if (rlYylz == null) {
        break missingId;
      }

      // From here on, each TextView lookup follows its field order. A view that exists but is a
      // different TextView subclass still passes, since only TextView is required.
      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvConstellation;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tvConstellationHx;
      TextView tvConstellationHx = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellationHx == null) {
        break missingId;
      }

      id = R.id.tvEducation;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tvEducationHx;
      TextView tvEducationHx = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationHx == null) {
        break missingId;
      }

      id = R.id.tvGrzl;
      TextView tvGrzl = ViewBindings.findChildViewById(rootView, id);
      if (tvGrzl == null) {
        break missingId;
      }

      id = R.id.tvGrzlHb;
      TextView tvGrzlHb = ViewBindings.findChildViewById(rootView, id);
      if (tvGrzlHb == null) {
        break missingId;
      }

      id = R.id.tvGxqm;
      TextView tvGxqm = ViewBindings.findChildViewById(rootView, id);
      if (tvGxqm == null) {
        break missingId;
      }

      id = R.id.tvGxqmHb;
      TextView tvGxqmHb = ViewBindings.findChildViewById(rootView, id);
      if (tvGxqmHb == null) {
        break missingId;
      }

      id = R.id.tvGxqmHx;
      TextView tvGxqmHx = ViewBindings.findChildViewById(rootView, id);
      if (tvGxqmHx == null) {
        break missingId;
      }

      id = R.id.tvHeadHb;
      TextView tvHeadHb = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadHb == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvHyzk;
      TextView tvHyzk = ViewBindings.findChildViewById(rootView, id);
      if (tvHyzk == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationHx;
      TextView tvLocationHx = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHx == null) {
        break missingId;
      }

      id = R.id.tvMarriage;
      TextView tvMarriage = ViewBindings.findChildViewById(rootView, id);
      if (tvMarriage == null) {
        break missingId;
      }

      id = R.id.tvMarriageHx;
      TextView tvMarriageHx = ViewBindings.findChildViewById(rootView, id);
      if (tvMarriageHx == null) {
        break missingId;
      }

      // tvNN and tvNc are distinct ids with separate lookups, even though their names look alike.
      id = R.id.tvNN;
      TextView tvNN = ViewBindings.findChildViewById(rootView, id);
      if (tvNN == null) {
        break missingId;
      }

      id = R.id.tvNc;
      TextView tvNc = ViewBindings.findChildViewById(rootView, id);
      if (tvNc == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvPhotoHb;
      TextView tvPhotoHb = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoHb == null) {
        break missingId;
      }

      id = R.id.tvPhotoHx;
      TextView tvPhotoHx = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoHx == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvSg;
      TextView tvSg = ViewBindings.findChildViewById(rootView, id);
      if (tvSg == null) {
        break missingId;
      }

      id = R.id.tvSgHx;
      TextView tvSgHx = ViewBindings.findChildViewById(rootView, id);
      if (tvSgHx == null) {
        break missingId;
      }

      id = R.id.tvSzd;
      TextView tvSzd = ViewBindings.findChildViewById(rootView, id);
      if (tvSzd == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTagHb;
      TextView tvTagHb = ViewBindings.findChildViewById(rootView, id);
      if (tvTagHb == null) {
        break missingId;
      }

      id = R.id.tvTagHx;
      TextView tvTagHx = ViewBindings.findChildViewById(rootView, id);
      if (tvTagHx == null) {
        break missingId;
      }

      id = R.id.tvTextNumber;
      TextView tvTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumber == null) {
        break missingId;
      }

      id = R.id.tvTz;
      TextView tvTz = ViewBindings.findChildViewById(rootView, id);
      if (tvTz == null) {
        break missingId;
      }

      id = R.id.tvTzHx;
      TextView tvTzHx = ViewBindings.findChildViewById(rootView, id);
      if (tvTzHx == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvVideoHb;
      TextView tvVideoHb = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHb == null) {
        break missingId;
      }

      id = R.id.tvVideoHx;
      TextView tvVideoHx = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHx == null) {
        break missingId;
      }

      id = R.id.tvVoice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvXb;
      TextView tvXb = ViewBindings.findChildViewById(rootView, id);
      if (tvXb == null) {
        break missingId;
      }

      id = R.id.tvXl;
      TextView tvXl = ViewBindings.findChildViewById(rootView, id);
      if (tvXl == null) {
        break missingId;
      }

      id = R.id.tvXz;
      TextView tvXz = ViewBindings.findChildViewById(rootView, id);
      if (tvXz == null) {
        break missingId;
      }

      id = R.id.tvYyHb;
      TextView tvYyHb = ViewBindings.findChildViewById(rootView, id);
      if (tvYyHb == null) {
        break missingId;
      }

      id = R.id.tvYylz;
      TextView tvYylz = ViewBindings.findChildViewById(rootView, id);
      if (tvYylz == null) {
        break missingId;
      }

      id = R.id.tvYyqmHx;
      TextView tvYyqmHx = ViewBindings.findChildViewById(rootView, id);
      if (tvYyqmHx == null) {
        break missingId;
      }

      id = R.id.tvZy;
      TextView tvZy = ViewBindings.findChildViewById(rootView, id);
      if (tvZy == null) {
        break missingId;
      }

      // Last required lookup; if it passes, control reaches the return statement below and none of
      // the earlier breaks were taken.
      id = R.id.tvZyHx;
      TextView tvZyHx = ViewBindings.findChildViewById(rootView, id);
      if (tvZyHx == null) {
        break missingId;
      }

      // Reached only when none of the lookups above returned null, so every argument is non-null.
      // The argument list must follow the constructor's parameter order exactly.
      return new ActivityUserInfoEditBinding((RelativeLayout) rootView, cScrollView, etSignature,
          flBq, hsvPhoto, ivAddHead, ivBf, ivDelete, ivHead, ivVideo, photoList, rlAge,
          rlConstellation, rlEducation, rlGrzl, rlGxqm, rlHead, rlHeight, rlLocation, rlMarriage,
          rlNickName, rlPhotoAndVideo, rlPreference, rlProfession, rlSex, rlTag, rlVideo, rlVoice,
          rlWeight, rlYylz, tvAge, tvConstellation, tvConstellationHx, tvEducation, tvEducationHx,
          tvGrzl, tvGrzlHb, tvGxqm, tvGxqmHb, tvGxqmHx, tvHeadHb, tvHeight, tvHyzk, tvLocation,
          tvLocationHx, tvMarriage, tvMarriageHx, tvNN, tvNc, tvNickName, tvPhoto, tvPhotoHb,
          tvPhotoHx, tvProfession, tvSex, tvSg, tvSgHx, tvSzd, tvTag, tvTagHb, tvTagHx,
          tvTextNumber, tvTz, tvTzHx, tvVideo, tvVideoHb, tvVideoHx, tvVoice, tvWeight, tvXb, tvXl,
          tvXz, tvYyHb, tvYylz, tvYyqmHx, tvZy, tvZyHx);
    }
    // Reached only through a break, so id holds the first missing id. getResourceName turns it
    // into a name of the form package:id/entry, for example one ending in id/tvZy when that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The result is a NullPointerException whose message names the missing view, so a layout that
    // lacks a required id fails right at bind and not later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
