/*
 * Binds the activity_function layout, whose root must be a LinearLayout, to six typed fields: four
 * ImageButton views, a SlidingTabLayout and a ViewPager. inflate creates the tree and passes it to
 * bind. bind finds each id in field order and either returns a full binding or throws, naming the
 * first id it could not find.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.seltanix.weibu.R;

public final class ActivityFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deviceLink;

  @NonNull
  public final ImageButton dischargeBtn;

  @NonNull
  public final ImageButton heatingBtn;

  @NonNull
  public final ImageButton messageBtn;

  @NonNull
  public final SlidingTabLayout tl3;

  @NonNull
  public final ViewPager vp;

  private ActivityFunctionBinding(@NonNull LinearLayout rootView, @NonNull ImageButton deviceLink,
      @NonNull ImageButton dischargeBtn, @NonNull ImageButton heatingBtn,
      @NonNull ImageButton messageBtn, @NonNull SlidingTabLayout tl3, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.deviceLink = deviceLink;
    this.dischargeBtn = dischargeBtn;
    this.heatingBtn = heatingBtn;
    this.messageBtn = messageBtn;
    this.tl3 = tl3;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that this call returns its own root. parent, if given,
    // only supplies layout params until the addView below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.device_link;
      // Ids in this layout use underscores while the fields are camel-cased, so R.id.device_link
      // backs deviceLink, and searching the layout for a field name will not match.
      ImageButton deviceLink = ViewBindings.findChildViewById(rootView, id);
      if (deviceLink == null) {
        break missingId;
      }

      id = R.id.discharge_btn;
      ImageButton dischargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dischargeBtn == null) {
        break missingId;
      }

      id = R.id.heating_btn;
      ImageButton heatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (heatingBtn == null) {
        break missingId;
      }

      id = R.id.message_btn;
      ImageButton messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      // R.id.tl_3 backs the field tl3. If this lookup fails, the exception reports tl_3 even
      // though the four buttons above were found.
      id = R.id.tl_3;
      SlidingTabLayout tl3 = ViewBindings.findChildViewById(rootView, id);
      if (tl3 == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Every argument has passed its null check before this point. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityFunctionBinding((LinearLayout) rootView, deviceLink, dischargeBtn,
          heatingBtn, messageBtn, tl3, vp);
    }
    // id still holds the id whose lookup failed, so the message names exactly one view, the first
    // missing one in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
