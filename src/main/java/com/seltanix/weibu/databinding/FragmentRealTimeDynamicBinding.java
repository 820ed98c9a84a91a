/*
 * Binds the fragment_real_time_dynamic layout. inflate builds the view tree and hands its root to
 * bind, which resolves nine children by id: three ImageViews, an ShSwitchView, a GifView, a
 * TileButton and three TextViews. bind builds the holder only when each of them is found. The
 * holder exposes the root through getRoot and the children through public final fields fixed at
 * construction, so a binding stays tied to the one tree it was made from.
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

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;
import com.sevenheaven.iosswitch.ShSwitchView;

public final class FragmentRealTimeDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivChongqi;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ShSwitchView kgSwitch;

  @NonNull
  public final GifView shakeIcon;

  @NonNull
  public final TileButton tbSave;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDqCount;

  @NonNull
  public final TextView tvDqTime;

  /**
   * Parameters are matched by position, and several share a type (three ImageViews, three
   * TextViews). Swapping two of them in the call from bind would compile and silently bind the
   * wrong views.
   */
  private FragmentRealTimeDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCenter, @NonNull ImageView ivChongqi, @NonNull ImageView ivHistory,
      @NonNull ShSwitchView kgSwitch, @NonNull GifView shakeIcon, @NonNull TileButton tbSave,
      @NonNull TextView tvCount, @NonNull TextView tvDqCount, @NonNull TextView tvDqTime) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ivChongqi = ivChongqi;
    this.ivHistory = ivHistory;
    this.kgSwitch = kgSwitch;
    this.shakeIcon = shakeIcon;
    this.tbSave = tbSave;
    this.tvCount = tvCount;
    this.tvDqCount = tvDqCount;
    this.tvDqTime = tvDqTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealTimeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealTimeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens below so that bind
    // receives the layout root, not the parent. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_real_time_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealTimeDynamicBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivCenter;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ivChongqi;
      ImageView ivChongqi = ViewBindings.findChildViewById(rootView, id);
      if (ivChongqi == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.kgSwitch;
      ShSwitchView kgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (kgSwitch == null) {
        break missingId;
      }

      // The resource id is shake_icon while the field is shakeIcon. The missing-view message uses
      // the resource name, so it would read shake_icon.
      id = R.id.shake_icon;
      GifView shakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (shakeIcon == null) {
        break missingId;
      }

      id = R.id.tbSave;
      TileButton tbSave = ViewBindings.findChildViewById(rootView, id);
      if (tbSave == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDqCount;
      TextView tvDqCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDqCount == null) {
        break missingId;
      }

      id = R.id.tvDqTime;
      TextView tvDqTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDqTime == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a root of another type ends in ClassCastException
      // even when all nine children were found.
      return new FragmentRealTimeDynamicBinding((RelativeLayout) rootView, ivCenter, ivChongqi,
          ivHistory, kgSwitch, shakeIcon, tbSave, tvCount, tvDqCount, tvDqTime);
    }
    // Reached only through a break; getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
