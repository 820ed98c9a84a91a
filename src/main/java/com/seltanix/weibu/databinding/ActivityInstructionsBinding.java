/*
 * Holds typed references to the views of the activity_instructions layout, whose root is a
 * FrameLayout. inflate builds the layout and delegates to bind. bind looks up three children by id
 * and either returns a populated instance or throws, naming the first id it could not find.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ActivityInstructionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, exposed publicly under this name; it is never looked up by id.
   */
  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private ActivityInstructionsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mFrameLayout, @NonNull ProgressBar progressBar1,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.mFrameLayout = mFrameLayout;
    this.progressBar1 = progressBar1;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the FrameLayout root itself; parent only supplies
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Obtained by casting the root because findChildViewById searches only below rootView and
      // would never return it. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout mFrameLayout = (FrameLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // The resource id is spelled tv_title while the field is tvTitle, so an error for this view
      // reports the tv_title name.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityInstructionsBinding((FrameLayout) rootView, mFrameLayout, progressBar1,
          tvTitle, webView);
    }
    // id holds whichever of progressBar1, tv_title or webView was checked last, which is the first
    // one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
