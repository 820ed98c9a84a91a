/*
 * Connects CertificationActivity's annotated fields and click handler to views under a root view.
 * The constructor finds each required view, casts it to the field's type and routes clicks on
 * rlSmrz to clickView; unbind reverses all of this.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.youth.banner.Banner;

public class CertificationActivity_ViewBinding implements Unbinder {
  public CertificationActivity target;

  public View rlSmrzView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // With only the activity given, its window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvJbk = Utils.findRequiredViewAsType(source, R.id.tvJbk, "field 'tvJbk'", TextView.class);
    target.tvSmStatus = Utils.findRequiredViewAsType(source, R.id.tvSmStatus, "field 'tvSmStatus'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rlSmrz, "method 'clickView'");
    rlSmrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvJbk = null;
    target.tvSmStatus = null;
    target.banner = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    rlSmrzView.setOnClickListener(null);
    rlSmrzView = null;
  }
}
