/*
 * Binds web_fragment, a FrameLayout root with a ProgressBar and a WebView, into typed fields. bind
 * is reached directly or through either inflate; it checks both children and builds an immutable
 * holder.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class WebFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, so the root is exposed under this name as well.
   */
  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_fragment, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private WebFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mFrameLayout, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.mFrameLayout = mFrameLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static WebFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as mFrameLayout, so this step has no lookup and cannot fail. A root that
      // is not a FrameLayout throws ClassCastException here, before any child is checked.
      FrameLayout mFrameLayout = (FrameLayout) rootView;

      // progressBar is checked before webView, so when both are missing the exception names
      // progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebFragmentBinding((FrameLayout) rootView, mFrameLayout, progressBar, webView);
    }
    // id holds the lookup that returned null, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
