/*
 * Inflates or wraps the fragment_chat_function layout and exposes its root LinearLayout with two
 * TextViews, chatFunctionPhoto and chatFunctionPhotograph. Both inflate overloads end in bind,
 * which requires both views before calling the private constructor, and bind also accepts a root
 * inflated by other code.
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

public final class FragmentChatFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatFunctionPhoto;

  @NonNull
  public final TextView chatFunctionPhotograph;

  private FragmentChatFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatFunctionPhoto, @NonNull TextView chatFunctionPhotograph) {
    this.rootView = rootView;
    this.chatFunctionPhoto = chatFunctionPhoto;
    this.chatFunctionPhotograph = chatFunctionPhotograph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached view and places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root when requested and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_chat_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatFunctionBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.chat_function_photo;
      TextView chatFunctionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (chatFunctionPhoto == null) {
        break missingId;
      }

      id = R.id.chat_function_photograph;
      TextView chatFunctionPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (chatFunctionPhotograph == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. If chatFunctionPhoto
      // were missing, id would still be R.id.chat_function_photo and the second lookup would not
      // run.
      return new FragmentChatFunctionBinding((LinearLayout) rootView, chatFunctionPhoto,
          chatFunctionPhotograph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
