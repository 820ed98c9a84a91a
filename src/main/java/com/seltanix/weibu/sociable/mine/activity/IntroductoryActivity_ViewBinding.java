/*
 * Looks up the intro screen's three indicator dots and its ViewPager by id and assigns them to the
 * activity's fields, searching from the window's decor view when no root is passed. unbind nulls
 * those fields and throws if called twice.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class IntroductoryActivity_ViewBinding implements Unbinder {
  public IntroductoryActivity target;

  @UiThread
  public IntroductoryActivity_ViewBinding(IntroductoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductoryActivity_ViewBinding(IntroductoryActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view stops binding with an exception that names the field.
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.ivPoint, "field 'ivPoint'", ImageView.class);
    target.ivPoint2 = Utils.findRequiredViewAsType(source, R.id.ivPoint2, "field 'ivPoint2'", ImageView.class);
    target.ivPoint3 = Utils.findRequiredViewAsType(source, R.id.ivPoint3, "field 'ivPoint3'", ImageView.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.introductory_viewPager, "field 'mViewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.ivPoint = null;
    target.ivPoint2 = null;
    target.ivPoint3 = null;
    target.mViewPage = null;
  }
}
