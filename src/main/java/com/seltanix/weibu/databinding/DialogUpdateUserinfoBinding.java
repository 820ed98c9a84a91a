/*
 * Provides the five views of the dialog_update_userinfo layout as typed fields around its
 * LinearLayout root. The inflate methods create the tree detached, optionally add it to a parent,
 * and pass it to bind. bind searches for each required child in a fixed order and returns a
 * binding only when all are present; a missing one raises a NullPointerException naming its id.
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
import com.seltanix.weibu.common.view.MyGridView;

public final class DialogUpdateUserinfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to LinearLayout, so a different root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView friendIconImage;

  @NonNull
  public final ImageView ivQuxiao;

  /**
   * Bound as a MyGridView; a view of another type with this id fails the cast in bind.
   */
  @NonNull
  public final MyGridView myGridView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWc;

  /**
   * Called only from bind once all five views are known to be non-null.
   */
  private DialogUpdateUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView friendIconImage, @NonNull ImageView ivQuxiao,
      @NonNull MyGridView myGridView, @NonNull TextView tvTip, @NonNull TextView tvWc) {
    this.rootView = rootView;
    this.friendIconImage = friendIconImage;
    this.ivQuxiao = ivQuxiao;
    this.myGridView = myGridView;
    this.tvTip = tvTip;
    this.tvWc = tvWc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the LinearLayout root; addView below
    // attaches it when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateUserinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // friendIconImage is checked first and tvWc last. If ivQuxiao is absent, id holds its value
    // when the break jumps to the throw.
    missingId: {
      id = R.id.friendIconImage;
      ImageView friendIconImage = ViewBindings.findChildViewById(rootView, id);
      if (friendIconImage == null) {
        break missingId;
      }

      id = R.id.ivQuxiao;
      ImageView ivQuxiao = ViewBindings.findChildViewById(rootView, id);
      if (ivQuxiao == null) {
        break missingId;
      }

      id = R.id.myGridView;
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvWc;
      TextView tvWc = ViewBindings.findChildViewById(rootView, id);
      if (tvWc == null) {
        break missingId;
      }

      return new DialogUpdateUserinfoBinding((LinearLayout) rootView, friendIconImage, ivQuxiao,
          myGridView, tvTip, tvWc);
    }
    // Resolves the last assigned id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
