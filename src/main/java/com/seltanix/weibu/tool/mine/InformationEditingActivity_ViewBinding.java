/*
 * Binds InformationEditingActivity's views by id into its fields and attaches debounced click
 * listeners to four views: ID, username, head edit and nickname row. Each listener forwards to the
 * activity's onClickView. unbind reverses this work and may run only once.
 */
package com.seltanix.weibu.tool.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class InformationEditingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks that the bindings are gone.
   */
  public InformationEditingActivity target;

  /**
   * The listener views are kept so that unbind can detach their listeners.
   */
  public View idNumberView;

  public View tvUsernameView;

  public View editHeadView;

  public View nickNameView;

  @UiThread
  public InformationEditingActivity_ViewBinding(InformationEditingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationEditingActivity_ViewBinding(final InformationEditingActivity target,
      View source) {
    this.target = target;

    View view;
    target.friendIconImage = Utils.findRequiredViewAsType(source, R.id.friendIconImage, "field 'friendIconImage'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.idNumber, "field 'idNumber' and method 'onClickView'");
    target.idNumber = Utils.castView(view, R.id.idNumber, "field 'idNumber'", TextView.class);
    idNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUsername, "field 'tvUsername' and method 'onClickView'");
    target.tvUsername = Utils.castView(view, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    tvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.dateLabel, "field 'dateLabel'", TextView.class);
    // The head edit and nickname row views are not stored on the activity; they are only wired to
    // onClickView.
    view = Utils.findRequiredView(source, R.id.tvEditHead, "method 'onClickView'");
    editHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNickName, "method 'onClickView'");
    nickNameView = view;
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
    InformationEditingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendIconImage = null;
    target.nickName = null;
    target.idNumber = null;
    target.tvUsername = null;
    target.sex = null;
    target.dateLabel = null;

    idNumberView.setOnClickListener(null);
    idNumberView = null;
    tvUsernameView.setOnClickListener(null);
    tvUsernameView = null;
    editHeadView.setOnClickListener(null);
    editHeadView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
  }
}
