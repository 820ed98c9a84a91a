/*
 * Maps the ai_message_img_item layout onto final fields: the root LinearLayout (exposed as both
 * rootView and container), an ImageView, an inner LinearLayout and two TextViews. inflate leads to
 * bind, which performs four lookups in a fixed order. It constructs the binding only after all
 * four succeed.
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

public final class AiMessageImgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to construct an instance, which keeps every field non-null.
   */
  private AiMessageImgItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView img, @NonNull LinearLayout llItem, @NonNull TextView tvDate,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.container = container;
    this.img = img;
    this.llItem = llItem;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiMessageImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root carries no parent-derived layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiMessageImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_message_img_item, parent, false);
    // This branch dereferences parent, so callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiMessageImgItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root cast happens before the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before any missing ID could be reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new AiMessageImgItemBinding((LinearLayout) rootView, container, img, llItem, tvDate,
          tvTime);
    }
    // Only the first missing ID is named; IDs after it in the lookup order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
