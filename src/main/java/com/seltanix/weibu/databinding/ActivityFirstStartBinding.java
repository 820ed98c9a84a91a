/*
 * Wraps the view tree of the activity_first_start layout, a RelativeLayout root with four child
 * views, and exposes them as final fields. inflate builds the tree and calls bind, which looks up
 * each child by ID in field order. bind either returns the binding or throws with the name of the
 * first missing ID.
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

public final class ActivityFirstStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final ImageView ivWelcomeBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJj;

  /**
   * Called only from bind once all four lookups have succeeded.
   */
  private ActivityFirstStartBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnSubmit, @NonNull ImageView ivWelcomeBg, @NonNull TextView tvContent,
      @NonNull TextView tvJj) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivWelcomeBg = ivWelcomeBg;
    this.tvContent = tvContent;
    this.tvJj = tvJj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityFirstStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent to layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_first_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so when one returns null the break leaves id holding that
   * view's ID for the error message.
   */
  @NonNull
  public static ActivityFirstStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivWelcomeBg;
      ImageView ivWelcomeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeBg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvJj;
      TextView tvJj = ViewBindings.findChildViewById(rootView, id);
      if (tvJj == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityFirstStartBinding((RelativeLayout) rootView, btnSubmit, ivWelcomeBg,
          tvContent, tvJj);
    }
    // A missing tvJj, for example, produces a message ending in id/tvJj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
