/*
 * Connects ChargesActivity's annotated fields and click handler to views under a root view. The
 * constructor finds and casts the three price labels and the submit button, then routes clicks on
 * the submit button and the three price rows to clickItemView, which tells them apart by view id.
 * unbind clears the fields, removes every listener and drops the stored views.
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
import com.seltanix.weibu.common.view.TileButton;

public class ChargesActivity_ViewBinding implements Unbinder {
  public ChargesActivity target;

  public View btnSubmitView;

  public View rlChatView;

  public View rlVoiceView;

  public View rlVideoView;

  @UiThread
  public ChargesActivity_ViewBinding(ChargesActivity target) {
    // With only the activity given, its window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargesActivity_ViewBinding(final ChargesActivity target, View source) {
    this.target = target;

    View view;
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tvChat, "field 'tvChat'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvVoice, "field 'tvVoice'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    // The submit button is both a bound field and a click source, so it is found once, cast to
    // TileButton for the field and kept as a View for unbinding.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickItemView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TileButton.class);
    btnSubmitView = view;
    // Suppresses rapid repeated clicks before forwarding them; each of the four views forwards to
    // the same clickItemView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItemView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlChat, "method 'clickItemView'");
    rlChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItemView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVoice, "method 'clickItemView'");
    rlVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItemView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVideo, "method 'clickItemView'");
    rlVideoView = view;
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
    ChargesActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChat = null;
    target.tvVoice = null;
    target.tvVideo = null;
    target.btnSubmit = null;

    // Each listener is removed and its view reference dropped, so no listener keeps the activity
    // reachable.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rlChatView.setOnClickListener(null);
    rlChatView = null;
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
  }
}
