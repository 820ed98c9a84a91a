/*
 * Holds typed references to the views of the bottle_throw_dialog2 layout, so callers reach them
 * through fields instead of repeated id lookups. An instance comes from one of the inflate
 * methods, which build the tree and end in bind, or from bind on a tree inflated elsewhere. bind
 * looks up sixteen child views in a fixed order and builds the instance only when every one is
 * found. A layout whose root is not a ConstraintLayout, or that lacks any listed id, makes bind
 * throw rather than return a partial binding.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.seltanix.weibu.R;

/**
 * Every public field is final and assigned once, so a binding stays tied to the one inflated tree
 * it was built from; another tree needs another inflate or bind call.
 */
public final class BottleThrowDialog2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * A ConstraintLayout Group sets the visibility of all the widgets it references at once, so
   * these three groups are separate handles from the widgets they cover.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupFinished;

  @NonNull
  public final Group groupRecording;

  @NonNull
  public final ImageView ivDelVoice;

  @NonNull
  public final ImageView ivFinishRecord;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LottieAnimationView lavVoice;

  @NonNull
  public final TextView tvRandom;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordStatus;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvThrow;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private BottleThrowDialog2Binding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull Group groupContent, @NonNull Group groupFinished, @NonNull Group groupRecording,
      @NonNull ImageView ivDelVoice, @NonNull ImageView ivFinishRecord, @NonNull ImageView ivPlay,
      @NonNull LottieAnimationView lavVoice, @NonNull TextView tvRandom, @NonNull TextView tvRecord,
      @NonNull TextView tvRecordStatus, @NonNull TextView tvRecordTime, @NonNull TextView tvThrow,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.groupContent = groupContent;
    this.groupFinished = groupFinished;
    this.groupRecording = groupRecording;
    this.ivDelVoice = ivDelVoice;
    this.ivFinishRecord = ivFinishRecord;
    this.ivPlay = ivPlay;
    this.lavVoice = lavVoice;
    this.tvRandom = tvRandom;
    this.tvRecord = tvRecord;
    this.tvRecordStatus = tvRecordStatus;
    this.tvRecordTime = tvRecordTime;
    this.tvThrow = tvThrow;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottleThrowDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to resolve
    // against and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottleThrowDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params against parent without adding it; attaching by hand below keeps the returned view the
    // layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.bottle_throw_dialog2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottleThrowDialog2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup writes its id into id before searching. For example, if etContent and
    // groupContent resolve but groupFinished does not, id ends as R.id.groupFinished and none of
    // the later thirteen lookups run.
    missingId: {
      id = R.id.etContent;
      // findChildViewById searches below rootView, so a match on the root's own id does not count.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.groupContent;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.groupFinished;
      Group groupFinished = ViewBindings.findChildViewById(rootView, id);
      if (groupFinished == null) {
        break missingId;
      }

      id = R.id.groupRecording;
      Group groupRecording = ViewBindings.findChildViewById(rootView, id);
      if (groupRecording == null) {
        break missingId;
      }

      id = R.id.ivDelVoice;
      ImageView ivDelVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivDelVoice == null) {
        break missingId;
      }

      id = R.id.ivFinishRecord;
      ImageView ivFinishRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishRecord == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lavVoice;
      LottieAnimationView lavVoice = ViewBindings.findChildViewById(rootView, id);
      if (lavVoice == null) {
        break missingId;
      }

      id = R.id.tvRandom;
      TextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvRecordStatus;
      TextView tvRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStatus == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tvThrow;
      TextView tvThrow = ViewBindings.findChildViewById(rootView, id);
      if (tvThrow == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new BottleThrowDialog2Binding((ConstraintLayout) rootView, etContent, groupContent,
          groupFinished, groupRecording, ivDelVoice, ivFinishRecord, ivPlay, lavVoice, tvRandom,
          tvRecord, tvRecordStatus, tvRecordTime, tvThrow, tvTips, tvTitle, vBg);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the absent view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, in line with the @NonNull promise on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
