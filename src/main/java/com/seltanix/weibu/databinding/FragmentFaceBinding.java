/*
 * Binds fragment_face, a LinearLayout root with an EmojiIndicatorView and a ViewPager beneath it.
 * Both inflate forms go through bind. bind resolves the indicator and then the pager, and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always holds both
 * views.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.face.EmojiIndicatorView;

public final class FragmentFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiIndicatorView faceIndicator;

  @NonNull
  public final ViewPager faceViewPager;

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation, so a null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.fragment_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search only descendants of the root, so face_indicator and face_viewPager cannot
      // refer to the root itself.
      id = R.id.face_indicator;
      EmojiIndicatorView faceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (faceIndicator == null) {
        break missingId;
      }

      id = R.id.face_viewPager;
      ViewPager faceViewPager = ViewBindings.findChildViewById(rootView, id);
      if (faceViewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the LinearLayout cast throws ClassCastException
      // for any other root type.
      return new FragmentFaceBinding((LinearLayout) rootView, faceIndicator, faceViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentFaceBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiIndicatorView faceIndicator, @NonNull ViewPager faceViewPager) {
    this.rootView = rootView;
    this.faceIndicator = faceIndicator;
    this.faceViewPager = faceViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Declared as LinearLayout rather than View, so callers get the root's own type directly.
    return rootView;
  }
}
