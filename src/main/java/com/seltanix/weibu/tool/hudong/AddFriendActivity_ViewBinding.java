/*
 * Wires AddFriendActivity's views and its search button handler. The constructors look up each
 * required view under the given root and assign it to the activity's fields, and unbind reverses
 * this. ButterKnife.bind(activity) uses the one-argument form, which takes the window's decor view
 * as root. A button click passes through DebouncingOnClickListener to searchFriendTap.
 */
package com.seltanix.weibu.tool.hudong;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
  /**
   * Null marks the binding as released, so a second unbind throws.
   */
  private AddFriendActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View searchBtnView;

  @UiThread
  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name when the view is missing or of the wrong type.
    target.addFriendList = Utils.findRequiredViewAsType(source, R.id.add_friend_list, "field 'addFriendList'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.addFriendMainLayout = Utils.findRequiredViewAsType(source, R.id.add_friend_main_layout, "field 'addFriendMainLayout'", RelativeLayout.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", EditText.class);
    target.searchResultTip = Utils.findRequiredViewAsType(source, R.id.searchResultTip, "field 'searchResultTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'searchFriendTap'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchFriendTap(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addFriendList = null;
    target.emptyView = null;
    target.addFriendMainLayout = null;
    target.searchText = null;
    target.searchResultTip = null;

    // Detaching the listener drops the reference to the target held by the click handler.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
