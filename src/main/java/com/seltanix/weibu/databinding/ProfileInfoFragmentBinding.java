/*
 * Binds the profile_info_fragment layout, a NestedScrollView holding an EditText, two ImageViews
 * and four TextViews, to final fields. The inflate overloads create the tree and delegate to bind.
 * bind resolves each child by id in a fixed order, and the instance exists only if all seven are
 * found. On the first missing child, control leaves the labeled block, and a NullPointerException
 * carries that child's resource name. Code that already has an inflated tree can skip inflation
 * and call bind directly.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ProfileInfoFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this as NestedScrollView. bind guarantees the type by casting the root it was
   * given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRandomNickname;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvSubtitle2;

  private ProfileInfoFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etNickname, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivRandomNickname, @NonNull TextView tvBirthday,
      @NonNull TextView tvStepTitle, @NonNull TextView tvSubtitle1, @NonNull TextView tvSubtitle2) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.ivAvatar = ivAvatar;
    this.ivRandomNickname = ivRandomNickname;
    this.tvBirthday = tvBirthday;
    this.tvStepTitle = tvStepTitle;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The returned root therefore has no
    // container-specific layout params until the caller adds it to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to addView below, which is why a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // The seven lookups run top to bottom and stop at the first null. For example, with
    // etNickname, ivAvatar and ivRandomNickname present but tvBirthday absent, id holds
    // R.id.tvBirthday when the block is left.
    missingId: {
      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRandomNickname;
      ImageView ivRandomNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivRandomNickname == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      // These three ids use snake case and differ from their field names. Renaming tv_step_title,
      // tv_subtitle_1 or tv_subtitle_2 in the layout makes this step report a missing view.
      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_1;
      TextView tvSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_2;
      TextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      // All children are known to be present here. The only remaining failure is a
      // ClassCastException if the root is not a NestedScrollView.
      return new ProfileInfoFragmentBinding((NestedScrollView) rootView, etNickname, ivAvatar,
          ivRandomNickname, tvBirthday, tvStepTitle, tvSubtitle1, tvSubtitle2);
    }
    // The id from the failed step is turned into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
