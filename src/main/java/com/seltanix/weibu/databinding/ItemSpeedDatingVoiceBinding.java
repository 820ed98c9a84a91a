/*
 * Binds the item_speed_dating_voice layout, a LinearLayout root with seven required children:
 * three ImageViews, a SuperellipseImageView, a MyGridView and two TextViews. Callers either go
 * through one of the two inflate overloads or pass an existing view to bind. Either way, the
 * holder is constructed only after every child lookup succeeds. Lookups run in field order and the
 * first null stops the chain, so a partially filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.SuperellipseImageView;
import com.seltanix.weibu.common.view.MyGridView;

public final class ItemSpeedDatingVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final SuperellipseImageView ivHead;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final MyGridView myGridView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserInfoDetail;

  private ItemSpeedDatingVoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull SuperellipseImageView ivHead, @NonNull ImageView ivSex, @NonNull ImageView ivVip,
      @NonNull MyGridView myGridView, @NonNull TextView tvName,
      @NonNull TextView tvUserInfoDetail) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.ivVip = ivVip;
    this.myGridView = myGridView;
    this.tvName = tvName;
    this.tvUserInfoDetail = tvUserInfoDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedDatingVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root stands alone and must
    // be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedDatingVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_speed_dating_voice, parent, false);
    // parent is annotated Nullable but is dereferenced here, so attachToParent set to true with a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedDatingVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump past the constructor to the error path, while
    // id keeps the id that failed.
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivHead;
      SuperellipseImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.myGridView;
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUserInfoDetail;
      TextView tvUserInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoDetail == null) {
        break missingId;
      }

      return new ItemSpeedDatingVoiceBinding((LinearLayout) rootView, ivCall, ivHead, ivSex, ivVip,
          myGridView, tvName, tvUserInfoDetail);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. For
    // example, if the first four lookups succeed and myGridView is missing, the message names
    // myGridView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
