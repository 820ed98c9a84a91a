/*
 * Connects a SettingActivity to its views. The constructor finds each required view by id and
 * stores tvSize, rlGreet, rlCharges, ivKg and rlSet into the activity's fields. It gives all nine
 * clickable views a debounced listener that forwards to clickItemView. Each clickable view is also
 * held in a field here, which unbind uses to remove its listener; the blacklist, account and
 * security, clear cache, about us and logout views are reachable only this way. unbind clears the
 * activity fields and listeners once; a second call throws.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View viewRlGreet;

  public View viewRlCharges;

  public View viewIvKg;

  public View viewRlSet;

  public View viewRlBlacklist;

  public View viewRlAccountAndSecurity;

  public View viewRlClearCache;

  public View viewRlAboutUs;

  public View viewTbLogout;

  /**
   * Binds against the decor view, so the content view must be set first. If an id is missing,
   * findRequiredView throws with the description string naming the field or method.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    // The view is fetched once and then cast, because it serves as both a field and a click
    // source. castView checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlGreet, "field 'rlGreet' and method 'clickItemView'");
    target.rlGreet = Utils.castView(view, R.id.rlGreet, "field 'rlGreet'", RelativeLayout.class);
    viewRlGreet = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled, so a double tap calls clickItemView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItemView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCharges, "field 'rlCharges' and method 'clickItemView'");
    target.rlCharges = Utils.castView(view, R.id.rlCharges, "field 'rlCharges'", RelativeLayout.class);
    viewRlCharges = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItemView(v);
      }
    });
    // ivKg is bound as an ImageView, and its click is where clickItemView flips the stored
    // notification flag.
    view = Utils.findRequiredView(source, R.id.ivKg, "field 'ivKg' and method 'clickItemView'");
    target.ivKg = Utils.castView(view, R.id.ivKg, "field 'ivKg'", ImageView.class);
    viewIvKg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItemView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSet, "field 'rlSet' and method 'clickItemView'");
    target.rlSet = Utils.castView(view, R.id.rlSet, "field 'rlSet'", RelativeLayout.class);
    viewRlSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItemView(v);
      }
    });
    // From here the views get listeners only. They are not activity fields, so the view fields in
    // this class are their sole references.
    view = Utils.findRequiredView(source, R.id.rlBlacklist, "method 'clickItemView'");
    viewRlBlacklist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItemView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAccountAndSecurity, "method 'clickItemView'");
    viewRlAccountAndSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItemView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlClearCache, "method 'clickItemView'");
    viewRlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItemView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAboutUs, "method 'clickItemView'");
    viewRlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItemView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tbLogout, "method 'clickItemView'");
    viewTbLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItemView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a second unbind fails at the check above.
    this.target = null;

    target.tvSize = null;
    target.rlGreet = null;
    target.rlCharges = null;
    target.ivKg = null;
    target.rlSet = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewRlGreet.setOnClickListener(null);
    viewRlGreet = null;
    viewRlCharges.setOnClickListener(null);
    viewRlCharges = null;
    viewIvKg.setOnClickListener(null);
    viewIvKg = null;
    viewRlSet.setOnClickListener(null);
    viewRlSet = null;
    viewRlBlacklist.setOnClickListener(null);
    viewRlBlacklist = null;
    viewRlAccountAndSecurity.setOnClickListener(null);
    viewRlAccountAndSecurity = null;
    viewRlClearCache.setOnClickListener(null);
    viewRlClearCache = null;
    viewRlAboutUs.setOnClickListener(null);
    viewRlAboutUs = null;
    viewTbLogout.setOnClickListener(null);
    viewTbLogout = null;
  }
}
