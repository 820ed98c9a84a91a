/*
 * Binds fragment_game, whose FrameLayout root doubles as the mFrameLayout field and contains a
 * ProgressBar and a WebView. bind takes the root as mFrameLayout without a lookup. It then finds
 * the progress bar and the web view in that order and throws on the first that is missing.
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

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final WebView webView;

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the mFrameLayout view.
      FrameLayout mFrameLayout = (FrameLayout) rootView;

      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException ahead of any missing-id check; only progressBar1 or webView can appear
      // in the error message.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView and mFrameLayout are the same object, so getRoot and the mFrameLayout field
      // return one view.
      return new FragmentGameBinding((FrameLayout) rootView, mFrameLayout, progressBar1, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentGameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mFrameLayout,
      @NonNull ProgressBar progressBar1, @NonNull WebView webView) {
    this.rootView = rootView;
    this.mFrameLayout = mFrameLayout;
    this.progressBar1 = progressBar1;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
