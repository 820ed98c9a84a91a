/*
 * Exposes the six text views of the activity_reason_for_reporting layout as typed fields on a
 * RelativeLayout root. inflate builds the tree and hands it to bind, and bind may also be called
 * alone on an existing tree. bind finds the views in a fixed order and, at the first one that is
 * absent, throws a NullPointerException naming its resource, so a returned binding has no null
 * field.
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

public final class ActivityReasonForReportingBinding implements ViewBinding {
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

  /**
   * Private; only bind creates instances, after each text view has been found.
   */
  private ActivityReasonForReportingBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityReasonForReportingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReasonForReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attaching is held back so inflate returns this layout's root, which bind needs to cast;
    // parent still lets the root get matching layout params.
    View root = inflater.inflate(R.layout.activity_reason_for_reporting, parent, false);
    // A true attachToRoot calls addView on parent, so parent must then be non-null.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReasonForReportingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Any break skips to the error path below this block; a full pass returns from inside.
    missingId: {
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

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityReasonForReportingBinding((RelativeLayout) rootView, tvIllegalCrime,
          tvOther, tvPoliticallySensitive, tvSpam, tvSuspectedFraud, tvVulgar);
    }
    // id names the failed lookup; if tvSpam alone were missing, the three checks before it pass
    // and the message names tvSpam's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
