/*
 * Binds the base_pop_select layout, which holds the option list and the cancel row. The inflate
 * variants build the tree and hand the root to bind, which looks up rv and v_cancel in that order
 * and returns the binding only when both exist. A missing view ends in a NullPointerException
 * whose message carries the resource name of the first id not found.
 */
package me.hgj.jetpackmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.hgj.jetpackmvvm.R;

/**
 * Holds the views of the base_pop_select layout: the option list and the cancel row.
 */
public final class BasePopSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView vCancel;

  private BasePopSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView vCancel) {
    this.rootView = rootView;
    this.rv = rv;
    this.vCancel = vCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater; a requested attach happens through
    // addView instead.
    View root = inflater.inflate(R.layout.base_pop_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePopSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv is checked first, so if both views are absent the message names rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.v_cancel;
      TextView vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new BasePopSelectBinding((LinearLayout) rootView, rv, vCancel);
    }
    // Reached only after a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
