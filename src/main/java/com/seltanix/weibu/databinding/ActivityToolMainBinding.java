/*
 * Inflates the activity_tool_main layout and gathers typed references to 28 of its descendant
 * views, looked up by their R.id values, into one object. Callers either let inflate build the
 * view tree or hand an existing tree to bind. Both routes end in bind, which looks each id up in a
 * fixed order and calls the private constructor only when every lookup succeeds. Every field is
 * assigned once in the constructor and no state is shared between instances, so a binding always
 * reflects the single tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

/**
 * Instances come only from bind, since the constructor is private. Each field points at a view
 * inside the tree rooted at rootView, so the binding owns no view of its own.
 */
public final class ActivityToolMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract; it is the same
   * object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView ivTool;

  @NonNull
  public final ImageView ivWelcomeBg;

  /**
   * First of nine RelativeLayout fields named rl...Mode. Each has a View field named viewZz with
   * the same suffix further down, and bind requires all eighteen to be present.
   */
  @NonNull
  public final RelativeLayout rlClassicMode;

  @NonNull
  public final RelativeLayout rlGameMode;

  @NonNull
  public final RelativeLayout rlInteractiveMode;

  @NonNull
  public final RelativeLayout rlKgeMode;

  @NonNull
  public final RelativeLayout rlMusicMode;

  @NonNull
  public final RelativeLayout rlShakeMode;

  @NonNull
  public final RelativeLayout rlSwipeMode;

  @NonNull
  public final RelativeLayout rlVideoMode;

  @NonNull
  public final RelativeLayout rlVoiceMode;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvMsgTip;

  @NonNull
  public final TextView tvQhTip;

  @NonNull
  public final TextView tvSjCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWfms;

  @NonNull
  public final View viewZzClassic;

  @NonNull
  public final View viewZzGame;

  @NonNull
  public final View viewZzInteractive;

  @NonNull
  public final View viewZzKge;

  @NonNull
  public final View viewZzMusic;

  @NonNull
  public final View viewZzShake;

  @NonNull
  public final View viewZzSwipe;

  @NonNull
  public final View viewZzVideo;

  @NonNull
  public final View viewZzVoice;

  private ActivityToolMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMy,
      @NonNull ImageView ivTool, @NonNull ImageView ivWelcomeBg,
      @NonNull RelativeLayout rlClassicMode, @NonNull RelativeLayout rlGameMode,
      @NonNull RelativeLayout rlInteractiveMode, @NonNull RelativeLayout rlKgeMode,
      @NonNull RelativeLayout rlMusicMode, @NonNull RelativeLayout rlShakeMode,
      @NonNull RelativeLayout rlSwipeMode, @NonNull RelativeLayout rlVideoMode,
      @NonNull RelativeLayout rlVoiceMode, @NonNull RecyclerView transactionList,
      @NonNull TextView tvMsgCount, @NonNull TextView tvMsgTip, @NonNull TextView tvQhTip,
      @NonNull TextView tvSjCount, @NonNull TextView tvTitle, @NonNull TextView tvWfms,
      @NonNull View viewZzClassic, @NonNull View viewZzGame, @NonNull View viewZzInteractive,
      @NonNull View viewZzKge, @NonNull View viewZzMusic, @NonNull View viewZzShake,
      @NonNull View viewZzSwipe, @NonNull View viewZzVideo, @NonNull View viewZzVoice) {
    this.rootView = rootView;
    this.ivMy = ivMy;
    this.ivTool = ivTool;
    this.ivWelcomeBg = ivWelcomeBg;
    this.rlClassicMode = rlClassicMode;
    this.rlGameMode = rlGameMode;
    this.rlInteractiveMode = rlInteractiveMode;
    this.rlKgeMode = rlKgeMode;
    this.rlMusicMode = rlMusicMode;
    this.rlShakeMode = rlShakeMode;
    this.rlSwipeMode = rlSwipeMode;
    this.rlVideoMode = rlVideoMode;
    this.rlVoiceMode = rlVoiceMode;
    this.transactionList = transactionList;
    this.tvMsgCount = tvMsgCount;
    this.tvMsgTip = tvMsgTip;
    this.tvQhTip = tvQhTip;
    this.tvSjCount = tvSjCount;
    this.tvTitle = tvTitle;
    this.tvWfms = tvWfms;
    this.viewZzClassic = viewZzClassic;
    this.viewZzGame = viewZzGame;
    this.viewZzInteractive = viewZzInteractive;
    this.viewZzKge = viewZzKge;
    this.viewZzMusic = viewZzMusic;
    this.viewZzShake = viewZzShake;
    this.viewZzSwipe = viewZzSwipe;
    this.viewZzVideo = viewZzVideo;
    this.viewZzVoice = viewZzVoice;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is left detached and has no parent to supply
   * its layout params.
   */
  @NonNull
  public static ActivityToolMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching stays false here because attaching during inflate would return the parent rather
    // than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_tool_main, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one inflated elsewhere. rootView must be a
   * RelativeLayout or the final cast throws ClassCastException, and any missing id ends in
   * NullPointerException instead of a binding.
   */
  @NonNull
  public static ActivityToolMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so if both ivMy and tvTitle are missing only ivMy is
      // reported. Each lookup searches rootView's descendants, not rootView itself.
      id = R.id.ivMy;
      ImageView ivMy = ViewBindings.findChildViewById(rootView, id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.ivTool;
      ImageView ivTool = ViewBindings.findChildViewById(rootView, id);
      if (ivTool == null) {
        break missingId;
      }

      id = R.id.ivWelcomeBg;
      ImageView ivWelcomeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeBg == null) {
        break missingId;
      }

      id = R.id.rlClassicMode;
      RelativeLayout rlClassicMode = ViewBindings.findChildViewById(rootView, id);
      if (rlClassicMode == null) {
        break missingId;
      }

      id = R.id.rlGameMode;
      RelativeLayout rlGameMode = ViewBindings.findChildViewById(rootView, id);
      if (rlGameMode == null) {
        break missingId;
      }

      id = R.id.rlInteractiveMode;
      RelativeLayout rlInteractiveMode = ViewBindings.findChildViewById(rootView, id);
      if (rlInteractiveMode == null) {
        break missingId;
      }

      id = R.id.rlKgeMode;
      RelativeLayout rlKgeMode = ViewBindings.findChildViewById(rootView, id);
      if (rlKgeMode == null) {
        break missingId;
      }

      id = R.id.rlMusicMode;
      RelativeLayout rlMusicMode = ViewBindings.findChildViewById(rootView, id);
      if (rlMusicMode == null) {
        break missingId;
      }

      id = R.id.rlShakeMode;
      RelativeLayout rlShakeMode = ViewBindings.findChildViewById(rootView, id);
      if (rlShakeMode == null) {
        break missingId;
      }

      id = R.id.rlSwipeMode;
      RelativeLayout rlSwipeMode = ViewBindings.findChildViewById(rootView, id);
      if (rlSwipeMode == null) {
        break missingId;
      }

      id = R.id.rlVideoMode;
      RelativeLayout rlVideoMode = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoMode == null) {
        break missingId;
      }

      id = R.id.rlVoiceMode;
      RelativeLayout rlVoiceMode = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceMode == null) {
        break missingId;
      }

      id = R.id.transactionList;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      id = R.id.tvMsgCount;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tvMsgTip;
      TextView tvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTip == null) {
        break missingId;
      }

      id = R.id.tvQhTip;
      TextView tvQhTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQhTip == null) {
        break missingId;
      }

      id = R.id.tvSjCount;
      TextView tvSjCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSjCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWfms;
      TextView tvWfms = ViewBindings.findChildViewById(rootView, id);
      if (tvWfms == null) {
        break missingId;
      }

      id = R.id.viewZzClassic;
      View viewZzClassic = ViewBindings.findChildViewById(rootView, id);
      if (viewZzClassic == null) {
        break missingId;
      }

      id = R.id.viewZzGame;
      View viewZzGame = ViewBindings.findChildViewById(rootView, id);
      if (viewZzGame == null) {
        break missingId;
      }

      id = R.id.viewZzInteractive;
      View viewZzInteractive = ViewBindings.findChildViewById(rootView, id);
      if (viewZzInteractive == null) {
        break missingId;
      }

      id = R.id.viewZzKge;
      View viewZzKge = ViewBindings.findChildViewById(rootView, id);
      if (viewZzKge == null) {
        break missingId;
      }

      id = R.id.viewZzMusic;
      View viewZzMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewZzMusic == null) {
        break missingId;
      }

      id = R.id.viewZzShake;
      View viewZzShake = ViewBindings.findChildViewById(rootView, id);
      if (viewZzShake == null) {
        break missingId;
      }

      id = R.id.viewZzSwipe;
      View viewZzSwipe = ViewBindings.findChildViewById(rootView, id);
      if (viewZzSwipe == null) {
        break missingId;
      }

      id = R.id.viewZzVideo;
      View viewZzVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewZzVideo == null) {
        break missingId;
      }

      id = R.id.viewZzVoice;
      View viewZzVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewZzVoice == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view. The cast happens last, so a missing view is
      // reported before a wrong root type is.
      return new ActivityToolMainBinding((RelativeLayout) rootView, ivMy, ivTool, ivWelcomeBg,
          rlClassicMode, rlGameMode, rlInteractiveMode, rlKgeMode, rlMusicMode, rlShakeMode,
          rlSwipeMode, rlVideoMode, rlVoiceMode, transactionList, tvMsgCount, tvMsgTip, tvQhTip,
          tvSjCount, tvTitle, tvWfms, viewZzClassic, viewZzGame, viewZzInteractive, viewZzKge,
          viewZzMusic, viewZzShake, viewZzSwipe, viewZzVideo, viewZzVoice);
    }
    // getResourceName gives the full name, such as "com.seltanix.weibu:id/ivMy" for a missing ivMy,
    // so the message shows the id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception's message carries the full resource name of the first absent view, rather than
    // a bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
