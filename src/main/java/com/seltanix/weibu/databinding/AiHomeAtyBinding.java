/*
 * Gives typed access to eight views of the ai_home_aty layout: two RelativeLayouts, a
 * RecyclerView, a TextView, three ImageViews and a ViewPager2. inflate creates the root from that
 * layout and passes it to bind. bind searches for the eight children in a fixed order and stops at
 * the first one not found. Only when all eight are present does it cast the root to
 * ConstraintLayout and construct the binding, so every public field of a built instance refers to
 * a found view. The root is kept private and exposed through getRoot.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltanix.weibu.R;

public final class AiHomeAtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rMsg;

  @NonNull
  public final RecyclerView roleRv;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvMsgRed;

  @NonNull
  public final ImageView vBack;

  @NonNull
  public final ImageView vMsg;

  @NonNull
  public final ImageView vSpeaker;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Three parameters share the ImageView type and two share RelativeLayout. Swapping vBack, vMsg
   * and vSpeaker in a call would therefore still compile but store the wrong views. bind passes
   * them in the same order as the fields.
   */
  private AiHomeAtyBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rMsg,
      @NonNull RecyclerView roleRv, @NonNull RelativeLayout toolbar, @NonNull TextView tvMsgRed,
      @NonNull ImageView vBack, @NonNull ImageView vMsg, @NonNull ImageView vSpeaker,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.rMsg = rMsg;
    this.roleRv = roleRv;
    this.toolbar = toolbar;
    this.tvMsgRed = tvMsgRed;
    this.vBack = vBack;
    this.vMsg = vMsg;
    this.vSpeaker = vSpeaker;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiHomeAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiHomeAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself for bind. attachToParent true adds the
    // root to the parent afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_home_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiHomeAtyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by ID.
    int id;
    // The lookup order decides which ID is reported. If r_msg and vp are both missing, the message
    // names r_msg, and the later seven lookups are skipped.
    missingId: {
      RelativeLayout rMsg = ViewBindings.findChildViewById(rootView, R.id.r_msg);
      if (rMsg == null) {
        id = R.id.r_msg;
        break missingId;
      }

      RecyclerView roleRv = ViewBindings.findChildViewById(rootView, R.id.role_rv);
      if (roleRv == null) {
        id = R.id.role_rv;
        break missingId;
      }

      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      TextView tvMsgRed = ViewBindings.findChildViewById(rootView, R.id.tvMsgRed);
      if (tvMsgRed == null) {
        id = R.id.tvMsgRed;
        break missingId;
      }

      ImageView vBack = ViewBindings.findChildViewById(rootView, R.id.v_back);
      if (vBack == null) {
        id = R.id.v_back;
        break missingId;
      }

      ImageView vMsg = ViewBindings.findChildViewById(rootView, R.id.v_msg);
      if (vMsg == null) {
        id = R.id.v_msg;
        break missingId;
      }

      ImageView vSpeaker = ViewBindings.findChildViewById(rootView, R.id.v_speaker);
      if (vSpeaker == null) {
        id = R.id.v_speaker;
        break missingId;
      }

      ViewPager2 vp = ViewBindings.findChildViewById(rootView, R.id.vp);
      if (vp == null) {
        id = R.id.vp;
        break missingId;
      }

      return new AiHomeAtyBinding((ConstraintLayout) rootView, rMsg, roleRv, toolbar, tvMsgRed,
          vBack, vMsg, vSpeaker, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
