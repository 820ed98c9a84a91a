/*
 * Gives typed access to a RecyclerView, three text views and an image view of the ai_gift_dialog
 * layout. inflate turns the layout into a root view and passes it to bind. bind finds five
 * required children one after another and constructs the binding only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first ID not found. Callers reach the root
 * through getRoot and the children through the public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;

public final class AiGiftDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vClose;

  @NonNull
  public final TextView vSendGift;

  private AiGiftDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tip, @NonNull TextView title, @NonNull ImageView vClose,
      @NonNull TextView vSendGift) {
    this.rootView = rootView;
    this.rv = rv;
    this.tip = tip;
    this.title = title;
    this.vClose = vClose;
    this.vSendGift = vSendGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. With attachToParent false, the
    // root stays unattached for the caller to add.
    View root = inflater.inflate(R.layout.ai_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiGiftDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by ID.
    int id;
    // Breaking out skips the return below. The code after this block therefore runs only when some
    // lookup returned null, and id then holds that view's ID.
    missingId: {
      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        id = R.id.rv;
        break missingId;
      }

      TextView tip = ViewBindings.findChildViewById(rootView, R.id.tip);
      if (tip == null) {
        id = R.id.tip;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      ImageView vClose = ViewBindings.findChildViewById(rootView, R.id.v_close);
      if (vClose == null) {
        id = R.id.v_close;
        break missingId;
      }

      TextView vSendGift = ViewBindings.findChildViewById(rootView, R.id.v_send_gift);
      if (vSendGift == null) {
        id = R.id.v_send_gift;
        break missingId;
      }

      return new AiGiftDialogBinding((ConstraintLayout) rootView, rv, tip, title, vClose,
          vSendGift);
    }
    // getResourceName turns the numeric ID into a readable name, such as package:id/v_send_gift,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
