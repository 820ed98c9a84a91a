/*
 * Exposes the views of the activity_upgrade2 layout as thirteen typed fields. Among them are a
 * confirm button, two plain View fields, a LineBottomProView, seven text views and two nested
 * RelativeLayouts. inflate creates the root from the layout and defers to bind, which resolves
 * every id in a fixed order and builds the binding only if all are found. The binding then just
 * holds these references and the root returned by getRoot.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.LineBottomProView;

public final class ActivityUpgrade2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmBtn;

  /**
   * Typed as plain View, so bind accepts any widget class under this id.
   */
  @NonNull
  public final View finishView1;

  @NonNull
  public final View finishView2;

  /**
   * Bound from the id iv_image_clip_left; snake_case ids in this layout map to camelCase fields,
   * as with confirm_btn, progress_label, progress_layout and update_content.
   */
  @NonNull
  public final LineBottomProView ivImageClipLeft;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView tvGotoLlq;

  @NonNull
  public final TextView tvTipMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvVersion;

  /**
   * Looked up under update_content, an id separate from tvUpdateContent, so the two fields refer
   * to different views.
   */
  @NonNull
  public final TextView updateContent;

  private ActivityUpgrade2Binding(@NonNull RelativeLayout rootView, @NonNull Button confirmBtn,
      @NonNull View finishView1, @NonNull View finishView2,
      @NonNull LineBottomProView ivImageClipLeft, @NonNull TextView progressLabel,
      @NonNull RelativeLayout progressLayout, @NonNull RelativeLayout relativeLayout1,
      @NonNull TextView tvGotoLlq, @NonNull TextView tvTipMsg, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateContent, @NonNull TextView tvVersion,
      @NonNull TextView updateContent) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.finishView1 = finishView1;
    this.finishView2 = finishView2;
    this.ivImageClipLeft = ivImageClipLeft;
    this.progressLabel = progressLabel;
    this.progressLayout = progressLayout;
    this.relativeLayout1 = relativeLayout1;
    this.tvGotoLlq = tvGotoLlq;
    this.tvTipMsg = tvTipMsg;
    this.tvTitle = tvTitle;
    this.tvUpdateContent = tvUpdateContent;
    this.tvVersion = tvVersion;
    this.updateContent = updateContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityUpgrade2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgrade2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the new RelativeLayout instead of parent, which is
    // what bind must receive. attachToParent is honored by the addView that follows.
    View root = inflater.inflate(R.layout.activity_upgrade2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Thirteen lookups run from confirm_btn to update_content and stop at the first absent id. If,
   * say, progress_layout and tvTitle are both missing, only progress_layout is named.
   */
  @NonNull
  public static ActivityUpgrade2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.finishView1;
      View finishView1 = ViewBindings.findChildViewById(rootView, id);
      if (finishView1 == null) {
        break missingId;
      }

      id = R.id.finishView2;
      View finishView2 = ViewBindings.findChildViewById(rootView, id);
      if (finishView2 == null) {
        break missingId;
      }

      id = R.id.iv_image_clip_left;
      LineBottomProView ivImageClipLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivImageClipLeft == null) {
        break missingId;
      }

      id = R.id.progress_label;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.tvGotoLlq;
      TextView tvGotoLlq = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoLlq == null) {
        break missingId;
      }

      id = R.id.tvTipMsg;
      TextView tvTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateContent;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.update_content;
      TextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      // All lookups have succeeded here. The root is cast to RelativeLayout, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ActivityUpgrade2Binding((RelativeLayout) rootView, confirmBtn, finishView1,
          finishView2, ivImageClipLeft, progressLabel, progressLayout, relativeLayout1, tvGotoLlq,
          tvTipMsg, tvTitle, tvUpdateContent, tvVersion, updateContent);
    }
    // Uses the id held at the break, so in the earlier example the message ends in
    // id/progress_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
