/*
 * Binds the photo viewer's counter text, pager and more icon to a PhotoFindActivity and sends
 * clicks on the more icon to its onClickView. The constructor searches under the given root view,
 * and unbind nulls the three activity fields and detaches the click listener, working only once.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomViewPager;

public class PhotoFindActivity_ViewBinding implements Unbinder {
  public PhotoFindActivity target;

  public View viewIvMore;

  @UiThread
  public PhotoFindActivity_ViewBinding(PhotoFindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoFindActivity_ViewBinding(final PhotoFindActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    // ivMore is both a field and a click source, so it is found once and cast, and the same view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClickView'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFindActivity target = this.target;
    // A second unbind throws here instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.viewPager = null;
    target.ivMore = null;

    // Detaching the listener stops the view from keeping a reference back to the activity.
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}
