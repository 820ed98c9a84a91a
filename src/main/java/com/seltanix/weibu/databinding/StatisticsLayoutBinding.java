/*
 * Wraps the statistics_layout resource in a binding whose root is a LinearLayout holding five
 * required views: two RadioButtons, a SegmentedGroup, a RelativeLayout and a TextView. inflate
 * expands the layout and defers to bind, which finds each view by id in a fixed order and either
 * builds the binding or throws for the first id it cannot find.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class StatisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both RadioButton fields share a type, so the constructor call in bind must keep dataToday
   * before historicalData to wire them correctly.
   */
  @NonNull
  public final RadioButton dataToday;

  @NonNull
  public final RadioButton historicalData;

  @NonNull
  public final SegmentedGroup pageSelected;

  @NonNull
  public final RelativeLayout statisticsContent;

  @NonNull
  public final TextView todayData;

  private StatisticsLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton dataToday,
      @NonNull RadioButton historicalData, @NonNull SegmentedGroup pageSelected,
      @NonNull RelativeLayout statisticsContent, @NonNull TextView todayData) {
    this.rootView = rootView;
    this.dataToday = dataToday;
    this.historicalData = historicalData;
    this.pageSelected = pageSelected;
    this.statisticsContent = statisticsContent;
    this.todayData = todayData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.statistics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that failed. With data_today and historical_data present
    // but pageSelected absent, the exception names pageSelected and the last two lookups never
    // run.
    missingId: {
      id = R.id.data_today;
      RadioButton dataToday = ViewBindings.findChildViewById(rootView, id);
      if (dataToday == null) {
        break missingId;
      }

      id = R.id.historical_data;
      RadioButton historicalData = ViewBindings.findChildViewById(rootView, id);
      if (historicalData == null) {
        break missingId;
      }

      id = R.id.pageSelected;
      SegmentedGroup pageSelected = ViewBindings.findChildViewById(rootView, id);
      if (pageSelected == null) {
        break missingId;
      }

      id = R.id.statistics_content;
      RelativeLayout statisticsContent = ViewBindings.findChildViewById(rootView, id);
      if (statisticsContent == null) {
        break missingId;
      }

      id = R.id.todayData;
      TextView todayData = ViewBindings.findChildViewById(rootView, id);
      if (todayData == null) {
        break missingId;
      }

      // The cast to LinearLayout sits outside the missing-id handling, so a root of another class
      // throws ClassCastException here.
      return new StatisticsLayoutBinding((LinearLayout) rootView, dataToday, historicalData,
          pageSelected, statisticsContent, todayData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
