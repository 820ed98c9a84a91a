/*
 * Collects the views of the fragment_hu_dong layout into one object with a typed public field for
 * each of its ten child views. The inflate overloads inflate the layout and pass the root to bind,
 * which finds every child by id. An instance exists only after all lookups succeed and only when
 * the root is a LinearLayout; otherwise bind throws.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class FragmentHuDongBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and returned through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView friendsList;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Must be an ImageButton or a subclass; the cast in bind's assignment rejects any other class
   * with ClassCastException.
   */
  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvIdNum;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvMyId;

  /**
   * Reached only from bind, after all ten lookups returned non-null views in the same order as
   * these parameters.
   */
  private FragmentHuDongBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView friendsList, @NonNull ImageView ivLine, @NonNull LinearLayout llSearch,
      @NonNull ImageButton searchBtn, @NonNull TextView searchText, @NonNull TextView tvCopy,
      @NonNull TextView tvHistory, @NonNull TextView tvIdNum, @NonNull TextView tvInput,
      @NonNull TextView tvMyId) {
    this.rootView = rootView;
    this.friendsList = friendsList;
    this.ivLine = ivLine;
    this.llSearch = llSearch;
    this.searchBtn = searchBtn;
    this.searchText = searchText;
    this.tvCopy = tvCopy;
    this.tvHistory = tvHistory;
    this.tvIdNum = tvIdNum;
    this.tvInput = tvInput;
    this.tvMyId = tvMyId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the root's type to LinearLayout, the class bind cast it to.
    return rootView;
  }

  @NonNull
  public static FragmentHuDongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHuDongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing false makes the inflater return the new
    // root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_hu_dong, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHuDongBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The first null lookup breaks out of this labelled block with id still naming that view.
    // Example: if tvCopy and tvMyId are both absent, only tvCopy is reported, because tvCopy is
    // looked up first.
    missingId: {
      id = R.id.friendsList;
      RecyclerView friendsList = ViewBindings.findChildViewById(rootView, id);
      if (friendsList == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvIdNum;
      TextView tvIdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNum == null) {
        break missingId;
      }

      id = R.id.tvInput;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tvMyId;
      TextView tvMyId = ViewBindings.findChildViewById(rootView, id);
      if (tvMyId == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHuDongBinding((LinearLayout) rootView, friendsList, ivLine, llSearch,
          searchBtn, searchText, tvCopy, tvHistory, tvIdNum, tvInput, tvMyId);
    }
    // Converts the integer id left by the failed lookup into its full resource name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
