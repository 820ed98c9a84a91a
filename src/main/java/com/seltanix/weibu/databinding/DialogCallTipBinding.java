/*
 * Binds the dialog_call_tip layout, whose root is a RelativeLayout, to one object holding its
 * seven child views: a close image, a head image of the app's SuperellipseImageView type, a
 * content container and four text views. Either inflate method creates the tree and passes it to
 * bind, and bind alone works on a view inflated elsewhere from the same layout. bind searches for
 * each id in turn and either returns a complete binding or throws for the first view it could not
 * find. Callers then read or fill the views through the public fields and display getRoot.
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
import com.seltanix.weibu.common.utils.SuperellipseImageView;

public final class DialogCallTipBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as SuperellipseImageView, so the view with id ivHead in the layout must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SuperellipseImageView ivHead;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvJs;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTipDetail;

  private DialogCallTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull SuperellipseImageView ivHead, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvDesc, @NonNull TextView tvJs, @NonNull TextView tvName,
      @NonNull TextView tvTipDetail) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.rlContent = rlContent;
    this.tvDesc = tvDesc;
    this.tvJs = tvJs;
    this.tvName = tvName;
    this.tvTipDetail = tvTipDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; the parent only supplies
    // layout params until addView attaches the root, which happens only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_call_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on a break it still holds the missing view's id. For
    // example, if ivClose and ivHead exist but rlContent does not, the exception names rlContent
    // and the four text views are never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHead;
      SuperellipseImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvJs;
      TextView tvJs = ViewBindings.findChildViewById(rootView, id);
      if (tvJs == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTipDetail;
      TextView tvTipDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDetail == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views, which is what lets the
      // fields carry @NonNull.
      return new DialogCallTipBinding((RelativeLayout) rootView, ivClose, ivHead, rlContent, tvDesc,
          tvJs, tvName, tvTipDetail);
    }
    // Only a failed lookup leads here, and the message gives the resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
