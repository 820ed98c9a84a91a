/*
 * Inflates the dialog_select_date layout, whose root is a LinearLayout, and binds nine children.
 * These are five WheelView columns named year, month, day, hour and minute, the LinearLayout
 * linearWheel, an ImageView btnCancel, a TileButton btnSubmit and a TextView tvTitle. inflate
 * passes the new root to bind, which resolves every child by ID and constructs the binding only
 * when all nine exist. A missing child makes bind throw NullPointerException naming its resource,
 * and nothing is returned.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jzxiang.pickerview.wheel.WheelView;
import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.TileButton;

public final class DialogSelectDateBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so binding a view whose root is another class throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so the view under R.id.btnCancel must be an ImageView or subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final LinearLayout linearWheel;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView year;

  private DialogSelectDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull TileButton btnSubmit, @NonNull WheelView day, @NonNull WheelView hour,
      @NonNull LinearLayout linearWheel, @NonNull WheelView minute, @NonNull WheelView month,
      @NonNull TextView tvTitle, @NonNull WheelView year) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.day = day;
    this.hour = hour;
    this.linearWheel = linearWheel;
    this.minute = minute;
    this.month = month;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the LinearLayout itself even when a parent
    // is given. Adding it by hand afterwards attaches it without changing what bind receives.
    View root = inflater.inflate(R.layout.dialog_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order btnCancel, btnSubmit, day, hour, linear_wheel, minute, month,
    // tvTitle, year. When several views are missing, only the earliest in this list is reported.
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.linear_wheel;
      LinearLayout linearWheel = ViewBindings.findChildViewById(rootView, id);
      if (linearWheel == null) {
        break missingId;
      }

      id = R.id.minute;
      WheelView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new DialogSelectDateBinding((LinearLayout) rootView, btnCancel, btnSubmit, day, hour,
          linearWheel, minute, month, tvTitle, year);
    }
    // Example: with year absent, all eight earlier checks pass and id is left at R.id.year, so the
    // exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
