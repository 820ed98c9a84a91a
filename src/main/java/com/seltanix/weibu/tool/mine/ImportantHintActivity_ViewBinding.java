/*
 * Binds the WebView and title of ImportantHintActivity, and wires the ibBack button to closeView
 * through a debouncing click listener. The button is kept in ibBackView so that unbind can remove
 * its listener and drop the reference, along with the field bindings.
 */
package com.seltanix.weibu.tool.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltanix.weibu.R;

public class ImportantHintActivity_ViewBinding implements Unbinder {
  public ImportantHintActivity target;

  public View ibBackView;

  @UiThread
  public ImportantHintActivity_ViewBinding(ImportantHintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportantHintActivity_ViewBinding(final ImportantHintActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names the method rather than a field, because this view is looked up only to
    // attach the click.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'closeView'");
    ibBackView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so rapid repeat taps
    // do not each call closeView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportantHintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;

    // Removing the listener drops the listener's hold on target, which it captured for the click
    // callback.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
