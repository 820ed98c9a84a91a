/*
 * Binds the popup's four row TextViews and its container to the popup's fields, and routes clicks
 * on the four rows to onClickView through DebouncingOnClickListener, which drops rapid repeat
 * clicks. The one-argument constructor searches the popup window's decor view, while the
 * two-argument one takes any root view. unbind clears the fields and detaches the listeners, and
 * may run only once, since a second call throws IllegalStateException.
 */
package com.seltanix.weibu.common.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class FeedBackPopWindow_ViewBinding implements Unbinder {
  private FeedBackPopWindow target;

  private View communityQuestionView;

  private View deviceQuestionView;

  private View otherQuestionView;

  private View rechargeProblemView;

  @UiThread
  public FeedBackPopWindow_ViewBinding(FeedBackPopWindow target) {
    // Needs the popup's window to exist, since its decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackPopWindow_ViewBinding(final FeedBackPopWindow target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, with a message naming the field and the method; castView then
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_community_question, "field 'tv_community_question' and method 'onClickView'");
    target.tv_community_question = Utils.castView(view, R.id.tv_community_question, "field 'tv_community_question'", TextView.class);
    // Each clickable row is kept so unbind can detach its listener.
    communityQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_question, "field 'tv_device_question' and method 'onClickView'");
    target.tv_device_question = Utils.castView(view, R.id.tv_device_question, "field 'tv_device_question'", TextView.class);
    deviceQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_question, "field 'tv_other_question' and method 'onClickView'");
    target.tv_other_question = Utils.castView(view, R.id.tv_other_question, "field 'tv_other_question'", TextView.class);
    otherQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // The container gets no click listener, so no view reference is kept for it.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_problem, "field 'tv_recharge_problem' and method 'onClickView'");
    target.tv_recharge_problem = Utils.castView(view, R.id.tv_recharge_problem, "field 'tv_recharge_problem'", TextView.class);
    rechargeProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a repeated call finds null and throws.
    FeedBackPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_community_question = null;
    target.tv_device_question = null;
    target.tv_other_question = null;
    target.llParent = null;
    target.tv_recharge_problem = null;

    // Listeners are removed so the rows stop holding a reference back to the popup.
    communityQuestionView.setOnClickListener(null);
    communityQuestionView = null;
    deviceQuestionView.setOnClickListener(null);
    deviceQuestionView = null;
    otherQuestionView.setOnClickListener(null);
    otherQuestionView = null;
    rechargeProblemView.setOnClickListener(null);
    rechargeProblemView = null;
  }
}
