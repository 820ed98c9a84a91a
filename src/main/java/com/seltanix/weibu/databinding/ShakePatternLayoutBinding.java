/*
 * Gives typed access to the shake_pattern_layout resource, a RelativeLayout root holding one
 * required GifView with id shake_icon. The inflate overloads build the view tree and pass its root
 * to bind. Bind either returns a binding holding both views or throws NullPointerException naming
 * shake_icon when the GifView is absent.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.gifview.library.GifView;
import com.seltanix.weibu.R;

public final class ShakePatternLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifView shakeIcon;

  private ShakePatternLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GifView shakeIcon) {
    this.rootView = rootView;
    this.shakeIcon = shakeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShakePatternLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShakePatternLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned root is the layout's own RelativeLayout; a true flag
    // requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.shake_pattern_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShakePatternLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.shake_icon;
      GifView shakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (shakeIcon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ShakePatternLayoutBinding((RelativeLayout) rootView, shakeIcon);
    }
    // Only reached through the break, so id is always R.id.shake_icon here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
