/*
 * Binds the views of the activity_withdraw layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds nine required children by id in a fixed order and passes them, with the root, to the
 * private constructor. If a child is missing, bind throws a NullPointerException that names the
 * first missing id, so any returned instance holds every view. The root must be a RelativeLayout:
 * bind casts it, and any other root type raises ClassCastException.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.CustomScrollView;
import com.seltanix.weibu.common.view.MyGridView;
import com.seltanix.weibu.common.view.TileButton;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RelativeLayout rather than
   * a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TileButton btnSubmit;

  @NonNull
  public final CustomScrollView cScrollView;

  @NonNull
  public final MyGridView myGridView;

  @NonNull
  public final RecyclerView rvWithdrawInfoList;

  @NonNull
  public final TextView tvAddWithdrawInfo;

  @NonNull
  public final TextView tvGsGz;

  @NonNull
  public final TextView tvLjzz;

  @NonNull
  public final TextView tvTotalPearl;

  @NonNull
  public final TextView tvWithdrawRecord;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ActivityWithdrawBinding(@NonNull RelativeLayout rootView, @NonNull TileButton btnSubmit,
      @NonNull CustomScrollView cScrollView, @NonNull MyGridView myGridView,
      @NonNull RecyclerView rvWithdrawInfoList, @NonNull TextView tvAddWithdrawInfo,
      @NonNull TextView tvGsGz, @NonNull TextView tvLjzz, @NonNull TextView tvTotalPearl,
      @NonNull TextView tvWithdrawRecord) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cScrollView = cScrollView;
    this.myGridView = myGridView;
    this.rvWithdrawInfoList = rvWithdrawInfoList;
    this.tvAddWithdrawInfo = tvAddWithdrawInfo;
    this.tvGsGz = tvGsGz;
    this.tvLjzz = tvLjzz;
    this.tvTotalPearl = tvTotalPearl;
    this.tvWithdrawRecord = tvWithdrawRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the next step, so this call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // Labeled block: a failed lookup breaks to the code after the block, and id still holds the id
    // that was just tried.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches only below the root, not the root itself, and gives null when
      // no view has the id.
      TileButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cScrollView;
      CustomScrollView cScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cScrollView == null) {
        break missingId;
      }

      id = R.id.myGridView;
      MyGridView myGridView = ViewBindings.findChildViewById(rootView, id);
      if (myGridView == null) {
        break missingId;
      }

      id = R.id.rvWithdrawInfoList;
      RecyclerView rvWithdrawInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdrawInfoList == null) {
        break missingId;
      }

      id = R.id.tvAddWithdrawInfo;
      TextView tvAddWithdrawInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWithdrawInfo == null) {
        break missingId;
      }

      id = R.id.tvGsGz;
      TextView tvGsGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGsGz == null) {
        break missingId;
      }

      id = R.id.tvLjzz;
      TextView tvLjzz = ViewBindings.findChildViewById(rootView, id);
      if (tvLjzz == null) {
        break missingId;
      }

      id = R.id.tvTotalPearl;
      TextView tvTotalPearl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPearl == null) {
        break missingId;
      }

      id = R.id.tvWithdrawRecord;
      TextView tvWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRecord == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed.
      return new ActivityWithdrawBinding((RelativeLayout) rootView, btnSubmit, cScrollView,
          myGridView, rvWithdrawInfoList, tvAddWithdrawInfo, tvGsGz, tvLjzz, tvTotalPearl,
          tvWithdrawRecord);
    }
    // Example: if btnSubmit is found but cScrollView is not, id is R.id.cScrollView here, and the
    // message ends in id/cScrollView. The later views are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
