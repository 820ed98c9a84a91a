/*
 * Binds fragment_hd_common_classic_mode, a RelativeLayout root with a single required
 * RecyclerView, modeList. inflate passes the new root to bind, which returns a binding only if
 * modeList is found under the root and otherwise throws a NullPointerException naming that id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class FragmentHdCommonClassicModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView modeList;

  @NonNull
  public static FragmentHdCommonClassicModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHdCommonClassicModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_hd_common_classic_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHdCommonClassicModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, modeList is the only id that can appear in the error message.
      id = R.id.modeList;
      RecyclerView modeList = ViewBindings.findChildViewById(rootView, id);
      if (modeList == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout root is of another type.
      return new FragmentHdCommonClassicModeBinding((RelativeLayout) rootView, modeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentHdCommonClassicModeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView modeList) {
    this.rootView = rootView;
    this.modeList = modeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
