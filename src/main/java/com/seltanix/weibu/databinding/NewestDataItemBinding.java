/*
 * Binds the newest_data_item row, a LinearLayout root, to four TextView fields:
 * specificDurability, specificTension, specificTightness and specificTime. inflate builds the row
 * and passes its root to bind. bind finds each child by id in that order and throws a
 * NullPointerException naming the first id that has no view.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class NewestDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView specificDurability;

  @NonNull
  public final TextView specificTension;

  @NonNull
  public final TextView specificTightness;

  @NonNull
  public final TextView specificTime;

  /**
   * Private, so instances exist only after bind has found all four TextViews.
   */
  private NewestDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView specificDurability, @NonNull TextView specificTension,
      @NonNull TextView specificTightness, @NonNull TextView specificTime) {
    this.rootView = rootView;
    this.specificDurability = specificDurability;
    this.specificTension = specificTension;
    this.specificTightness = specificTightness;
    this.specificTime = specificTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewestDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach give an unattached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewestDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row's own root for bind to cast.
    View root = inflater.inflate(R.layout.newest_data_item, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewestDataItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break exits this block it holds the missing
    // view's id; an absent specificTension leaves id as R.id.specificTension.
    missingId: {
      id = R.id.specificDurability;
      TextView specificDurability = ViewBindings.findChildViewById(rootView, id);
      if (specificDurability == null) {
        break missingId;
      }

      id = R.id.specificTension;
      TextView specificTension = ViewBindings.findChildViewById(rootView, id);
      if (specificTension == null) {
        break missingId;
      }

      id = R.id.specificTightness;
      TextView specificTightness = ViewBindings.findChildViewById(rootView, id);
      if (specificTightness == null) {
        break missingId;
      }

      id = R.id.specificTime;
      TextView specificTime = ViewBindings.findChildViewById(rootView, id);
      if (specificTime == null) {
        break missingId;
      }

      // Reached only with all four children found; a root other than LinearLayout fails this cast
      // with ClassCastException.
      return new NewestDataItemBinding((LinearLayout) rootView, specificDurability,
          specificTension, specificTightness, specificTime);
    }
    // getResourceName renders the stored id as package:id/name, so the message ends in, for
    // example, id/specificTension.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
