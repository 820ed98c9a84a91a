/*
 * Gives typed access to the views of the activity_plot_details layout, so screen code can use
 * fields instead of repeated lookups. A binding comes from inflate, which builds the view tree and
 * passes it on to bind, or from bind alone on a tree that already exists. bind checks ten required
 * child views in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, so each view it looks up is non-null in a returned binding. The title bar is an included
 * layout and is exposed as its own nested binding.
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

public final class ActivityPlotDetailsBinding implements ViewBinding {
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
   * Nested binding over the included title layout; its inner views are reached through this object
   * rather than directly from here.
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
   * Private, so each instance is built by bind after every looked-up view has passed its null
   * check.
   */
  private ActivityPlotDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDevice,
      @NonNull ImageView ivPlay, @NonNull ImageView ivVoice, @NonNull LabelsView labels,
      @NonNull LinearLayout layoutDevice, @NonNull LinearLayout layoutGrid,
      @NonNull IncludeTitle2Binding layoutTitle, @NonNull TextView tvOnOff,
      @NonNull TextView tvTitleShow, @NonNull ViewPager viewPager) {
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
  public static ActivityPlotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is forced to false so inflate returns the layout's own root, not the parent,
    // which bind needs; parent is still passed so the root can get layout params that fit it.
    View root = inflater.inflate(R.layout.activity_plot_details, parent, false);
    // Attaching by hand here means a true attachToRoot needs a non-null parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlotDetailsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // A break anywhere jumps past this block to the error path below; a complete pass returns from
    // inside it.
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
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Only reached once layoutTitle is known to be non-null, so the nested bind always gets a
      // real view.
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

      // The layout root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityPlotDetailsBinding((RelativeLayout) rootView, ivDevice, ivPlay, ivVoice,
          labels, layoutDevice, layoutGrid, binding_layoutTitle, tvOnOff, tvTitleShow, viewPager);
    }
    // id still holds the failed lookup: if ivVoice were missing, id would be R.id.ivVoice and the
    // message would end with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
