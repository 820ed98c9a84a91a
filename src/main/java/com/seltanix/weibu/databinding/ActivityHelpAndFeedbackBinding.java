/*
 * Binds the two TileButtons and sixteen TextViews of the activity_help_and_feedback layout to
 * final fields under a RelativeLayout root. Creation always goes through bind: the inflate
 * overloads inflate the layout and pass its root on. bind then looks up all eighteen IDs in
 * declaration order before calling the private constructor. A single missing ID stops the whole
 * binding with a NullPointerException that names it, so no partly filled instance is returned.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityHelpAndFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * TileButton is imported from the app's own view package, so the layout must declare that class,
   * or a subclass, under this ID.
   */
  @NonNull
  public final TileButton btnFeedback;

  @NonNull
  public final TileButton btnFeedbackRecord;

  @NonNull
  public final TextView tvAqzx;

  @NonNull
  public final TextView tvBkwt;

  @NonNull
  public final TextView tvCjwt;

  @NonNull
  public final TextView tvGdwt;

  @NonNull
  public final TextView tvRzwt;

  @NonNull
  public final TextView tvTip;

  /**
   * Each of the tip fields is bound by its own ID, and the binding does not relate tvTip, tvTip1
   * and tvTipValue to each other.
   */
  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip2Value;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip3Value;

  @NonNull
  public final TextView tvTip4;

  @NonNull
  public final TextView tvTip4Value;

  @NonNull
  public final TextView tvTipValue;

  @NonNull
  public final TextView tvTipValue1;

  @NonNull
  public final TextView tvZhwt;

  /**
   * Takes the root plus eighteen views in the same order as the fields. bind passes them by
   * position, so reordering the parameters here means reordering the call in bind too.
   */
  private ActivityHelpAndFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull TileButton btnFeedback, @NonNull TileButton btnFeedbackRecord,
      @NonNull TextView tvAqzx, @NonNull TextView tvBkwt, @NonNull TextView tvCjwt,
      @NonNull TextView tvGdwt, @NonNull TextView tvRzwt, @NonNull TextView tvTip,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvTip2Value,
      @NonNull TextView tvTip3, @NonNull TextView tvTip3Value, @NonNull TextView tvTip4,
      @NonNull TextView tvTip4Value, @NonNull TextView tvTipValue, @NonNull TextView tvTipValue1,
      @NonNull TextView tvZhwt) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnFeedbackRecord = btnFeedbackRecord;
    this.tvAqzx = tvAqzx;
    this.tvBkwt = tvBkwt;
    this.tvCjwt = tvCjwt;
    this.tvGdwt = tvGdwt;
    this.tvRzwt = tvRzwt;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip2Value = tvTip2Value;
    this.tvTip3 = tvTip3;
    this.tvTip3Value = tvTip3Value;
    this.tvTip4 = tvTip4;
    this.tvTip4Value = tvTip4Value;
    this.tvTipValue = tvTipValue;
    this.tvTipValue1 = tvTipValue1;
    this.tvZhwt = tvZhwt;
  }

  /**
   * Returns the same RelativeLayout that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): there is no parent for layout params and no
   * attachment.
   */
  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching. When attachToParent is true, the root is added
   * with addView, which needs parent to be non-null.
   */
  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help_and_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, because it performs no inflation itself and only reads
   * views beneath rootView.
   */
  @NonNull
  public static ActivityHelpAndFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The order of the checks decides which ID the error names: if tvTip3 and tvZhwt are both
    // missing, the message names tvTip3.
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view under test when the break
      // happens.
      id = R.id.btnFeedback;
      TileButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnFeedbackRecord;
      TileButton btnFeedbackRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackRecord == null) {
        break missingId;
      }

      id = R.id.tvAqzx;
      TextView tvAqzx = ViewBindings.findChildViewById(rootView, id);
      if (tvAqzx == null) {
        break missingId;
      }

      id = R.id.tvBkwt;
      TextView tvBkwt = ViewBindings.findChildViewById(rootView, id);
      if (tvBkwt == null) {
        break missingId;
      }

      id = R.id.tvCjwt;
      TextView tvCjwt = ViewBindings.findChildViewById(rootView, id);
      if (tvCjwt == null) {
        break missingId;
      }

      id = R.id.tvGdwt;
      TextView tvGdwt = ViewBindings.findChildViewById(rootView, id);
      if (tvGdwt == null) {
        break missingId;
      }

      id = R.id.tvRzwt;
      TextView tvRzwt = ViewBindings.findChildViewById(rootView, id);
      if (tvRzwt == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTip2Value;
      TextView tvTip2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2Value == null) {
        break missingId;
      }

      id = R.id.tvTip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tvTip3Value;
      TextView tvTip3Value = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3Value == null) {
        break missingId;
      }

      id = R.id.tvTip4;
      TextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      id = R.id.tvTip4Value;
      TextView tvTip4Value = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4Value == null) {
        break missingId;
      }

      id = R.id.tvTipValue;
      TextView tvTipValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTipValue == null) {
        break missingId;
      }

      id = R.id.tvTipValue1;
      TextView tvTipValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipValue1 == null) {
        break missingId;
      }

      id = R.id.tvZhwt;
      TextView tvZhwt = ViewBindings.findChildViewById(rootView, id);
      if (tvZhwt == null) {
        break missingId;
      }

      // All eighteen lookups returned non-null here, and the cast needs the layout's root element
      // to be a RelativeLayout.
      return new ActivityHelpAndFeedbackBinding((RelativeLayout) rootView, btnFeedback,
          btnFeedbackRecord, tvAqzx, tvBkwt, tvCjwt, tvGdwt, tvRzwt, tvTip, tvTip1, tvTip2,
          tvTip2Value, tvTip3, tvTip3Value, tvTip4, tvTip4Value, tvTipValue, tvTipValue1, tvZhwt);
    }
    // Converts the int ID to its resource name, in the form package:id/entry, for the error text.
    // This line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
