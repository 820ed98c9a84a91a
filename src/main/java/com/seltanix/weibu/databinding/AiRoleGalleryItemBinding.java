/*
 * Maps the ai_role_gallery_item layout onto its FrameLayout root, a CircleImageView from the
 * circleimageview library and one ImageView. inflate leads to bind, which looks up the two IDs in
 * order. It constructs the binding only when both exist and otherwise throws a
 * NullPointerException naming the missing one.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AiRoleGalleryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView aiAvatar;

  @NonNull
  public final ImageView vSelectedMark;

  private AiRoleGalleryItemBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView aiAvatar, @NonNull ImageView vSelectedMark) {
    this.rootView = rootView;
    this.aiAvatar = aiAvatar;
    this.vSelectedMark = vSelectedMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiRoleGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiRoleGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; the addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.ai_role_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiRoleGalleryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ai_avatar;
      // If ai_avatar is found but is not a CircleImageView, the cast on assignment throws
      // ClassCastException instead of reaching the missing-view path.
      CircleImageView aiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (aiAvatar == null) {
        break missingId;
      }

      id = R.id.v_selected_mark;
      ImageView vSelectedMark = ViewBindings.findChildViewById(rootView, id);
      if (vSelectedMark == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after both lookups have succeeded.
      return new AiRoleGalleryItemBinding((FrameLayout) rootView, aiAvatar, vSelectedMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
