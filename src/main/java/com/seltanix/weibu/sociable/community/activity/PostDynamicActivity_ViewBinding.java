/*
 * Finds the views of a PostDynamicActivity layout, stores them in the activity's fields, and sends
 * clicks on four of them to the activity's onClickView. The constructor must run after the
 * activity's content view is set, because every lookup starts from the given root view. unbind
 * reverses this work: it clears the activity's fields and detaches the four click listeners that
 * this class keeps references to.
 */
package com.seltanix.weibu.sociable.community.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.view.TileButton;

public class PostDynamicActivity_ViewBinding implements Unbinder {
  public PostDynamicActivity target;

  /**
   * This field and the next three view fields are kept only so unbind can remove the click
   * listener set on each view.
   */
  public View tvLocationView;

  public View faceButtonView;

  public View tbSavaView;

  public View ivLocationView;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole view tree of the
   * activity.
   */
  @UiThread
  public PostDynamicActivity_ViewBinding(PostDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDynamicActivity_ViewBinding(final PostDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.etSignature, "field 'etSignature'", MyEditText.class);
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tvTextNumber, "field 'tvTextNumber'", TextView.class);
    target.photoList = Utils.findRequiredViewAsType(source, R.id.photoList, "field 'photoList'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onClickView'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // All four listeners call the same onClickView, which must tell the views apart by the View it
    // receives; the debouncing base class drops a repeat click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_btn, "field 'mEmojiInputButton' and method 'onClickView'");
    target.mEmojiInputButton = Utils.castView(view, R.id.face_btn, "field 'mEmojiInputButton'", ImageView.class);
    faceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mInputMoreView = Utils.findRequiredViewAsType(source, R.id.more_groups, "field 'mInputMoreView'", RelativeLayout.class);
    target.activityRootView = Utils.findRequiredViewAsType(source, R.id.land_main_layout, "field 'activityRootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tbSava, "field 'tbSava' and method 'onClickView'");
    target.tbSava = Utils.castView(view, R.id.tbSava, "field 'tbSava'", TileButton.class);
    tbSavaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLocation, "field 'ivLocation' and method 'onClickView'");
    target.ivLocation = Utils.castView(view, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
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
    PostDynamicActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSignature = null;
    target.tvTextNumber = null;
    target.photoList = null;
    target.tvLocation = null;
    target.mEmojiInputButton = null;
    target.mInputMoreView = null;
    target.activityRootView = null;
    target.tbSava = null;
    target.ivLocation = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // referencing it.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    faceButtonView.setOnClickListener(null);
    faceButtonView = null;
    tbSavaView.setOnClickListener(null);
    tbSavaView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}
