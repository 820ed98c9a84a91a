/*
 * Wraps the fragment_message layout, whose ConstraintLayout root holds five required views, among
 * them a ViewPager2 and a MagicIndicator. inflate creates the tree and passes it to bind. bind
 * finds each view by id in a fixed order and either stores all five in final fields or throws,
 * naming the first one it could not find.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltanix.weibu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Layout root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivRight;

  @NonNull
  public final FrameLayout mFlContainer;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvClearUnread;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, once all five lookups have returned non-null.
   */
  private FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivRight,
      @NonNull FrameLayout mFlContainer, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvClearUnread, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.mFlContainer = mFlContainer;
    this.magicIndicator = magicIndicator;
    this.tvClearUnread = tvClearUnread;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Checked first: if ivRight alone is absent, the error names it and none of the other four
      // lookups run.
      id = R.id.ivRight;
      ImageButton ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.mFlContainer;
      FrameLayout mFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (mFlContainer == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvClearUnread;
      TextView tvClearUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvClearUnread == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentMessageBinding((ConstraintLayout) rootView, ivRight, mFlContainer,
          magicIndicator, tvClearUnread, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name of the id left in place by the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
