/*
 * Looks up the activity's six views by resource id, stores them in its fields, and routes taps on
 * tvLocation to clickView through a debouncing click listener. The one-argument constructor uses
 * the window's decor view as the lookup root. unbind nulls the fields and removes the listener,
 * and can succeed only once.
 */
package com.seltanix.weibu.sociable.community.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.indexbar.IndexBar;

public class SelectProvinceCityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public SelectProvinceCityActivity target;

  /**
   * Kept so unbind can remove the click listener from this exact view.
   */
  public View tvLocationView;

  @UiThread
  public SelectProvinceCityActivity_ViewBinding(SelectProvinceCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProvinceCityActivity_ViewBinding(final SelectProvinceCityActivity target,
                                                View source) {
    this.target = target;

    View view;
    // Each lookup throws an error naming the field when the id is missing or the view has another
    // type.
    target.provinceList = Utils.findRequiredViewAsType(source, R.id.provinceList, "field 'provinceList'", RecyclerView.class);
    target.cityList = Utils.findRequiredViewAsType(source, R.id.cityList, "field 'cityList'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    // Finding the view and casting it are separate steps because the same view also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'clickView'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tvSelectLocation, "field 'tvSelectLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProvinceCityActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provinceList = null;
    target.cityList = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.tvLocation = null;
    target.tvSelectLocation = null;

    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
