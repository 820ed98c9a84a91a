/*
 * Binds the friend profile content layout: a LinearLayout root with a title bar and back button,
 * an avatar, and name, id, sex and signature texts. It also holds several LineControllerView rows
 * and three TextView buttons for add, chat and delete. inflate builds the view tree and hands it
 * to bind, which resolves all eighteen child views by id in a fixed order. The first id that
 * cannot be found stops the lookup and raises a NullPointerException naming it, so either every
 * field is set or no instance is built.
 */
package com.seltanix.weibu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltanix.weibu.R;
import com.seltanix.weibu.common.tencent.contact.LineControllerView;

public final class ContactFriendProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineControllerView addWording;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LineControllerView blackList;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final LineControllerView chatToTop;

  @NonNull
  public final ImageButton ibBack;

  /**
   * This view field shares its name with the int local that bind uses for resource ids, which is
   * why bind holds the view as id_ before passing it to the constructor.
   */
  @NonNull
  public final LineControllerView id;

  @NonNull
  public final LineControllerView msgRevOpt;

  @NonNull
  public final TextView name;

  @NonNull
  public final LineControllerView remark;

  @NonNull
  public final LineControllerView report;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvIdNum;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that root is the layout's own LinearLayout, which bind needs.
    // When a parent is given it only supplies layout params until the explicit addView below, and
    // attachToParent true requires that parent to be non-null.
    View root = inflater.inflate(R.layout.contact_friend_profile_layout, parent, false);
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

  private ContactFriendProfileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LineControllerView addWording, @NonNull ImageView avatar,
      @NonNull LineControllerView blackList, @NonNull TextView btnAdd, @NonNull TextView btnChat,
      @NonNull TextView btnDel, @NonNull LineControllerView chatToTop,
      @NonNull ImageButton ibBack, @NonNull LineControllerView id,
      @NonNull LineControllerView msgRevOpt, @NonNull TextView name,
      @NonNull LineControllerView remark, @NonNull LineControllerView report,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvIdNum, @NonNull TextView tvSex,
      @NonNull TextView tvSign, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addWording = addWording;
    this.avatar = avatar;
    this.blackList = blackList;
    this.btnAdd = btnAdd;
    this.btnChat = btnChat;
    this.btnDel = btnDel;
    this.chatToTop = chatToTop;
    this.ibBack = ibBack;
    this.id = id;
    this.msgRevOpt = msgRevOpt;
    this.name = name;
    this.remark = remark;
    this.report = report;
    this.rlTitle = rlTitle;
    this.tvIdNum = tvIdNum;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ContactFriendProfileLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, and each first stores its resource id in id. A break
    // leaves id at the failed lookup, so if both avatar and name were absent the error would name
    // avatar, the earlier one.
    missingId: {
      id = R.id.add_wording;
      LineControllerView addWording = ViewBindings.findChildViewById(rootView, id);
      if (addWording == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.blackList;
      LineControllerView blackList = ViewBindings.findChildViewById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnChat;
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnDel;
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.chat_to_top;
      LineControllerView chatToTop = ViewBindings.findChildViewById(rootView, id);
      if (chatToTop == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // Inside this block id is the int resource id, so the view found for R.id.id goes into id_
      // and is handed to the constructor as the id field.
      id = R.id.id;
      LineControllerView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.msg_rev_opt;
      LineControllerView msgRevOpt = ViewBindings.findChildViewById(rootView, id);
      if (msgRevOpt == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remark;
      LineControllerView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.report;
      LineControllerView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvIdNum;
      TextView tvIdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNum == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      // Arguments follow the constructor's parameter order, which is alphabetical by field name,
      // so a new view must go in at the same position in both lists.
      return new ContactFriendProfileLayoutBinding((LinearLayout) rootView, addWording, avatar,
          blackList, btnAdd, btnChat, btnDel, chatToTop, ibBack, id_, msgRevOpt, name, remark,
          report, rlTitle, tvIdNum, tvSex, tvSign, tvTitle);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
