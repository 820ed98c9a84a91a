/*
 * Binds the contact layout, a LinearLayout root holding one ContactListView. Both inflate methods
 * lead into bind, which finds the list view by id and throws a NullPointerException with the id's
 * resource name when it is absent. So contactListview is non-null on any instance.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.contact.ContactListView;

public final class ContactLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListView contactListview;

  @NonNull
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root stays the layout's own root; the addView below is the only
    // attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_layout, parent, false);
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

  private ContactLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListView contactListview) {
    this.rootView = rootView;
    this.contactListview = contactListview;
  }

  @NonNull
  public static ContactLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contact_listview;
      ContactListView contactListview = ViewBindings.findChildViewById(rootView, id);
      if (contactListview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ContactLayoutBinding((LinearLayout) rootView, contactListview);
    }
    // Reached only through break, where id is still R.id.contact_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
