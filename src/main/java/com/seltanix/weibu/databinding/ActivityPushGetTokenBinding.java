/*
 * Gives typed access to the two buttons and the text view of the activity_push_get_token layout,
 * whose root is a LinearLayout. inflate creates the tree and passes it to bind, which looks up
 * each required view in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ActivityPushGetTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteToken;

  @NonNull
  public final Button btnGetToken;

  @NonNull
  public final TextView tokeninfo;

  private ActivityPushGetTokenBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeleteToken, @NonNull Button btnGetToken, @NonNull TextView tokeninfo) {
    this.rootView = rootView;
    this.btnDeleteToken = btnDeleteToken;
    this.btnGetToken = btnGetToken;
    this.tokeninfo = tokeninfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushGetTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushGetTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // inflate is told not to attach, so it returns the layout root that bind casts; parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_push_get_token, parent, false);
    // Attaching by hand; parent must be non-null when attachToRoot is true.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushGetTokenBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // A break skips the return and falls through to the error path after this block.
    missingId: {
      id = R.id.btn_delete_token;
      Button btnDeleteToken = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteToken == null) {
        break missingId;
      }

      id = R.id.btn_get_token;
      Button btnGetToken = ViewBindings.findChildViewById(rootView, id);
      if (btnGetToken == null) {
        break missingId;
      }

      id = R.id.tokeninfo;
      TextView tokeninfo = ViewBindings.findChildViewById(rootView, id);
      if (tokeninfo == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, unlike the RelativeLayout roots of
      // the other bindings here.
      return new ActivityPushGetTokenBinding((LinearLayout) rootView, btnDeleteToken, btnGetToken,
          tokeninfo);
    }
    // id holds the id that broke out, e.g. R.id.btn_get_token if that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
