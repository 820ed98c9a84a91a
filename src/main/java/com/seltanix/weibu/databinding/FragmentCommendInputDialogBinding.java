/*
 * Inflates the fragment_commend_input_dialog layout and holds typed references to five required
 * child views under a LinearLayout root. Both inflate overloads end in bind, which looks each
 * child up in a fixed order and either returns a fully populated binding or throws, so a returned
 * instance never holds a null view reference.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

/**
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * views it was bound to even if the tree later changes.
 */
public final class FragmentCommendInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView faceBtn;

  @NonNull
  public final EditText mEditText;

  @NonNull
  public final TextView mTvSend;

  @NonNull
  public final RelativeLayout moreGroups;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public static FragmentCommendInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommendInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without attaching; attachment happens on the next line, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_commend_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommendInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the first
    // missing view; e.g. if face_btn and mEditText resolve but mTvSend does not, the message names
    // mTvSend and tvCount is never looked up.
    missingId: {
      id = R.id.face_btn;
      ImageView faceBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn == null) {
        break missingId;
      }

      id = R.id.mEditText;
      EditText mEditText = ViewBindings.findChildViewById(rootView, id);
      if (mEditText == null) {
        break missingId;
      }

      id = R.id.mTvSend;
      TextView mTvSend = ViewBindings.findChildViewById(rootView, id);
      if (mTvSend == null) {
        break missingId;
      }

      id = R.id.more_groups;
      RelativeLayout moreGroups = ViewBindings.findChildViewById(rootView, id);
      if (moreGroups == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException rather than the missing-id error.
      return new FragmentCommendInputDialogBinding((LinearLayout) rootView, faceBtn, mEditText,
          mTvSend, moreGroups, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentCommendInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView faceBtn, @NonNull EditText mEditText, @NonNull TextView mTvSend,
      @NonNull RelativeLayout moreGroups, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.faceBtn = faceBtn;
    this.mEditText = mEditText;
    this.mTvSend = mTvSend;
    this.moreGroups = moreGroups;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
