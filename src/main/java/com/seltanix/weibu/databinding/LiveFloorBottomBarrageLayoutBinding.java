/*
 * Binds the live_floor_bottom_barrage_layout, whose contents are inflated directly into a
 * caller-supplied parent. The binding's root is therefore that parent rather than a view of its
 * own. It exposes the LiveBarrageRecycleView found under the parent as rlvBarrage, and bind throws
 * NullPointerException naming the ID if that view is absent.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.tool.hudong.barrage_chat.LiveBarrageRecycleView;

public final class LiveFloorBottomBarrageLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LiveBarrageRecycleView rlvBarrage;

  private LiveFloorBottomBarrageLayoutBinding(@NonNull View rootView,
      @NonNull LiveBarrageRecycleView rlvBarrage) {
    this.rootView = rootView;
    this.rlvBarrage = rlvBarrage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the parent is required here, and the layout is always
   * attached to it.
   */
  @NonNull
  public static LiveFloorBottomBarrageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so its views join the parent's
    // hierarchy; bind then searches parent, not the view returned by inflate.
    inflater.inflate(R.layout.live_floor_bottom_barrage_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveFloorBottomBarrageLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name it if it is missing.
    int id;
    missingId: {
      id = R.id.rlv_barrage;
      LiveBarrageRecycleView rlvBarrage = ViewBindings.findChildViewById(rootView, id);
      if (rlvBarrage == null) {
        break missingId;
      }

      // The root is kept as a plain View, unlike most other bindings, because it is whatever
      // container the caller passed.
      return new LiveFloorBottomBarrageLayoutBinding(rootView, rlvBarrage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
