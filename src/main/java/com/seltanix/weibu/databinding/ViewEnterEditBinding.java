/*
 * Binds view_enter_edit, a LinearLayout root holding two buttons, a text field and a title, into
 * typed fields. inflate feeds bind, which checks the children in order and fails on the first
 * missing one.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class ViewEnterEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final EditText etMsg;

  /**
   * Refers to the same LinearLayout object as rootView, so changing it through this field changes
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public static ViewEnterEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_enter_edit, parent, false);
    // attachToParent set to true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ViewEnterEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull EditText etMsg, @NonNull LinearLayout lLayoutBg,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.etMsg = etMsg;
    this.lLayoutBg = lLayoutBg;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ViewEnterEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_neg, btn_pos, et_msg, then txt_title, and id is reassigned before each. If
    // both et_msg and txt_title are absent, the message names only et_msg.
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      // lLayoutBg needs no lookup because the root itself is that view, so this step cannot report
      // a missing id. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ViewEnterEditBinding((LinearLayout) rootView, btnNeg, btnPos, etMsg, lLayoutBg,
          txtTitle);
    }
    // getResourceName turns the id recorded by the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
