/*
 * Binds the emoji_fragment layout: a ConstraintLayout root with a LinearLayout indicator, two
 * ImageViews and a ViewPager2. Both inflate overloads pass the new root to bind, which looks up
 * the four ids in the order indicator, ivEmojiExclusive, ivEmojiFace, viewPager. bind constructs
 * the binding only when all four are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltanix.weibu.R;

public final class EmojiFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ImageView ivEmojiExclusive;

  @NonNull
  public final ImageView ivEmojiFace;

  /**
   * Typed as the androidx ViewPager2, so a different pager class under this id makes the lookup in
   * bind throw ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private EmojiFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout indicator,
      @NonNull ImageView ivEmojiExclusive, @NonNull ImageView ivEmojiFace,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivEmojiExclusive = ivEmojiExclusive;
    this.ivEmojiFace = ivEmojiFace;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. A non-null parent
    // provides its LayoutParams and is required when attachToParent is true.
    View root = inflater.inflate(R.layout.emoji_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported. If indicator and viewPager were both
    // missing, only indicator would appear in the message, since the break happens before
    // viewPager is checked.
    missingId: {
      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivEmojiExclusive;
      ImageView ivEmojiExclusive = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiExclusive == null) {
        break missingId;
      }

      id = R.id.ivEmojiFace;
      ImageView ivEmojiFace = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiFace == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last check. It runs only after the three views before it were all found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only with all four views present. The cast requires a ConstraintLayout root.
      return new EmojiFragmentBinding((ConstraintLayout) rootView, indicator, ivEmojiExclusive,
          ivEmojiFace, viewPager);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a name ending in,
    // for example, id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
