/*
 * Binds the dialog_one_click__login layout to six children: a submit TileButton, a return image,
 * two cmcc_ouath text views, the rlContent container and a phone text view. Both inflate overloads
 * defer to bind, which walks those ids in a fixed order. It returns a binding only when every id
 * resolves, and otherwise throws with the name of the first missing id. The RelativeLayout root is
 * kept separately from rlContent, which is a child found by lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class DialogOneClickLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final ImageView cmccOuathNaviReturn;

  @NonNull
  public final TextView cmccOuathOtherWay;

  @NonNull
  public final TextView cmccOuathStateText;

  /**
   * A descendant RelativeLayout, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvPhone;

  private DialogOneClickLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull ImageView cmccOuathNaviReturn,
      @NonNull TextView cmccOuathOtherWay, @NonNull TextView cmccOuathStateText,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cmccOuathNaviReturn = cmccOuathNaviReturn;
    this.cmccOuathOtherWay = cmccOuathOtherWay;
    this.cmccOuathStateText = cmccOuathStateText;
    this.rlContent = rlContent;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneClickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneClickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here and done by addView below, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_one_click__login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneClickLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Ids here use underscores while fields are camel case: cmcc_ouath_navi_return binds to
      // cmccOuathNaviReturn.
      id = R.id.cmcc_ouath_navi_return;
      ImageView cmccOuathNaviReturn = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathNaviReturn == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_other_way;
      TextView cmccOuathOtherWay = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathOtherWay == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_state_text;
      TextView cmccOuathStateText = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathStateText == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new DialogOneClickLoginBinding((RelativeLayout) rootView, btnSubmit,
          cmccOuathNaviReturn, cmccOuathOtherWay, cmccOuathStateText, rlContent, tvPhone);
    }
    // Reached only via a break, with id holding the lookup that returned null; for example, a
    // layout lacking only tvPhone yields a message ending in id/tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
