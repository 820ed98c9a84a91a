/*
 * Binds the contact fragment layout, whose RelativeLayout root holds a single ContactLayout. The
 * inflate methods create the view tree and hand it to bind. bind looks up the ContactLayout by id
 * and throws a NullPointerException naming the id if it is absent, so contactLayout is never null
 * on a built instance.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.contact.ContactLayout;

public final class ContactFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContactLayout contactLayout;

  @NonNull
  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand below, so root is always the layout's own root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ContactFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ContactLayout contactLayout) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
  }

  @NonNull
  public static ContactFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contact_layout;
      ContactLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ContactFragmentBinding((RelativeLayout) rootView, contactLayout);
    }
    // Reached only through break, with id still holding R.id.contact_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
