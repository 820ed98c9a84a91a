/*
 * Gives typed access to six children of the activity_bind_phone layout and to its RelativeLayout
 * root. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * id beneath that root and either returns a binding holding all six views or throws, naming the
 * first id it could not find.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.utils.MyEditText;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final MyEditText etAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWelcomeBg;

  @NonNull
  public final TextView tvHy;

  @NonNull
  public final TextView tvT;

  private ActivityBindPhoneBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull MyEditText etAccount, @NonNull ImageView ivBack, @NonNull ImageView ivWelcomeBg,
      @NonNull TextView tvHy, @NonNull TextView tvT) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.ivBack = ivBack;
    this.ivWelcomeBg = ivWelcomeBg;
    this.tvHy = tvHy;
    this.tvT = tvT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which bind needs for its RelativeLayout cast. Passing true for attachToParent with a
    // null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block with id still holding the lookup that failed,
    // skipping the return and reaching the throw. Lookups stop at the first absent view.
    missingId: {
      id = R.id.btnSubmit;
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAccount;
      MyEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivWelcomeBg;
      ImageView ivWelcomeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeBg == null) {
        break missingId;
      }

      id = R.id.tvHy;
      TextView tvHy = ViewBindings.findChildViewById(rootView, id);
      if (tvHy == null) {
        break missingId;
      }

      id = R.id.tvT;
      TextView tvT = ViewBindings.findChildViewById(rootView, id);
      if (tvT == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((RelativeLayout) rootView, btnSubmit, etAccount, ivBack,
          ivWelcomeBg, tvHy, tvT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
