/*
 * Binds the aty_h5 layout: inflate builds the view tree, and bind finds the toolbar and web view
 * by id beneath the root, wrapping the included toolbar in its own ToolbarDefaultBinding. If a
 * required id is absent, bind throws a NullPointerException naming that resource, so removing a
 * view from the layout fails at inflation rather than at first use.
 */
package me.hgj.jetpackmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.hgj.jetpackmvvm.R;

/**
 * Holds the views of the aty_h5 layout: the included toolbar and the web view.
 */
public final class AtyH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final WebView webView;

  private AtyH5Binding(@NonNull LinearLayout rootView, @NonNull ToolbarDefaultBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params from it, while attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.aty_h5, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument inflate passes null
      // and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyH5Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException.
      return new AtyH5Binding((LinearLayout) rootView, binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
