/*
 * Binds the picker_address layout to typed fields. inflate builds the view tree from that layout
 * and hands its root to bind. bind looks up three WheelView children, an inner LinearLayout and
 * three TextView children by resource ID, then passes them with the root to the private
 * constructor. The lookups run in a fixed order, and the first one that finds nothing ends the
 * block and becomes a NullPointerException naming that ID. A binding that is returned therefore
 * has every field set, and its root must be a LinearLayout because bind casts it.
 */
package me.hgj.jetpackmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.pickerview.lib.WheelView;

import me.hgj.jetpackmvvm.R;

public final class PickerAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vCancel;

  @NonNull
  public final TextView vConfirm;

  private PickerAddressBinding(@NonNull LinearLayout rootView, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3, @NonNull LinearLayout optionspicker,
      @NonNull TextView title, @NonNull TextView vCancel, @NonNull TextView vConfirm) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.title = title;
    this.vCancel = vCancel;
    this.vConfirm = vConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root stays detached
    // and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the parent supply layout parameters and keeps
    // the returned View as the inflated root. With attach true, LayoutInflater would return the
    // parent instead, and bind would search the wrong tree. A true attachToParent needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.picker_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerAddressBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource ID that was not found.
    int id;
    // Example: if options2 and title are both absent, the block breaks at options2, so the message
    // names options2 and title is never looked up.
    missingId: {
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_cancel;
      TextView vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.v_confirm;
      TextView vConfirm = ViewBindings.findChildViewById(rootView, id);
      if (vConfirm == null) {
        break missingId;
      }

      return new PickerAddressBinding((LinearLayout) rootView, options1, options2, options3,
          optionspicker, title, vCancel, vConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
