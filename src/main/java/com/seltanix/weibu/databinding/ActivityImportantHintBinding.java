/*
 * Binds the important hint screen: a title bar with an image button and title text above a
 * WebView, all inside a LinearLayout root. inflate builds the tree and defers to bind, which looks
 * up the four children and returns a binding only when every one is found. A missing child ends
 * bind with a NullPointerException. That exception names the resource ID that was being searched
 * when the lookup failed.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ActivityImportantHintBinding implements ViewBinding {
  /**
   * The root is declared as LinearLayout, so getRoot returns that type and the cast in bind
   * requires the layout's root element to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  private ActivityImportantHintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportantHintBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportantHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_important_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportantHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The ID is tv_title while the field is tvTitle. A layout edit must keep the ID, not the
      // field name, in step with this lookup.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityImportantHintBinding((LinearLayout) rootView, ibBack, rlTitle, tvTitle,
          webview);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
