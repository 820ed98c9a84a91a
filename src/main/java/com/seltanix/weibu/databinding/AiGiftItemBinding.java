/*
 * Gives typed access to the image view and three text views of the ai_gift_item layout. Each
 * inflate call inflates that layout and forwards its root to bind. bind, which can also be used on
 * its own for an existing view, checks gift_img, gift_name, gift_price and tvFree in that order.
 * It builds the binding from them or throws for the first missing one.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class AiGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final TextView tvFree;

  /**
   * The constructor is private, so instances exist only through bind, where all four children have
   * been found first.
   */
  private AiGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView giftImg,
      @NonNull TextView giftName, @NonNull TextView giftPrice, @NonNull TextView tvFree) {
    this.rootView = rootView;
    this.giftImg = giftImg;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
    this.tvFree = tvFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root lets bind see the layout itself rather than the parent.
    // attachToParent true adds the root after inflation and then needs a parent.
    View root = inflater.inflate(R.layout.ai_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiGiftItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by ID.
    int id;
    // Each failed lookup sets id and jumps past the return. For example, with gift_price absent,
    // giftImg and giftName are found, id becomes gift_price, and tvFree is never looked up.
    missingId: {
      ImageView giftImg = ViewBindings.findChildViewById(rootView, R.id.gift_img);
      if (giftImg == null) {
        id = R.id.gift_img;
        break missingId;
      }

      TextView giftName = ViewBindings.findChildViewById(rootView, R.id.gift_name);
      if (giftName == null) {
        id = R.id.gift_name;
        break missingId;
      }

      TextView giftPrice = ViewBindings.findChildViewById(rootView, R.id.gift_price);
      if (giftPrice == null) {
        id = R.id.gift_price;
        break missingId;
      }

      TextView tvFree = ViewBindings.findChildViewById(rootView, R.id.tvFree);
      if (tvFree == null) {
        id = R.id.tvFree;
        break missingId;
      }

      return new AiGiftItemBinding((ConstraintLayout) rootView, giftImg, giftName, giftPrice,
          tvFree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
