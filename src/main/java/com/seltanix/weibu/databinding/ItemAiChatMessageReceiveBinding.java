/*
 * Holds typed references to the eight child views and the LinearLayout root of the
 * item_ai_chat_message_receive layout. Callers inflate through either overload or pass an existing
 * root to bind. bind resolves each ID in field order and constructs the binding only when all are
 * present, otherwise throwing with the first missing ID.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ItemAiChatMessageReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llJzZl;

  /**
   * A ProgressBar; the view with ID loadingJz must be of this class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ProgressBar loadingJz;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZlSbTip;

  /**
   * Reached only from bind, so none of these arguments is null.
   */
  private ItemAiChatMessageReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnExpand, @NonNull LinearLayout llItem, @NonNull LinearLayout llJzZl,
      @NonNull ProgressBar loadingJz, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvZlSbTip) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.llItem = llItem;
    this.llJzZl = llJzZl;
    this.loadingJz = loadingJz;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvZlSbTip = tvZlSbTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatMessageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiChatMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind expects; the attach
    // step below uses addView instead.
    View root = inflater.inflate(R.layout.item_ai_chat_message_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatMessageReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are sequential, so a missing btn_expand stops the scan before any other ID is
    // checked.
    missingId: {
      // IDs mix snake_case (btn_expand, tv_content, tv_time) and camelCase, while field names are
      // camelCase either way. Renaming an ID in the layout therefore means changing the matching
      // R.id constant here.
      id = R.id.btn_expand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llJzZl;
      LinearLayout llJzZl = ViewBindings.findChildViewById(rootView, id);
      if (llJzZl == null) {
        break missingId;
      }

      id = R.id.loadingJz;
      ProgressBar loadingJz = ViewBindings.findChildViewById(rootView, id);
      if (loadingJz == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZlSbTip;
      TextView tvZlSbTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZlSbTip == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, matching getRoot's return type.
      return new ItemAiChatMessageReceiveBinding((LinearLayout) rootView, btnExpand, llItem,
          llJzZl, loadingJz, tvContent, tvTime, tvTitle, tvZlSbTip);
    }
    // Only reached via break, so id names the first view not found, for example tvTitle when all
    // earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
