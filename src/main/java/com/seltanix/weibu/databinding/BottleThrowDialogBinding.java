/*
 * Binds the bottle_throw_dialog layout to thirty typed fields: the ConstraintLayout root plus
 * twenty-nine child views, among them five ConstraintLayout Groups, a Lottie animation view and
 * two SVGA player views. Callers get an instance from inflate, which builds the tree and hands it
 * to bind, or from bind directly on a tree inflated elsewhere. bind resolves each child id in
 * field order and stops at the first absent one, so a returned binding never holds a null
 * reference. After construction nothing changes; the class only stores the references it was
 * given.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.seltanix.weibu.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * A binding fits only a layout that has all twenty-nine ids below a ConstraintLayout root; a
 * layout variant missing any of them cannot be bound by this class.
 */
public final class BottleThrowDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView container;

  /**
   * Declared as a plain View, so only View methods are available without a cast, and bind accepts
   * any view type under this id.
   */
  @NonNull
  public final View content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText etContent;

  /**
   * Each of the five Groups below sets the visibility of every widget it references together,
   * which is why they are kept apart from those widgets.
   */
  @NonNull
  public final Group groupBottleType;

  @NonNull
  public final Group groupText;

  @NonNull
  public final Group groupVoiceFinished;

  @NonNull
  public final Group groupVoiceRecording;

  @NonNull
  public final Group groupVoiceUnrecord;

  @NonNull
  public final LottieAnimationView lavVoice;

  @NonNull
  public final TextView recordStatusDesc;

  @NonNull
  public final TextView recordTime;

  /**
   * SVGAImageView comes from the SVGA player library; like every field here it is only found by
   * id, not configured, so whatever it plays must be set by the caller.
   */
  @NonNull
  public final SVGAImageView svgaBottle;

  @NonNull
  public final SVGAImageView svgaStar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final ImageView vClose;

  @NonNull
  public final ImageView vDelVoice;

  @NonNull
  public final ImageView vFinishRecord;

  @NonNull
  public final ImageView vLeftBtnIc;

  @NonNull
  public final ImageView vPlay;

  @NonNull
  public final TextView vRandomContent;

  @NonNull
  public final TextView vRecord;

  /**
   * This is a LinearLayout container, a different view from the TextView field recordTime despite
   * the similar names.
   */
  @NonNull
  public final LinearLayout vRecordTime;

  @NonNull
  public final ImageView vRightBtnIc;

  @NonNull
  public final TextView vStar;

  @NonNull
  public final TextView vThrow;

  @NonNull
  public final TextView vVoice;

  private BottleThrowDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView container,
      @NonNull View content, @NonNull TextView desc, @NonNull EditText etContent,
      @NonNull Group groupBottleType, @NonNull Group groupText, @NonNull Group groupVoiceFinished,
      @NonNull Group groupVoiceRecording, @NonNull Group groupVoiceUnrecord,
      @NonNull LottieAnimationView lavVoice, @NonNull TextView recordStatusDesc,
      @NonNull TextView recordTime, @NonNull SVGAImageView svgaBottle, @NonNull SVGAImageView svgaStar,
      @NonNull TextView title, @NonNull ImageView topImg, @NonNull TextView tvStarCount,
      @NonNull ImageView vClose, @NonNull ImageView vDelVoice, @NonNull ImageView vFinishRecord,
      @NonNull ImageView vLeftBtnIc, @NonNull ImageView vPlay, @NonNull TextView vRandomContent,
      @NonNull TextView vRecord, @NonNull LinearLayout vRecordTime, @NonNull ImageView vRightBtnIc,
      @NonNull TextView vStar, @NonNull TextView vThrow, @NonNull TextView vVoice) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.desc = desc;
    this.etContent = etContent;
    this.groupBottleType = groupBottleType;
    this.groupText = groupText;
    this.groupVoiceFinished = groupVoiceFinished;
    this.groupVoiceRecording = groupVoiceRecording;
    this.groupVoiceUnrecord = groupVoiceUnrecord;
    this.lavVoice = lavVoice;
    this.recordStatusDesc = recordStatusDesc;
    this.recordTime = recordTime;
    this.svgaBottle = svgaBottle;
    this.svgaStar = svgaStar;
    this.title = title;
    this.topImg = topImg;
    this.tvStarCount = tvStarCount;
    this.vClose = vClose;
    this.vDelVoice = vDelVoice;
    this.vFinishRecord = vFinishRecord;
    this.vLeftBtnIc = vLeftBtnIc;
    this.vPlay = vPlay;
    this.vRandomContent = vRandomContent;
    this.vRecord = vRecord;
    this.vRecordTime = vRecordTime;
    this.vRightBtnIc = vRightBtnIc;
    this.vStar = vStar;
    this.vThrow = vThrow;
    this.vVoice = vVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottleThrowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottleThrowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false keeps the returned view the layout root even when parent is given;
    // parent still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.bottle_throw_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // The root, not the parent, is bound, so getRoot always returns the layout's own
    // ConstraintLayout.
    return bind(root);
  }

  @NonNull
  public static BottleThrowDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, a layout missing only v_throw passes the first twenty-seven checks, leaves id
    // as R.id.v_throw and never looks up v_voice, so only the first gap in this order is reported.
    missingId: {
      id = R.id.container;
      // findChildViewById looks beneath rootView, so the root's own id is never a match.
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // From here on the resource ids are snake_case while the fields are camelCase, so renaming
      // an id in the layout means changing the constant here, not the field name.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.group_bottle_type;
      Group groupBottleType = ViewBindings.findChildViewById(rootView, id);
      if (groupBottleType == null) {
        break missingId;
      }

      id = R.id.group_text;
      Group groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.group_voice_finished;
      Group groupVoiceFinished = ViewBindings.findChildViewById(rootView, id);
      if (groupVoiceFinished == null) {
        break missingId;
      }

      id = R.id.group_voice_recording;
      Group groupVoiceRecording = ViewBindings.findChildViewById(rootView, id);
      if (groupVoiceRecording == null) {
        break missingId;
      }

      id = R.id.group_voice_unrecord;
      Group groupVoiceUnrecord = ViewBindings.findChildViewById(rootView, id);
      if (groupVoiceUnrecord == null) {
        break missingId;
      }

      id = R.id.lav_voice;
      LottieAnimationView lavVoice = ViewBindings.findChildViewById(rootView, id);
      if (lavVoice == null) {
        break missingId;
      }

      id = R.id.record_status_desc;
      TextView recordStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusDesc == null) {
        break missingId;
      }

      id = R.id.record_time;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      // Both SVGA views must be present even if a caller uses only one of them, because bind fails
      // on either absence.
      id = R.id.svga_bottle;
      SVGAImageView svgaBottle = ViewBindings.findChildViewById(rootView, id);
      if (svgaBottle == null) {
        break missingId;
      }

      id = R.id.svga_star;
      SVGAImageView svgaStar = ViewBindings.findChildViewById(rootView, id);
      if (svgaStar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // tvStarCount is the one camelCase id among the snake_case ids of this layout; the constant
      // must match the layout exactly.
      id = R.id.tvStarCount;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.v_close;
      ImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.v_del_voice;
      ImageView vDelVoice = ViewBindings.findChildViewById(rootView, id);
      if (vDelVoice == null) {
        break missingId;
      }

      id = R.id.v_finish_record;
      ImageView vFinishRecord = ViewBindings.findChildViewById(rootView, id);
      if (vFinishRecord == null) {
        break missingId;
      }

      id = R.id.v_left_btn_ic;
      ImageView vLeftBtnIc = ViewBindings.findChildViewById(rootView, id);
      if (vLeftBtnIc == null) {
        break missingId;
      }

      id = R.id.v_play;
      ImageView vPlay = ViewBindings.findChildViewById(rootView, id);
      if (vPlay == null) {
        break missingId;
      }

      id = R.id.v_random_content;
      TextView vRandomContent = ViewBindings.findChildViewById(rootView, id);
      if (vRandomContent == null) {
        break missingId;
      }

      id = R.id.v_record;
      TextView vRecord = ViewBindings.findChildViewById(rootView, id);
      if (vRecord == null) {
        break missingId;
      }

      id = R.id.v_record_time;
      LinearLayout vRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (vRecordTime == null) {
        break missingId;
      }

      id = R.id.v_right_btn_ic;
      ImageView vRightBtnIc = ViewBindings.findChildViewById(rootView, id);
      if (vRightBtnIc == null) {
        break missingId;
      }

      id = R.id.v_star;
      TextView vStar = ViewBindings.findChildViewById(rootView, id);
      if (vStar == null) {
        break missingId;
      }

      id = R.id.v_throw;
      TextView vThrow = ViewBindings.findChildViewById(rootView, id);
      if (vThrow == null) {
        break missingId;
      }

      id = R.id.v_voice;
      TextView vVoice = ViewBindings.findChildViewById(rootView, id);
      if (vVoice == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout and throws ClassCastException
      // otherwise, even when every child was found.
      return new BottleThrowDialogBinding((ConstraintLayout) rootView, container, content, desc,
          etContent, groupBottleType, groupText, groupVoiceFinished, groupVoiceRecording,
          groupVoiceUnrecord, lavVoice, recordStatusDesc, recordTime, svgaBottle, svgaStar, title,
          topImg, tvStarCount, vClose, vDelVoice, vFinishRecord, vLeftBtnIc, vPlay, vRandomContent,
          vRecord, vRecordTime, vRightBtnIc, vStar, vThrow, vVoice);
    }
    // The integer id is turned into its full resource name, so the message points at the layout
    // entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a field promised as @NonNull could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
