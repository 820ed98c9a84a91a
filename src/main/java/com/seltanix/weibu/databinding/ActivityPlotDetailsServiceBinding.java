/*
 * Provides typed references to the views of the activity_plot_details_service layout; it exposes
 * the same fields, in the same order, as ActivityPlotDetailsBinding and differs only in the layout
 * it inflates. Callers either use inflate, which creates the tree and forwards it to bind, or call
 * bind directly on a tree they already hold. bind resolves ten required views one at a time and
 * throws on the first missing one, so no looked-up view in a returned binding is null. The title
 * area arrives as a nested IncludeTitle2Binding.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.labels.LabelsView;
import com.seltanix.weibu.R;

public final class ActivityPlotDetailsServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final LinearLayout layoutDevice;

  @NonNull
  public final LinearLayout layoutGrid;

  /**
   * Wraps the included title view; its inner views come from that binding's own fields.
   */
  @NonNull
  public final IncludeTitle2Binding layoutTitle;

  @NonNull
  public final TextView tvOnOff;

  @NonNull
  public final TextView tvTitleShow;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after each view has been found.
   */
  private ActivityPlotDetailsServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDevice, @NonNull ImageView ivPlay, @NonNull ImageView ivVoice,
      @NonNull LabelsView labels, @NonNull LinearLayout layoutDevice,
      @NonNull LinearLayout layoutGrid, @NonNull IncludeTitle2Binding layoutTitle,
      @NonNull TextView tvOnOff, @NonNull TextView tvTitleShow, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivPlay = ivPlay;
    this.ivVoice = ivVoice;
    this.labels = labels;
    this.layoutDevice = layoutDevice;
    this.layoutGrid = layoutGrid;
    this.layoutTitle = layoutTitle;
    this.tvOnOff = tvOnOff;
    this.tvTitleShow = tvTitleShow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlotDetailsServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the caller is left to place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlotDetailsServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachToRoot false keeps the return value as this layout's root instead of
    // the parent; the parent argument still lets the root's layout params be generated for that
    // parent.
    View root = inflater.inflate(R.layout.activity_plot_details_service, parent, false);
    if (attachToRoot) {
      // Requires parent to be non-null whenever attachToRoot is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlotDetailsServiceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error code after it.
    missingId: {
      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.layoutDevice;
      LinearLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layoutGrid;
      LinearLayout layoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrid == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // Looked up as a plain View because the binding for the included layout is built from it on
      // the next line.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      IncludeTitle2Binding binding_layoutTitle = IncludeTitle2Binding.bind(layoutTitle);

      id = R.id.tvOnOff;
      TextView tvOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOnOff == null) {
        break missingId;
      }

      id = R.id.tvTitleShow;
      TextView tvTitleShow = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShow == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityPlotDetailsServiceBinding((RelativeLayout) rootView, ivDevice, ivPlay,
          ivVoice, labels, layoutDevice, layoutGrid, binding_layoutTitle, tvOnOff, tvTitleShow,
          viewPager);
    }
    // id names the lookup that broke out, e.g. R.id.tvOnOff when that view is absent, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
