/*
 * Binds the message_adapter_content_dice layout, whose RelativeLayout root must contain a
 * content_image_iv ImageView. inflate builds the views and defers to bind, which returns the
 * wrapper or throws naming the missing id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class MessageAdapterContentDiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contentImageIv;

  private MessageAdapterContentDiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contentImageIv) {
    this.rootView = rootView;
    this.contentImageIv = contentImageIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentDiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentDiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachment off keeps parent's layout parameters on the root.
    // When attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_adapter_content_dice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentDiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_image_iv;
      ImageView contentImageIv = ViewBindings.findChildViewById(rootView, id);
      if (contentImageIv == null) {
        break missingId;
      }

      // The root cast happens only after the image lookup succeeds, so a missing image is reported
      // by id before any ClassCastException from a non-RelativeLayout root.
      return new MessageAdapterContentDiceBinding((RelativeLayout) rootView, contentImageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
