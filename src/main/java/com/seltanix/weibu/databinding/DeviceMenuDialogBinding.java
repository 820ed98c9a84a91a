/*
 * Binds device_menu_dialog. bind finds the add_device row and the recycler view under the root,
 * binding the row through DeviceMenuItemBinding. So the dialog binding holds one nested binding,
 * and that binding's views must exist too. inflate creates the layout and goes through the same
 * bind.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

/**
 * Holds the views of R.layout.device_menu_dialog: the device list and the included add-device row.
 */
public final class DeviceMenuDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceMenuItemBinding addDevice;

  @NonNull
  public final RecyclerView recyclerView;

  private DeviceMenuDialogBinding(@NonNull LinearLayout rootView, @NonNull DeviceMenuItemBinding addDevice, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the root rather than parent is returned for bind, while parent still
    // supplies the root's layout params. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.device_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceMenuDialogBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookups and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.add_device;
      View addDevice = ViewBindings.findChildViewById(rootView, id);
      if (addDevice == null) {
        break missingId;
      }
      // The included row is bound at once. A row missing iv_icon or tv_title therefore throws from
      // DeviceMenuItemBinding.bind with that id, before recycler_view is looked up.
      DeviceMenuItemBinding binding_addDevice = DeviceMenuItemBinding.bind(addDevice);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new DeviceMenuDialogBinding((LinearLayout) rootView, binding_addDevice, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
