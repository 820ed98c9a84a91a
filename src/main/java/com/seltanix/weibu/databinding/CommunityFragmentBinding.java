/*
 * Binds R.layout.community_fragment, whose ConstraintLayout root holds seven named descendants,
 * among them a ViewPager2, a MagicIndicator and a MarqueeTextView. The two inflate overloads build
 * the tree and pass it to bind. bind checks the IDs in declaration order and returns an object
 * only when all seven were found; otherwise it throws with the resource name of the ID that
 * failed. The object holds nothing but final references into that tree.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seltanix.weibu.R;
import com.seltanix.weibu.widget.MarqueeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CommunityFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  /**
   * The same class as the root but a separate view, resolved by R.id.layoutMatch; getRoot, not
   * this field, returns the top of the tree.
   */
  @NonNull
  public final ConstraintLayout layoutMatch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvFreeCount;

  @NonNull
  public final TextView tvPublish;

  /**
   * Typed as MarqueeTextView, a project view class; the layout must declare that class under
   * R.id.tvReport, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvReport;

  @NonNull
  public final ViewPager2 viewPager;

  private CommunityFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ConstraintLayout layoutMatch, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvFreeCount, @NonNull TextView tvPublish, @NonNull MarqueeTextView tvReport,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.layoutMatch = layoutMatch;
    this.magicIndicator = magicIndicator;
    this.tvFreeCount = tvFreeCount;
    this.tvPublish = tvPublish;
    this.tvReport = tvReport;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller receives an unattached tree whose root has no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the fragment's own root rather
    // than parent, while parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.community_fragment, parent, false);
    // Attaches only on request; parent must be non-null when attachToParent is true, since addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layoutMatch;
      ConstraintLayout layoutMatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatch == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvFreeCount;
      TextView tvFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCount == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvReport;
      MarqueeTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout is detected only after
      // all seven lookups pass.
      return new CommunityFragmentBinding((ConstraintLayout) rootView, ivBanner, layoutMatch,
          magicIndicator, tvFreeCount, tvPublish, tvReport, viewPager);
    }
    // id is the last value assigned before the break, for example R.id.viewPager when only the
    // pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
