/*
 * Binds the contact_selecable_adapter_item layout, a RelativeLayout row holding a check box, an
 * unread-count badge, several images, the city and title texts, a title container and a divider
 * view. inflate builds the row from the layout and forwards it to bind, and bind can also be
 * called on a row inflated elsewhere. bind checks the eleven looked-up children in a fixed order
 * and stops at the first one missing, so a returned binding has every field set. The root is
 * exposed twice, through getRoot and as selectableContactItem.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.view.UnreadCountTextView;

public final class ContactSelecableAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox contactCheckBox;

  @NonNull
  public final UnreadCountTextView conversationUnread;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivPlatinum;

  /**
   * Same object as rootView, not a child. bind sets it from the root without any lookup, so it can
   * never be the cause of a missing-view error.
   */
  @NonNull
  public final RelativeLayout selectableContactItem;

  /**
   * Looked up like any other child, so the id tableLayout must be present in the row even though
   * its name suggests a container.
   */
  @NonNull
  public final ConstraintLayout tableLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final FrameLayout userTitleContainer;

  @NonNull
  public final ImageView userTitleImg;

  /**
   * Typed only as View, so any kind of view that carries the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ContactSelecableAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox contactCheckBox, @NonNull UnreadCountTextView conversationUnread,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivLevel, @NonNull ImageView ivPlatinum,
      @NonNull RelativeLayout selectableContactItem, @NonNull ConstraintLayout tableLayout,
      @NonNull TextView tvCity, @NonNull TextView userTitle,
      @NonNull FrameLayout userTitleContainer, @NonNull ImageView userTitleImg,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.contactCheckBox = contactCheckBox;
    this.conversationUnread = conversationUnread;
    this.ivAvatar = ivAvatar;
    this.ivLevel = ivLevel;
    this.ivPlatinum = ivPlatinum;
    this.selectableContactItem = selectableContactItem;
    this.tableLayout = tableLayout;
    this.tvCity = tvCity;
    this.userTitle = userTitle;
    this.userTitleContainer = userTitleContainer;
    this.userTitleImg = userTitleImg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSelecableAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSelecableAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters while false defers attaching. That way bind gets the row's
    // own root rather than the parent, which inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.contact_selecable_adapter_item, parent, false);
    // parent must be non-null when attachToParent is true. The one-argument inflate passes null
    // with false and skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactSelecableAdapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.contact_check_box;
      CheckBox contactCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (contactCheckBox == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      // The generic result of findChildViewById is cast to UnreadCountTextView at this assignment.
      // A view of another class under this id therefore fails with ClassCastException, not with
      // the missing-view error.
      UnreadCountTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivPlatinum;
      ImageView ivPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatinum == null) {
        break missingId;
      }

      // The root view itself is the selectable contact item.
      RelativeLayout selectableContactItem = (RelativeLayout) rootView;

      // The order of the lookups decides which id is reported. If both ivLevel and tableLayout are
      // absent, the exception names ivLevel because that check runs first.
      id = R.id.tableLayout;
      ConstraintLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.userTitle;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.userTitleContainer;
      FrameLayout userTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (userTitleContainer == null) {
        break missingId;
      }

      id = R.id.userTitleImg;
      ImageView userTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (userTitleImg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as selectableContactItem. The cast
      // requires the row's root to be a RelativeLayout.
      return new ContactSelecableAdapterItemBinding((RelativeLayout) rootView, contactCheckBox,
          conversationUnread, ivAvatar, ivLevel, ivPlatinum, selectableContactItem, tableLayout,
          tvCity, userTitle, userTitleContainer, userTitleImg, viewLine);
    }
    // Resolves the id left by the failed check into its resource name, so the message names the
    // exact missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
