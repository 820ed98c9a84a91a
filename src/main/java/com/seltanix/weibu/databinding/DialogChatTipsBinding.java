/*
 * Binds the dialog_chat_tips layout: a RelativeLayout root, an inner RelativeLayout, two
 * TileButton views, a text view and an image view. inflate creates the tree and passes it to bind,
 * and bind may also be called on a view already inflated from this layout. bind exposes the root a
 * second time as lLayoutBg and looks up the other five views by id, throwing on the first one it
 * cannot find. The caller uses the public fields to wire up the dialog and shows getRoot.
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

public final class DialogChatTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. bind assigns the root here instead of searching for it, because
   * findChildViewById looks only among the root's descendants and would never match the root
   * itself.
   */
  @NonNull
  public final RelativeLayout lLayoutBg;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TileButton tbFq;

  @NonNull
  public final TileButton tbSubmit;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView tvQx;

  private DialogChatTipsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout lLayoutBg,
      @NonNull RelativeLayout llContent, @NonNull TileButton tbFq, @NonNull TileButton tbSubmit,
      @NonNull TextView tvCount, @NonNull ImageView tvQx) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.llContent = llContent;
    this.tbFq = tbFq;
    this.tbSubmit = tbSubmit;
    this.tvCount = tvCount;
    this.tvQx = tvQx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup or null check is needed, but the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      RelativeLayout lLayoutBg = (RelativeLayout) rootView;

      // id is updated before each search, so a break leaves it on the missing view. For example,
      // if llContent and tbFq exist but tbSubmit does not, the message names tbSubmit and tvCount
      // and tvQx are never searched.
      id = R.id.llContent;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tbFq;
      TileButton tbFq = ViewBindings.findChildViewById(rootView, id);
      if (tbFq == null) {
        break missingId;
      }

      id = R.id.tbSubmit;
      TileButton tbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tbSubmit == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvQx;
      ImageView tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      return new DialogChatTipsBinding((RelativeLayout) rootView, lLayoutBg, llContent, tbFq,
          tbSubmit, tvCount, tvQx);
    }
    // Reached only through a break. The numeric id becomes a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
