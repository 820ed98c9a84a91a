/*
 * Looks up the views of a SeenMePersonActivity layout from a root view, puts them into the
 * activity's fields and sends clicks on btnSubmit to the activity's clickView through a debounced
 * listener. The constructor does all of the binding at once. A single later call to unbind
 * reverses it by clearing those fields and the click listener, and a second call throws.
 */
package com.seltanix.weibu.sociable.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class SeenMePersonActivity_ViewBinding implements Unbinder {
  public SeenMePersonActivity target;

  public View btnSubmitView;

  @UiThread
  public SeenMePersonActivity_ViewBinding(SeenMePersonActivity target) {
    // The one-argument form searches from the window's decor view, so it can only find the views
    // after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeenMePersonActivity_ViewBinding(final SeenMePersonActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so a
    // layout that lacks any of these ids fails when it is bound.
    target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionList, "field 'transactionList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tvTipMsg, "field 'tvTipMsg'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // btnSubmit is kept both as a typed field on the activity and as a raw view here, so unbind
    // can still detach its listener after the activity field is cleared.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TileButton.class);
    btnSubmitView = view;
    // The debouncing listener drops clicks that arrive before the first click has finished, so a
    // rapid double tap calls clickView only once.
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
    SeenMePersonActivity target = this.target;
    // Clearing target first makes any later call to unbind throw instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionList = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.tvTipMsg = null;
    target.banner = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
