/*
 * Binds the live_floor_barrage_item layout, a LinearLayout wrapping one TextView, and gives
 * callers that TextView as tvLiveChatContent. Inflate delegates to bind, which throws
 * NullPointerException naming the ID when the TextView is absent.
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

public final class LiveFloorBarrageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLiveChatContent;

  private LiveFloorBarrageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLiveChatContent) {
    this.rootView = rootView;
    this.tvLiveChatContent = tvLiveChatContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFloorBarrageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped and the view is left detached,
    // for callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFloorBarrageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_floor_barrage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFloorBarrageItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error can name it if it is missing.
    int id;
    // The single lookup still uses the labeled-block form, so the error path and message match the
    // other bindings.
    missingId: {
      id = R.id.tv_live_chat_content;
      TextView tvLiveChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChatContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new LiveFloorBarrageItemBinding((LinearLayout) rootView, tvLiveChatContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
