/*
 * Inflates activity_tool_reporting and binds its six TextViews to final fields of one object,
 * using direct lookups with no nested bindings. Both inflate overloads lead to bind, which checks
 * the ids in a fixed order and calls the private constructor only after all six are found.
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

/**
 * Offers no accessors beyond getRoot; callers read the six public TextView fields directly.
 */
public final class ActivityToolReportingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIllegalCrime;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPoliticallySensitive;

  @NonNull
  public final TextView tvSpam;

  @NonNull
  public final TextView tvSuspectedFraud;

  @NonNull
  public final TextView tvVulgar;

  private ActivityToolReportingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvIllegalCrime, @NonNull TextView tvOther,
      @NonNull TextView tvPoliticallySensitive, @NonNull TextView tvSpam,
      @NonNull TextView tvSuspectedFraud, @NonNull TextView tvVulgar) {
    this.rootView = rootView;
    this.tvIllegalCrime = tvIllegalCrime;
    this.tvOther = tvOther;
    this.tvPoliticallySensitive = tvPoliticallySensitive;
    this.tvSpam = tvSpam;
    this.tvSuspectedFraud = tvSuspectedFraud;
    this.tvVulgar = tvVulgar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolReportingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind receives the layout root. A true attachToParent then adds that root
    // to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_tool_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding all six ids. Otherwise the cast throws
   * ClassCastException, or the first missing id ends in NullPointerException.
   */
  @NonNull
  public static ActivityToolReportingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The lookup order follows the field order, so with tvOther and tvVulgar both absent the
      // error names tvOther.
      id = R.id.tvIllegalCrime;
      TextView tvIllegalCrime = ViewBindings.findChildViewById(rootView, id);
      if (tvIllegalCrime == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvPoliticallySensitive;
      TextView tvPoliticallySensitive = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliticallySensitive == null) {
        break missingId;
      }

      id = R.id.tvSpam;
      TextView tvSpam = ViewBindings.findChildViewById(rootView, id);
      if (tvSpam == null) {
        break missingId;
      }

      id = R.id.tvSuspectedFraud;
      TextView tvSuspectedFraud = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspectedFraud == null) {
        break missingId;
      }

      id = R.id.tvVulgar;
      TextView tvVulgar = ViewBindings.findChildViewById(rootView, id);
      if (tvVulgar == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a tree with the wrong root type but all six views
      // still passes the null checks before failing here.
      return new ActivityToolReportingBinding((RelativeLayout) rootView, tvIllegalCrime, tvOther,
          tvPoliticallySensitive, tvSpam, tvSuspectedFraud, tvVulgar);
    }
    // For example, a missing tvSpam yields "com.seltanix.weibu:id/tvSpam" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
