/*
 * Gives typed references to the views of the activity_select_tag layout, built in one pass.
 * inflate creates the tree and passes its root to bind, which finds each of the six required
 * children by id and hands them to the private constructor; getRoot returns the root. If any id is
 * not found, or the root is not a RelativeLayout, bind throws and no binding is created.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.FlowLayout;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivitySelectTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSave;

  @NonNull
  public final FlowLayout flBq;

  @NonNull
  public final FlowLayout flBq2;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagCount;

  /**
   * Only bind calls this, after confirming that no view is null.
   */
  private ActivitySelectTagBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSave,
      @NonNull FlowLayout flBq, @NonNull FlowLayout flBq2, @NonNull RelativeLayout rl,
      @NonNull TextView tvTag, @NonNull TextView tvTagCount) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.flBq = flBq;
    this.flBq2 = flBq2;
    this.rl = rl;
    this.tvTag = tvTag;
    this.tvTagCount = tvTagCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are generated for the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root for bind; the
    // parent, if any, only shapes the root's LayoutParams here.
    View root = inflater.inflate(R.layout.activity_select_tag, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTagBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups go in field order and stop at the first miss; for example, a missing flBq2 leaves id
    // equal to R.id.flBq2 and skips rl, tvTag and tvTagCount.
    missingId: {
      id = R.id.btnSave;
      TileButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.flBq;
      FlowLayout flBq = ViewBindings.findChildViewById(rootView, id);
      if (flBq == null) {
        break missingId;
      }

      id = R.id.flBq2;
      FlowLayout flBq2 = ViewBindings.findChildViewById(rootView, id);
      if (flBq2 == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTagCount;
      TextView tvTagCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCount == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new ActivitySelectTagBinding((RelativeLayout) rootView, btnSave, flBq, flBq2, rl,
          tvTag, tvTagCount);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
