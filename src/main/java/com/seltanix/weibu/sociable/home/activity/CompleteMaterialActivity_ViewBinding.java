/*
 * Connects CompleteMaterialActivity's view fields and click handling to its layout. The
 * constructor looks up each required view under the given root and casts it into the matching
 * activity field. For nine views it also installs a DebouncingOnClickListener that forwards to
 * onClickView, and keeps those views in fields so unbind can detach them. unbind clears the
 * target, nulls every bound field and removes each listener; a second call throws.
 */
package com.seltanix.weibu.sociable.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public class CompleteMaterialActivity_ViewBinding implements Unbinder {
  public CompleteMaterialActivity target;

  public View viewIvHead;

  public View viewTvAge;

  public View viewBtnSubmit;

  public View viewIvSuiji;

  public View viewIvAddHead;

  public View viewRlHead1;

  public View viewRlHead2;

  public View viewRlHead3;

  public View viewRlHead4;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  @UiThread
  public CompleteMaterialActivity_ViewBinding(CompleteMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteMaterialActivity_ViewBinding(final CompleteMaterialActivity target, View source) {
    // Views that have both a field and a click handler are found once, cast, stored and given a
    // listener. Views without a field (ivSuiji, ivAddHead, rlHead1 to rlHead4) only receive the
    // listener.
    this.target = target;

    View view;
    // The description string is used in the error Butter Knife raises when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClickView'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Field-only views: found and type-checked in one call, with no listener attached.
    target.ivHeadBg1 = Utils.findRequiredViewAsType(source, R.id.ivHeadBg1, "field 'ivHeadBg1'", ImageView.class);
    target.ivHeadBg2 = Utils.findRequiredViewAsType(source, R.id.ivHeadBg2, "field 'ivHeadBg2'", ImageView.class);
    target.ivHeadBg3 = Utils.findRequiredViewAsType(source, R.id.ivHeadBg3, "field 'ivHeadBg3'", ImageView.class);
    target.ivHeadBg4 = Utils.findRequiredViewAsType(source, R.id.ivHeadBg4, "field 'ivHeadBg4'", ImageView.class);
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.ivHead1, "field 'ivHead1'", ImageView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.ivHead2, "field 'ivHead2'", ImageView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.ivHead3, "field 'ivHead3'", ImageView.class);
    target.ivHead4 = Utils.findRequiredViewAsType(source, R.id.ivHead4, "field 'ivHead4'", ImageView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAge, "field 'tvAge' and method 'onClickView'");
    target.tvAge = Utils.castView(view, R.id.tvAge, "field 'tvAge'", TextView.class);
    viewTvAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TileButton.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // ivSuiji has no activity field, only the click route to onClickView, which requests a new
    // random nickname.
    view = Utils.findRequiredView(source, R.id.ivSuiji, "method 'onClickView'");
    viewIvSuiji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddHead, "method 'onClickView'");
    viewIvAddHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHead1, "method 'onClickView'");
    viewRlHead1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHead2, "method 'onClickView'");
    viewRlHead2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHead3, "method 'onClickView'");
    viewRlHead3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHead4, "method 'onClickView'");
    viewRlHead4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  /**
   * Intended to run once. Taking and nulling target first makes a repeat call throw
   * IllegalStateException before any view is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompleteMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.ivHeadBg1 = null;
    target.ivHeadBg2 = null;
    target.ivHeadBg3 = null;
    target.ivHeadBg4 = null;
    target.ivHead1 = null;
    target.ivHead2 = null;
    target.ivHead3 = null;
    target.ivHead4 = null;
    target.etNickName = null;
    target.tvAge = null;
    target.btnSubmit = null;

    // Removing the listeners means a later click can no longer reach onClickView after the
    // activity's fields have been nulled.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvAge.setOnClickListener(null);
    viewTvAge = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvSuiji.setOnClickListener(null);
    viewIvSuiji = null;
    viewIvAddHead.setOnClickListener(null);
    viewIvAddHead = null;
    viewRlHead1.setOnClickListener(null);
    viewRlHead1 = null;
    viewRlHead2.setOnClickListener(null);
    viewRlHead2 = null;
    viewRlHead3.setOnClickListener(null);
    viewRlHead3 = null;
    viewRlHead4.setOnClickListener(null);
    viewRlHead4 = null;
  }
}
